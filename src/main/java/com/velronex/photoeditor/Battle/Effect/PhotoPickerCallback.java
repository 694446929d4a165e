/*
 * Receives EasyImage picker results for Activity_Slash. Picked images go to cropFirstPhoto, errors
 * are only printed, and a cancel from the camera deletes the photo file it left behind.
 */
package com.velronex.photoeditor.Battle.Effect;

import java.io.File;
import java.util.List;

class PhotoPickerCallback extends pl.aprilapps.easyphotopicker.DefaultCallback {
    final Activity_Slash activity;

    PhotoPickerCallback(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void onImagePickerError(Exception exc, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {
        // The error is only printed to the log; the user sees no message.
        exc.printStackTrace();
    }

    @Override
    public void onImagesPicked(List list, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {
        // The whole list is passed on, and cropFirstPhoto decides which entry to use.
        this.activity.cropFirstPhoto(list);
    }

    @Override
    public void onCanceled(pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {
        if (source == pl.aprilapps.easyphotopicker.EasyImage.ImageSource.CAMERA) {
            // Remove the photo left behind by a cancelled camera capture
            File file = pl.aprilapps.easyphotopicker.EasyImage.lastlyTakenButCanceledPhoto(this.activity);
            if (file != null) {
                file.delete();
            }
        }
    }
}
