/*
 * Moves the splash screen on once its interstitial settles. On load or on error it opens
 * Activity_Slash with the task cleared and finishes the splash, but only the load path then shows
 * the ad. The other ad callbacks do nothing.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.content.Intent;

class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
    final Activity_Splash activity;

    InterstitialAdListener(Activity_Splash activity_Splash) {
        this.activity = activity_Splash;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        Intent intent = new Intent(this.activity, Activity_Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
        // splashAd was assigned by InterstitialAdRunnable before this listener was attached, so
        // this shows the ad that just loaded.
        this.activity.splashAd.show();
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        // A failed ad still moves on, so an error never leaves the user stuck on the splash.
        Intent intent = new Intent(this.activity, Activity_Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
