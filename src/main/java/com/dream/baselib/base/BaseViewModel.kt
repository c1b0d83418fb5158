package com.dream.baselib.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable

/**
 * Error and success messages are sent to the screen that returns this view model from its
 * getViewModel hook; the base screens show them as toasts.
 */
open class BaseViewModel : ViewModel() {

    val TAG: String = javaClass.simpleName

    /**
     * The view model's coroutines (it takes the place of the library's viewModelScope): a failure
     * goes to ViewModelExceptionHandler, which logs it and hands it to [handleException].
     */
    val viewModelScope: CoroutineScope by lazy {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ViewModelExceptionHandler(this))
        addCloseable(Closeable { scope.cancel() })
        scope
    }

    /**
     * Each message is shown once: a screen that starts observing again (a new view, a recreated
     * activity) does not show the last one a second time.
     */
    private class Message(val text: String) {
        var shown = false
    }

    private val message = MutableLiveData<Message>()

    fun showError(msg: String) {
        post(msg)
    }

    fun showSuccess(msg: String) {
        post(msg)
    }

    /**
     * Called by ViewModelExceptionHandler for a coroutine that failed; the screen shows the
     * exception's message.
     */
    open fun handleException(throwable: Throwable) {
        showError(throwable.message ?: throwable.toString())
    }

    internal fun observeMessages(owner: LifecycleOwner, show: (String) -> Unit) {
        message.observe(owner) {
            if (!it.shown) {
                it.shown = true
                show(it.text)
            }
        }
    }

    private fun post(msg: String) {
        // setValue on the main thread keeps every message; postValue from other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            message.value = Message(msg)
        } else {
            message.postValue(Message(msg))
        }
    }
}
