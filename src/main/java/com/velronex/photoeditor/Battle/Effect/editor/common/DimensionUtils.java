/*
 * Reads the context's display metrics to give the screen width in pixels and to turn dp into
 * pixels.
 */
package com.velronex.photoeditor.Battle.Effect.editor.common;

import android.content.Context;

/**
 * Screen size and dp conversion from the context's display metrics.
 */
public class DimensionUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
