// Stand-in for the crash monitor SDK's global config (package monitor): its parameters and the signed-in user.
package monitor;

import builder.Builder;

public class MonitorConfig {
    /** The current user. */
    public static class Session {
        public String userId;

        public String getUserId() {
            return userId;
        }
    }

    /** Monitor parameters such as "aid"; null until set up. */
    public static Builder params;
    private static final Session SESSION = new Session();

    public static Session getSession() {
        return SESSION;
    }
}
