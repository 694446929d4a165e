package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads interstitial: offline, no ad is ever served, so it is never
 * loaded.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, since loadAd here fetches nothing, unlike the library.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
