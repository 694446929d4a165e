package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the uCrop request: gathers the crop settings and starts UCropActivity, which does
 * the work; reads its result back.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String SOURCE = "com.yalantis.ucrop.Source";
    static final String DESTINATION = "com.yalantis.ucrop.Destination";
    static final String OUTPUT = "com.yalantis.ucrop.Output";
    static final String ERROR = "com.yalantis.ucrop.Error";
    static final String KEEP_ASPECT = "com.yalantis.ucrop.KeepAspect";
    static final String MAX_WIDTH = "com.yalantis.ucrop.MaxWidth";
    static final String MAX_HEIGHT = "com.yalantis.ucrop.MaxHeight";
    static final String FORMAT = "com.yalantis.ucrop.Format";

    private final Intent intent = new Intent();

    public static UCrop of(Uri source, Uri destination) {
        UCrop request = new UCrop();
        request.intent.putExtra(SOURCE, source).putExtra(DESTINATION, destination);
        return request;
    }

    public UCrop useSourceImageAspectRatio() {
        this.intent.putExtra(KEEP_ASPECT, true);
        return this;
    }

    public UCrop withMaxResultSize(int maxWidth, int maxHeight) {
        this.intent.putExtra(MAX_WIDTH, maxWidth).putExtra(MAX_HEIGHT, maxHeight);
        return this;
    }

    /**
     * Only the compression format is passed on; the library's Options also carry quality, colours
     * and other crop-screen settings, which are dropped here.
     */
    public UCrop withOptions(Options options) {
        this.intent.putExtra(FORMAT, options.format.name());
        return this;
    }

    public void start(Activity activity) {
        this.intent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(this.intent, REQUEST_CROP);
    }

    /** The output Uri of a crop result, or null. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(OUTPUT);
    }

    /** The error of a failed crop (RESULT_ERROR), or null. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(ERROR);
    }

    /**
     * The uCrop options: the format the cropped picture is written in.
     */
    public static class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }
    }
}
