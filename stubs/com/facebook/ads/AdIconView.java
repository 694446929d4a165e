package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network ad icon view: shows nothing.
 */
public class AdIconView extends View {
    /**
     * Draws nothing, while the library's view shows the advertiser's icon.
     */
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
