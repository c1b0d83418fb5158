// Stand-in for the ad SDK's main-thread handler holder.
package executor;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static volatile MainThreadHandler instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = new MainThreadHandler();
                }
            }
        }
        return instance;
    }
}
