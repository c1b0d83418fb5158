package com.dream.baselib.utils

import androidx.lifecycle.Observer

/** Runs the action on every event it observes; kind tells which event it was built for. */
class EventObserver(private val action: () -> Unit, val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        action()
    }
}
