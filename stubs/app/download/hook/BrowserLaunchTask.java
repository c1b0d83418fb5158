// Stand-in for the ad SDK's task run just before a browser jump; it only logs the jump kind.
package app.download.hook;

import android.util.Log;

public class BrowserLaunchTask implements Runnable {
    private final int kind;

    public BrowserLaunchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("BrowserLaunchTask", "browser jump " + kind);
    }
}
