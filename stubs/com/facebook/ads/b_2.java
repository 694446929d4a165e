package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network AdChoices view: shows nothing.
 */
public class b_2 extends View {
    public b_2(Context context, am nativeAd, boolean expandable) {
        super(context);
    }
}
