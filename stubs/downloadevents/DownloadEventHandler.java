// Stand-in for the ad SDK download library's download-event handler (package downloadevents): type only.
package downloadevents;

public interface DownloadEventHandler {
}
