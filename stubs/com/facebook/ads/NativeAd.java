package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network native ad: offline, no ad is ever served, so it has
 * no texts.
 */
public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers later on the main looper with an error.
     */
    public void loadAd() {
        // Always ends in onError and never in onAdLoaded, while the library fetches an ad over the
        // network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (NativeAd.this.listener != null) {
                    NativeAd.this.listener.onError(NativeAd.this, new AdError("No ad was served (offline)"));
                }
            }
        });
    }

    /** Unregisters the views of an earlier ad. */
    public void unregisterView() {
    }

    /**
     * Returns null, as the other text getters do; the library returns the loaded ad's fields.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    /** Registers the ad's views for clicks. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}
