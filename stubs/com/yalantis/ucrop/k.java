package com.yalantis.ucrop;

import android.graphics.Bitmap;

/**
 * Stand-in for the uCrop options: the format the cropped picture is written in.
 */
public class k {
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public void a(Bitmap.CompressFormat format) {
        this.format = format;
    }
}
