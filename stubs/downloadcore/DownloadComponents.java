// Stand-in for the ad SDK's download component registry (renamed downloadcore here; the SDK is not served): one
// instance holding the action handler.
package downloadcore;

import downloadaction.DownloadActionHandler;

public class DownloadComponents {
    private static final DownloadComponents INSTANCE = new DownloadComponents();
    public DownloadActionHandler actionHandler = new DownloadActionHandler();

    public static DownloadComponents getInstance() {
        return INSTANCE;
    }
}
