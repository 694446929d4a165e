package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: an interstitial that is never loaded never closes.
 */
public class AdListener {
    /**
     * Only onAdClosed is declared; the library's AdListener also has onAdLoaded, onAdFailedToLoad
     * and onAdOpened, among others.
     */
    public void onAdClosed() {
    }
}
