package com.startapp.sdk.adsbase;

/**
 * Stand-in for the StartApp ad SDK's auto interstitial settings.
 */
public class AutoInterstitialPreferences {
    public int activitiesBetweenAds;

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        this.activitiesBetweenAds = activitiesBetweenAds;
        return this;
    }
}
