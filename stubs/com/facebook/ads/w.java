package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network interstitial ad: offline, no ad is ever served.
 */
public class w implements a_2 {
    private z listener;

    public w(Context context, String placementId) {
    }

    /**
     * Loads: answers later on the main looper with an error, to the listener set by then.
     */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (w.this.listener != null) {
                    w.this.listener.a(w.this, new h("No ad was served (offline)"));
                }
            }
        });
    }

    public void a(z listener) {
        this.listener = listener;
    }

    /** Shows: there is never an ad to show. */
    public void b() {
    }
}
