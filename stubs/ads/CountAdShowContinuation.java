// Stand-in for the ad SDK's builder of its environment info (package ads): the environment comes from the config key "env".
package ads;

import ad.callback.AppConfigHolder;

public class CountAdShowContinuation {
    public static class EnvironmentInfo {
        public final String environment;

        public EnvironmentInfo(String environment) {
            this.environment = environment;
        }
    }

    public EnvironmentInfo create() {
        return new EnvironmentInfo(AppConfigHolder.getConfig().optString("env", "online"));
    }
}
