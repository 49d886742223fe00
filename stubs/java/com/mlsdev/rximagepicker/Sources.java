package com.mlsdev.rximagepicker;

/**
 * Stand-in for RxImagePicker's image sources (the library is not served by Maven Central).
 */
public enum Sources {
    CAMERA, GALLERY
}
