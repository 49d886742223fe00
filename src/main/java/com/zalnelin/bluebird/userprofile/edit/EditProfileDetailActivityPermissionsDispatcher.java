package com.zalnelin.bluebird.userprofile.edit;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Picks the new profile picture once its permission is given, as the permission dispatcher of the
 * screen does: the camera needs the camera permission, the gallery the storage permission. With
 * the permission it picks at once, else the rider is asked (and picks again once allowed).
 */
final class EditProfileDetailActivityPermissionsDispatcher {
    private static final int REQUEST_PICKFROMCAMERA = 0;
    private static final int REQUEST_PICKFROMGALLERY = 1;
    private static final String[] PERMISSION_PICKFROMCAMERA = {Manifest.permission.CAMERA};
    private static final String[] PERMISSION_PICKFROMGALLERY = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private EditProfileDetailActivityPermissionsDispatcher() {
    }

    static void pickFromCameraWithPermissionCheck(EditProfileDetailActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSION_PICKFROMCAMERA[0]) == PackageManager.PERMISSION_GRANTED) {
            target.pickFromCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
        }
    }

    static void pickFromGalleryWithPermissionCheck(EditProfileDetailActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSION_PICKFROMGALLERY[0]) == PackageManager.PERMISSION_GRANTED) {
            target.pickFromGallery();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALLERY, REQUEST_PICKFROMGALLERY);
        }
    }
}
