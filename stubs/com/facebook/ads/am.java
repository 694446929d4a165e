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
public class am implements a_2 {
    private as listener;

    public am(Context context, String placementId) {
    }

    public void a(as listener) {
        this.listener = listener;
    }

    /**
     * Loads: answers later on the main looper with an error.
     */
    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (am.this.listener != null) {
                    am.this.listener.a(am.this, new h("No ad was served (offline)"));
                }
            }
        });
    }

    /** Unregisters the views of an earlier ad. */
    public void v() {
    }

    public String m() {
        return null;
    }

    public String n() {
        return null;
    }

    public String o() {
        return null;
    }

    public String p() {
        return null;
    }

    public String q() {
        return null;
    }

    /** Whether the ad has a call to action. */
    public boolean k() {
        return false;
    }

    /** Registers the ad's views for clicks. */
    public void a(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}
