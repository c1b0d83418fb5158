// Stand-in for the crash SDK's handler probe (package handler): a runnable posted to its own handler.
package handler;

import android.os.Handler;

public class HandlerRunnable implements Runnable {
    public final Handler handler;

    public HandlerRunnable(Handler handler) {
        this.handler = handler;
    }

    /** Nothing to do: being run on the handler's thread is all the probe needs. */
    @Override
    public void run() {
    }
}
