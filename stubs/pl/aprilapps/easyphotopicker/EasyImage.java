package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Stand-in for EasyImage: opens the gallery or the documents for an image and copies the picked
 * image into a file in the cache. It opens no camera.
 */
public class EasyImage {
    static final int GALLERY_REQUEST = 9068;
    static final int DOCUMENTS_REQUEST = 9069;
    private static final String FOLDER = "EasyImage";
    private static final String PREFERENCES = "pl.aprilapps.easyphotopicker";

    /** Whether an app answers ACTION_PICK for images. */
    public static boolean canDeviceHandleGallery(Context context) {
        return !context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_PICK).setType("image/*"), 0).isEmpty();
    }

    public static void openGallery(Activity activity, int type) {
        start(activity, Intent.ACTION_PICK, GALLERY_REQUEST, type);
    }

    public static void openDocuments(Activity activity, int type) {
        start(activity, Intent.ACTION_GET_CONTENT, DOCUMENTS_REQUEST, type);
    }

    private static void start(Activity activity, String action, int requestCode, int type) {
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt("type", type).apply();
        activity.startActivityForResult(new Intent(action).setType("image/*"), requestCode);
    }

    /**
     * Handles the results of its own requests only: copies the picked image into the cache and
     * reports it, or reports the error or the cancel.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        ImageSource source;
        if (requestCode == GALLERY_REQUEST) {
            source = ImageSource.GALLERY;
        } else if (requestCode == DOCUMENTS_REQUEST) {
            source = ImageSource.DOCUMENTS;
        } else {
            return;
        }
        int type = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt("type", 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        File file;
        try {
            // Only data.getData() is read, so a multiple pick that arrives through ClipData yields
            // one image or an error here, unlike EasyImage, which reports every picked image.
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                throw new IOException("No image was picked");
            }
            File folder = new File(activity.getCacheDir(), FOLDER);
            folder.mkdirs();
            file = File.createTempFile("picked_", "", folder);
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            callbacks.onImagePickerError(e, source, type);
            return;
        }
        callbacks.onImagesPicked(Collections.singletonList(file), source, type);
    }

    /** The file a cancelled camera capture left: none, as no camera is opened. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        return null;
    }

    /** Clears what it stored: deletes the images it copied into the cache. */
    public static void clearConfiguration(Context context) {
        File[] files = new File(context.getCacheDir(), FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Where a picked image came from. */
    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }
}
