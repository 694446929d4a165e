/*
 * Creates the splash interstitial from a string resource id, starts loading it and attaches
 * InterstitialAdListener to act on the result.
 */
package com.velronex.photoeditor.Battle.Effect;

class InterstitialAdRunnable implements Runnable {
    final Activity_Splash activity;

    InterstitialAdRunnable(Activity_Splash activity_Splash) {
        this.activity = activity_Splash;
    }

    @Override
    public void run() {
        // The ad is stored on the activity so that InterstitialAdListener can show it later.
        this.activity.splashAd = new com.facebook.ads.InterstitialAd(this.activity, this.activity.getString(R.string.FB_interstitialAd));
        this.activity.splashAd.loadAd();
        this.activity.splashAd.setAdListener(new InterstitialAdListener(this.activity));
    }
}
