package com.zalnelin.bluebird.auth.signup;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Reads the rider's location for sign-up once the location permission is given: at once when
 * the rider has given it, else after the rider allows it.
 */
final class PermissionHelper {
    private static final int REQUEST_LOCATION = 0;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private PermissionHelper() {
    }

    static void requestLocationWithCheck(SignUpActivity target) {
        if (ContextCompat.checkSelfPermission(target, LOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.registerNetworkReceiver();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_LOCATION);
        }
    }

    static void onRequestPermissionsResult(SignUpActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.registerNetworkReceiver();
        }
    }
}
