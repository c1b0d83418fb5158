/*
 * Maps each NavigationModel.Platform ordinal to a case number from 1 to 4, so a switch over
 * platforms can use int cases.
 */
package com.app.splash.ui;

public abstract class SourceSwitchMap {
    // Maps each platform's ordinal to its switch case index.
    public static final int[] $SwitchMap$com$smzt$uollq$splash$ui$NavigationModel$Platform;

    static {
        int[] ordinals = new int[NavigationModel.Platform.values().length];
        // Each lookup has its own try, so a constant missing at run time is skipped and its slot
        // stays 0 while the others are still filled.
        try {
            ordinals[NavigationModel.Platform.WEIBO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationModel.Platform.DOUYIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationModel.Platform.TOUTIAO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationModel.Platform.BILIBILI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$smzt$uollq$splash$ui$NavigationModel$Platform = ordinals;
    }
}
