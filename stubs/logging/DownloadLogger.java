// Stand-in for the ad SDK download library's logger (package logging): writes to the Android log.
package logging;

public class DownloadLogger {
    public static final DownloadLogger INSTANCE = new DownloadLogger();

    public void log(String msg) {
        android.util.Log.d("DownloadLogger", msg);
    }
}
