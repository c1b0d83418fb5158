/*
 * Returns the activity's ViewModelStore each time it is invoked, reading it from the activity at
 * call time rather than when constructed.
 */
package com.app.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
