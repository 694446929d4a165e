package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the uCrop request: gathers the crop settings and starts CropActivity, which does
 * the work; reads its result back.
 */
public class j {
    static final String SOURCE = "com.yalantis.ucrop.Source";
    static final String DESTINATION = "com.yalantis.ucrop.Destination";
    static final String OUTPUT = "com.yalantis.ucrop.Output";
    static final String ERROR = "com.yalantis.ucrop.Error";
    static final String KEEP_ASPECT = "com.yalantis.ucrop.KeepAspect";
    static final String MAX_WIDTH = "com.yalantis.ucrop.MaxWidth";
    static final String MAX_HEIGHT = "com.yalantis.ucrop.MaxHeight";
    static final String FORMAT = "com.yalantis.ucrop.Format";

    private final Intent intent = new Intent();

    public static j a(Uri source, Uri destination) {
        j request = new j();
        request.intent.putExtra(SOURCE, source).putExtra(DESTINATION, destination);
        return request;
    }

    /** Keeps the source's aspect ratio. */
    public j a() {
        this.intent.putExtra(KEEP_ASPECT, true);
        return this;
    }

    public j a(int maxWidth, int maxHeight) {
        this.intent.putExtra(MAX_WIDTH, maxWidth).putExtra(MAX_HEIGHT, maxHeight);
        return this;
    }

    public j a(k options) {
        this.intent.putExtra(FORMAT, options.format.name());
        return this;
    }

    /** Starts the crop for result with request code 69. */
    public void a(Activity activity) {
        this.intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(this.intent, 69);
    }

    /** The output Uri of a crop result, or null. */
    public static Uri a(Intent result) {
        return (Uri) result.getParcelableExtra(OUTPUT);
    }

    /** The error of a failed crop (result code 96), or null. */
    public static Throwable b(Intent result) {
        return (Throwable) result.getSerializableExtra(ERROR);
    }
}
