/*
 * Stretches to the exact size with bilinear filtering; the aspect ratio is not kept.
 */
package com.velronex.photoeditor.Battle.Effect.bitmap.util;

import android.graphics.Bitmap;

/**
 * Scales a bitmap to a given size.
 */
public class BitmapScaler {

    public static Bitmap scale(Bitmap src, int width, int height) {
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
