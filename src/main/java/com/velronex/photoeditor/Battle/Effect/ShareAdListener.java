package com.velronex.photoeditor.Battle.Effect;

/**
 * Reacts only to the ad that Activity_Share currently holds. Every other callback is ignored.
 */
class ShareAdListener implements com.facebook.ads.as {
    final Activity_Share activity;

    ShareAdListener(Activity_Share activity_Share) {
        this.activity = activity_Share;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        // The identity check skips callbacks for ads that have since been replaced.
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.populateNativeAd(this.activity.nativeAd);
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h errorType) {
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }
}
