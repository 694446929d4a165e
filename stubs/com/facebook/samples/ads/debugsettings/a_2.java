package com.facebook.samples.ads.debugsettings;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network sample debug settings: offline, nothing to set.
 */
public class a_2 {
    public static void a(Context context) {
    }
}
