package com.torvato.app;

/**
 * The build's settings: this build is online and shows no ads.
 */
public final class BuildConfig {
    public static final boolean IS_OFFLINE = false;
    public static final boolean IS_SHOW_AD_ID = false;
}
