/* Stand-in for the ad SDK's ad request (see TTAdSdk): the placement (code id) and the ad types. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_SPLASH = 3;
    public static final int TYPE_FEED = 5;
    public static final int TYPE_REWARD_VIDEO = 7;
    public static final int TYPE_FULL_SCREEN_VIDEO = 8;

    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    static boolean isKnownType(int type) {
        return type == TYPE_BANNER || type == TYPE_SPLASH || type == TYPE_FEED || type == TYPE_REWARD_VIDEO || type == TYPE_FULL_SCREEN_VIDEO;
    }

    /**
     * Keeps only the code id, unlike the SDK's AdSlot.Builder, which also takes settings such as
     * ad count and accepted image size.
     */
    public static final class Builder {
        private String codeId = "";

        public Builder setCodeId(String id) {
            codeId = id;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
