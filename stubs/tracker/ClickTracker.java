// Stand-in for the ad SDK's click/event tracker (also named app.applink.ClickTracker and tracking.ClickTracker): it
// keeps what was tracked, in order.
package tracker;

import app.download.core.DownloadInfo;
import app.download.core.LaunchOutcome;

import model.NativeDownloadModel;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClickTracker {
    /** Tracked event names, oldest first. */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    /** A click can be tracked for a registered launch. */
    public static boolean isTrackable(DownloadInfo info) {
        return info != null && info.callback != null;
    }

    public static void trackClick(String refer, JSONObject params, DownloadInfo info, boolean isAd) {
        events.add(refer);
    }

    public static void trackEvent(String event, JSONObject params, DownloadInfo info, boolean isAd) {
        events.add(event);
    }

    public static void trackOutcome(LaunchOutcome outcome, DownloadInfo info, boolean isAd) {
        events.add(outcome.getType() == 5 ? "market_open_success" : "market_open_failed_" + outcome.message);
    }

    /** An applink outcome: types 1 (url) and 3 (package) opened the app, others failed. */
    public static void trackUrlOutcome(String refer, LaunchOutcome outcome, JSONObject params, NativeDownloadModel model) {
        events.add(refer + (outcome.getType() == 1 || outcome.getType() == 3 ? "_success" : "_failed"));
    }

    public static void trackPackageOutcome(String refer, LaunchOutcome outcome, JSONObject params, NativeDownloadModel model) {
        trackUrlOutcome(refer, outcome, params, model);
    }

    public static void trackUrlOpened(String refer, JSONObject params, NativeDownloadModel model) {
        events.add(refer + "_success");
    }

    public static void trackPackageOpened(String refer, JSONObject params, NativeDownloadModel model) {
        events.add(refer + "_success");
    }
}
