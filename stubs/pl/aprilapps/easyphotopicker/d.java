package pl.aprilapps.easyphotopicker;

/**
 * Stand-in for the EasyImage image source.
 */
public enum d {
    GALLERY, DOCUMENTS, CAMERA
}
