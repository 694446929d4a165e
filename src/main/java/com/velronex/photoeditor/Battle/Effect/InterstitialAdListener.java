package com.velronex.photoeditor.Battle.Effect;

import android.content.Intent;

/**
 * Both outcomes lead to Activity_Slash, so the splash never stays on screen, whether the ad
 * succeeds or fails.
 */
class InterstitialAdListener implements com.facebook.ads.z {
    final Activity_Splash activity;

    InterstitialAdListener(Activity_Splash activity_Splash) {
        this.activity = activity_Splash;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        Intent intent = new Intent(this.activity, Activity_Slash.class);
        intent.setFlags(32768);
        intent.addFlags(67108864);
        this.activity.startActivity(intent);
        this.activity.finish();
        // Called after finish(), on the same splashAd this runnable created.
        this.activity.splashAd.b();
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h errorType) {
        // The failure path calls nothing on splashAd.
        Intent intent = new Intent(this.activity, Activity_Slash.class);
        intent.setFlags(32768);
        intent.addFlags(67108864);
        this.activity.startActivity(intent);
        this.activity.finish();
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

    @Override
    public void e(com.facebook.ads.a_2 ad) {
    }
}
