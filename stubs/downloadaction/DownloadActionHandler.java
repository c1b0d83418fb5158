// Stand-in for the ad SDK's app-download action handler (renamed downloadaction here; the SDK is not served): type only.
package downloadaction;

public class DownloadActionHandler {
}
