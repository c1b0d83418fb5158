// Stand-in for the ad SDK's live-room event (package live): the fields the app reports.
package live;

import java.util.Locale;

public class RoomEvent {
    /** A named event value, reported in lower case. */
    public static class Label {
        private final String name;

        public Label(String name) {
            this.name = name;
        }

        public String lowerName() {
            return name.toLowerCase(Locale.ROOT);
        }
    }

    public long roomId;
    public String anchorId;
    public String requestId;
    public long duration;
    public Label enterFromMerge;
    public Label enterMethod;
    public Label actionType;
}
