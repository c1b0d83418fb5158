// Stand-in for the AppLog analytics SDK's event sender (renamed tracking.Uploader here; the SDK isn't served).
package tracking;

public interface Uploader {
    /** Sends the pack's data; true when the server took it. */
    boolean send(EventPack pack);
}
