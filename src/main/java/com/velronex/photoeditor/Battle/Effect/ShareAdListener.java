/*
 * Fills the share screen's native ad once it loads. Only the ad currently held in nativeAd is
 * populated, so a callback from any other ad instance is ignored; errors and the other events do
 * nothing.
 */
package com.velronex.photoeditor.Battle.Effect;

class ShareAdListener implements com.facebook.ads.NativeAdListener {
    final Activity_Share activity;

    ShareAdListener(Activity_Share activity_Share) {
        this.activity = activity_Share;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.populateNativeAd(this.activity.nativeAd);
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
    }
}
