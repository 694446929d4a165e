/*
 * Two-pass decoding. A bounds-only pass reads the image's size, sampleSize picks a power-of-two
 * reduction from it, and a second pass decodes at that reduction. loadAsset opens the asset twice
 * because the first pass consumes the stream, while decodeFile only needs the path.
 */
package com.velronex.photoeditor.Battle.Effect.bitmap.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes assets and files sampled down by a power of two, so large pictures fit the size asked.
 */
public class BitmapLoader {

    /**
     * Decodes an asset to fit within bounds[0] x bounds[1], or returns null if it can't be read.
     */
    public static Bitmap loadAsset(Context context, int[] bounds, String assetPath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(assetPath);
            // Bounds only: no pixels are allocated, and only outWidth and outHeight are filled in.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options, bounds[0], bounds[1]);
            options.inJustDecodeBounds = false;
            in = context.getAssets().open(assetPath);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            // A missing asset returns null, so callers must check for it.
            return null;
        }
    }

    /**
     * Decodes a file so its longer side fits maxSize, or returns null if it is not an image. The
     * flag is not used; callers pass false.
     */
    public static Bitmap decodeFile(String path, int maxSize, boolean flag) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The same bound on both sides caps whichever side is longer.
        options.inSampleSize = sampleSize(options, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        // Returns null when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    // The smallest power of two that brings the decoded size within maxWidth x maxHeight
    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        // Example: a 4000x3000 image into 1080x1920 tries 1, 2, then 4, where 4000 <= 4320, so it
        // decodes at 4 to about 1000x750. A failed header read leaves the sizes at -1, so the
        // result is 1.
        while (options.outWidth > maxWidth * sample || options.outHeight > maxHeight * sample) {
            sample *= 2;
        }
        return sample;
    }
}
