package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;

/**
 * Stand-in for SoundCloud's android-crop entry (not served by Maven Central): it crops with the
 * image cropper library the app already has (com.canhub.cropper's CropImageActivity), from the
 * source image into the destination, square when asked, and answers the caller under
 * REQUEST_CROP as android-crop does.
 */
public final class Crop {
    public static final int REQUEST_CROP = 6709;

    private final Uri source;
    private final Uri destination;
    private boolean square;

    private Crop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop asSquare() {
        square = true;
        return this;
    }

    public void start(Activity activity) {
        CropImageOptions options = new CropImageOptions();
        options.customOutputUri = destination;
        if (square) {
            options.fixAspectRatio = true;
            options.aspectRatioX = 1;
            options.aspectRatioY = 1;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, source);
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
        activity.startActivityForResult(new Intent(activity, CropImageActivity.class)
                .putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle), REQUEST_CROP);
    }
}
