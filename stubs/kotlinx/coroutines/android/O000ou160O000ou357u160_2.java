// Stand-in for kotlinx-coroutines-android's HandlerContext under the renamed name this app gives it (the served
// library's own is internal to it): a dispatcher that posts to a Handler.
package kotlinx.coroutines.android;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.OoOO0u18fOoOO0u49eu18f_2;

public final class O000ou160O000ou357u160_2 extends OoOO0u18fOoOO0u49eu18f_2 {
    public final Handler handler;

    public O000ou160O000ou357u160_2(Handler handler) {
        this.handler = handler;
    }

    /** Only off the handler's thread. */
    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
