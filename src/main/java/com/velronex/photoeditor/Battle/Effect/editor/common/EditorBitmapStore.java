/*
 * Holds static values that any editor screen can read and replace, plus helpers that give a view's
 * position in its window. The bitmaps are plain static fields, so each reader gets whichever one
 * was set last.
 */
package com.velronex.photoeditor.Battle.Effect.editor.common;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Values the editor screens share: the crop's cache file name, the text tool's default font and
 * the last filtered and edited bitmaps.
 */
public class EditorBitmapStore {
    public static String cropFileName = "CropImage.jpg";
    public static String defaultFont = "typefaces/fontstar0.ttf";
    public static Bitmap filteredBitmap;
    public static Bitmap editedBitmap;

    /**
     * The view's left edge in its window, so window touch points map into the view.
     */
    public static int getViewLeft(View view) {
        int[] location = new int[2];
        // The helper fills x at index 0 and y at index 1, and each call uses a fresh array.
        view.getLocationInWindow(location);
        return location[0];
    }

    /**
     * The view's top edge in its window.
     */
    public static int getViewTop(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }
}
