package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK, which no registry here serves. It shows no ads; it only keeps
 * what the app started it with.
 */
public class StartAppSDK {
    /** The app id given to the last init call, or null before any. */
    public static String appId;

    /**
     * Ignores context and returnAdsEnabled, which the SDK uses.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }
}
