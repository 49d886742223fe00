package com.zalnelin.bluebird.chooseonmap;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs the choose-on-map screen's work that needs the location permission: the rider's own
 * position on the map and the rider's last known place. With the permission it runs at once,
 * else the rider is asked (the screen has no answer handler, so it runs the next time the map is
 * ready).
 */
final class ChooseOnMapPermissionHelper {
    private static final int REQUEST_LOCATION = 0;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private ChooseOnMapPermissionHelper() {
    }

    static void checkMapPermission(ChooseOnMapActivity target) {
        if (isGranted(target)) {
            target.mapController.enableMyLocation();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_LOCATION);
        }
    }

    static void checkLocationPermission(ChooseOnMapActivity target) {
        if (isGranted(target)) target.setupToolbar();
    }

    private static boolean isGranted(ChooseOnMapActivity target) {
        return ContextCompat.checkSelfPermission(target, LOCATION[0]) == PackageManager.PERMISSION_GRANTED;
    }
}
