package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the uCrop crop screen, with no UI: keeps the whole picture, scales it down (never
 * up) to fit the maximum size, writes it in the chosen format to the destination, and finishes
 * with RESULT_OK and the output Uri, or with UCrop.RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {

    /**
     * Shows no crop screen: it decodes, scales, writes at quality 90 and finishes at once, while
     * the library's activity waits for the user to frame and confirm the crop.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.SOURCE);
        Uri destination = request.getParcelableExtra(UCrop.DESTINATION);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode the picture at " + source);
            }
            bitmap = scaleToFit(bitmap, request.getIntExtra(UCrop.MAX_WIDTH, 0), request.getIntExtra(UCrop.MAX_HEIGHT, 0),
                    request.getBooleanExtra(UCrop.KEEP_ASPECT, false));
            String format = request.getStringExtra(UCrop.FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(destination, "wt")) {
                bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format), 90, out);
            }
            // The result carries only the output Uri; the library's result also reports the crop's
            // size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.OUTPUT, destination));
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.ERROR, e));
        }
        finish();
    }

    /**
     * Scales down to fit maxWidth x maxHeight (0 = no limit), keeping the aspect ratio or each
     * side on its own.
     */
    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight, boolean keepAspect) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = maxWidth > 0 ? Math.min(1f, (float) maxWidth / width) : 1f;
        float scaleY = maxHeight > 0 ? Math.min(1f, (float) maxHeight / height) : 1f;
        if (keepAspect) {
            scaleX = scaleY = Math.min(scaleX, scaleY);
        }
        if (scaleX == 1f && scaleY == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scaleX)),
                Math.max(1, Math.round(height * scaleY)), true);
    }
}
