package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the EasyImage callbacks: how a pick ended.
 */
public abstract class a_2 {
    /** The pick failed. */
    public abstract void a(Exception error, d source, int type);

    /** The picked images, copied into files. */
    public abstract void a(List<File> imageFiles, d source, int type);

    /** The pick was cancelled. */
    public abstract void a(d source, int type);
}
