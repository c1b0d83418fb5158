// Stand-in for the ad SDK's delayed activity start: mode 0 starts from an application context (a new task).
package app.download.hook;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ActivityStarter implements Runnable {
    private final Context context;
    private final int mode;
    private final Intent intent;

    public ActivityStarter(Context context, int mode, Intent intent) {
        this.context = context;
        this.mode = mode;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (mode == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("ActivityStarter", "start failed", e);
        }
    }
}
