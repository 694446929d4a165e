package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Stand-in for the GPUImage renderer: holds the image the view shows, renders nothing.
 */
public class GPUImage {
    Bitmap bitmap;

    /** The image shown, unfiltered, as this stand-in renders no filter. */
    public Bitmap getBitmapWithFilterApplied() {
        return this.bitmap;
    }
}
