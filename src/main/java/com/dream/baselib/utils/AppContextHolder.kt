package com.dream.baselib.utils

import android.content.Context
import android.os.Handler
import com.dream.common.LaunchBlock
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The application context (set by App at start-up) and the app-wide coroutine scope, whose
 * failures are logged by [globalExceptionHandler] and never crash the app.
 */
object AppContextHolder {
    @JvmField
    var context: Context? = null

    @JvmField
    val globalExceptionHandler: CoroutineContext = GlobalCoroutineExceptionHandler(CoroutineExceptionHandler.Key)

    private val scope by lazy { DependencyProvider(2).invoke() as CoroutineScope }

    val appContext: Context?
        get() = context

    @JvmStatic
    fun getContext(): Context = requireContext()

    @JvmStatic
    fun requireContext(): Context = context ?: throw IllegalStateException("AppContextHolder.context is not set")

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic
    fun launchTask(task: suspend CoroutineScope.() -> Unit): Job = launch(task)

    fun runLaunchBlock(block: LaunchBlock): Job = launch(block)

    /** Runs the callback on the main thread once the step that registers it has returned. */
    fun addInitCallback(callback: () -> Unit) {
        (DependencyProvider(0).invoke() as Handler).post(callback)
    }
}

/** Launches the block in the app-wide scope; the receiver is the app context it belongs to. */
fun Context?.launch(block: suspend CoroutineScope.() -> Unit): Job = AppContextHolder.launch(block)
