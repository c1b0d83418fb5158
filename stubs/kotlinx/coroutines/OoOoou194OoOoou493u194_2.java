// A renamed kotlinx-coroutines name (served library): the file class of handleCoroutineException, under the name this
// app calls.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class OoOoou194OoOoou493u194_2 {
    /** Hands an exception no coroutine caught to the context's handler, else to the thread's (handleCoroutineException). */
    public static void oOooOęoOooOၑę(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
