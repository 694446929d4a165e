package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network interstitial ad: offline, no ad is ever served.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Answers later on the main looper with an error, to the listener set by then.
     */
    public void loadAd() {
        // Always answers with onError and never onAdLoaded, and show() does nothing; the library
        // fetches and displays a real ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (InterstitialAd.this.listener != null) {
                    InterstitialAd.this.listener.onError(InterstitialAd.this, new AdError("No ad was served (offline)"));
                }
            }
        });
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** There is never an ad to show. */
    public void show() {
    }
}
