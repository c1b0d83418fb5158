package com.app.splash.repo;

import platform.PlatformType;

// Maps platform ordinals to switch case labels.
public abstract class PlatformSwitchMap {

    /**
     * Indexed by PlatformType ordinal. Listed platforms map to 1 to 4, and any other constant
     * stays 0.
     */
    public static final int[] $SwitchMap$platform$PlatformType;

    static {
        int[] ordinals = new int[PlatformType.values().length];
        try {
            // Catching NoSuchFieldError leaves this slot 0 if the constant is absent, rather than
            // failing class initialization.
            ordinals[PlatformType.WEIBO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PlatformType.DOUYIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PlatformType.TOUTIAO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PlatformType.BILIBILI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$platform$PlatformType = ordinals;
    }
}
