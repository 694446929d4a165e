/*
 * Opens a photo source for Activity_Slash once storage permission is granted: the gallery when the
 * device can handle one, otherwise the document picker.
 */
package com.velronex.photoeditor.Battle.Effect;

import android.view.View;

class PickPhotoClickListener implements View.OnClickListener {
    final Activity_Slash activity;

    PickPhotoClickListener(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void onClick(View view) {
        try {
            // When checkStoragePermission returns false nothing opens, and any exception is
            // swallowed.
            if (this.activity.checkStoragePermission()) {
                if (pl.aprilapps.easyphotopicker.EasyImage.canDeviceHandleGallery(this.activity)) {
                    pl.aprilapps.easyphotopicker.EasyImage.openGallery(this.activity, 0);
                } else {
                    pl.aprilapps.easyphotopicker.EasyImage.openDocuments(this.activity, 0);
                }
            }
        } catch (Exception e) {
        }
    }
}
