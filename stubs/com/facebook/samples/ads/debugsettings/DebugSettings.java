package com.facebook.samples.ads.debugsettings;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network sample debug settings: offline, nothing to set.
 */
public class DebugSettings {
    public static void initialize(Context context) {
    }
}
