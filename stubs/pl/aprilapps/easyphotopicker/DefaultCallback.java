package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the EasyImage callbacks: how a pick ended.
 */
public abstract class DefaultCallback {
    /** The pick failed. */
    public abstract void onImagePickerError(Exception error, EasyImage.ImageSource source, int type);

    /** The picked images, copied into files. */
    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    /** The pick was cancelled. */
    public abstract void onCanceled(EasyImage.ImageSource source, int type);
}
