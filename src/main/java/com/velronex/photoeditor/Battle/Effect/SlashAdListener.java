/*
 * When the slash screen's interstitial is closed, this starts loading the next one right away.
 */
package com.velronex.photoeditor.Battle.Effect;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Activity_Slash activity;

    SlashAdListener(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
