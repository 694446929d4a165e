package com.velronex.photoeditor.Battle.Effect;

import java.io.File;
import java.util.List;

/**
 * Routes picker results to Activity_Slash. An error is only logged.
 */
class PhotoPickerCallback extends pl.aprilapps.easyphotopicker.a_2 {
    final Activity_Slash activity;

    PhotoPickerCallback(Activity_Slash activity_Slash) {
        this.activity = activity_Slash;
    }

    @Override
    public void a(Exception exc, pl.aprilapps.easyphotopicker.d source, int i) {
        exc.printStackTrace();
    }

    @Override
    public void a(List list, pl.aprilapps.easyphotopicker.d source, int i) {
        // The whole list is passed on, and cropFirstPhoto decides which entry to use.
        this.activity.cropFirstPhoto(list);
    }

    @Override
    public void a(pl.aprilapps.easyphotopicker.d source, int i) {
        // Only camera cancels leave a file behind. Other sources have nothing to remove.
        if (source == pl.aprilapps.easyphotopicker.d.CAMERA) {
            // Remove the photo left behind by a cancelled camera capture
            File file = pl.aprilapps.easyphotopicker.b_2.b(this.activity);
            // Null when no capture file was recorded.
            if (file != null) {
                file.delete();
            }
        }
    }
}
