/*
 * Holds the mutable static flag that gates the one-time splash preload.
 */
package com.dream.common.adn.gromore;

public abstract class MediationPreloadConfig {

    public static boolean preloadEnabled = true;

}
