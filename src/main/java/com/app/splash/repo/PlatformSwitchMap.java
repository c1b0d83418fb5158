/*
 * Holds a table, filled once when the class loads, that maps WEIBO to 1, DOUYIN to 2, TOUTIAO to 3
 * and BILIBILI to 4 by ordinal, and any other Platform to 0.
 */
package com.app.splash.repo;

import NavigationModel.Platform;

// Maps platform ordinals to switch case labels.
public abstract class PlatformSwitchMap {

    public static final int[] $SwitchMap$platform$PlatformType;

    static {
        int[] ordinals = new int[Platform.values().length];
        try {
            // A missing enum constant leaves its entry 0 instead of failing class loading.
            ordinals[Platform.WEIBO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Platform.DOUYIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Platform.TOUTIAO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Platform.BILIBILI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$platform$PlatformType = ordinals;
    }
}
