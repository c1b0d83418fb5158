/* Stand-in for the ad SDK's start-up settings (see TTAdSdk): the app id and the app's controller. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public final String appId;
    public final TTCustomController customController;

    private TTAdConfig(String appId, TTCustomController customController) {
        this.appId = appId;
        this.customController = customController;
    }

    public static final class Builder {
        private String appId;
        private TTCustomController customController;

        public Builder appId(String id) {
            appId = id;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            customController = controller;
            return this;
        }

        /**
         * This stub's builder keeps only the app id and controller, while the SDK's builder takes
         * many more start-up settings.
         */
        public TTAdConfig build() {
            return new TTAdConfig(appId, customController);
        }
    }
}
