// Stand-in for the ad SDK download library's outcome of a launch: type 5 opened, 6 failed (with a code in message).
package app.download.core;

public class LaunchOutcome {
    private final int type;
    public final int message;
    public final String url;

    public LaunchOutcome(int type) {
        this(type, 0, null);
    }

    public LaunchOutcome(int type, int message, String url) {
        this.type = type;
        this.message = message;
        this.url = url;
    }

    public int getType() {
        return type;
    }
}
