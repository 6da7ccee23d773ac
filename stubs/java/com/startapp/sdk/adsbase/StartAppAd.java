package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's interstitial. It never has an ad ready, so showAd shows
 * nothing. The auto interstitial settings are kept as the app gave them.
 */
public class StartAppAd {
    public static boolean autoInterstitialEnabled;
    public static AutoInterstitialPreferences autoInterstitialPreferences;

    public StartAppAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public boolean showAd() {
        return false;
    }

    /**
     * This only sets a flag, while the SDK's call makes it show interstitials between activities.
     */
    public static void enableAutoInterstitial() {
        autoInterstitialEnabled = true;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }
}
