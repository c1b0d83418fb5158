// Stand-ins for two kotlinx-coroutines-android classes under the renamed names this app gives them; the served
// library's own are internal to it, so Kotlin code outside it can't build them.
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The exception pre-handler: from API 28 on the platform reports uncaught exceptions itself, so it adds nothing. */
class oOooou11aoOooou44eu11a : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}

/** The main-dispatcher factory: Dispatchers.Main runs on the main looper. */
class oOooOu119oOooOu1051u119_2 : MainDispatcherFactory {
    override val loadPriority: Int get() = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        Handler(Looper.getMainLooper()).asCoroutineDispatcher("Main")
}
