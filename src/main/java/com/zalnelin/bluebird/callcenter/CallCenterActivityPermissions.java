package com.zalnelin.bluebird.callcenter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs CallCenterActivity's location updates and dialling once their permission is given: at
 * once when the rider has given it, else the rider is asked for it first.
 */
final class CallCenterActivityPermissions {
    private static final int REQUEST_LOCATION = 0;
    private static final int REQUEST_CALL = 1;

    private CallCenterActivityPermissions() {
    }

    static void requestLocationUpdates(CallCenterActivity target) {
        if (granted(target, Manifest.permission.ACCESS_FINE_LOCATION)) {
            target.requestLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(target, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    static void dial(CallCenterActivity target, String phoneNumber) {
        if (granted(target, Manifest.permission.CALL_PHONE)) {
            target.dial(phoneNumber);
        } else {
            ActivityCompat.requestPermissions(target, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
        }
    }

    private static boolean granted(CallCenterActivity target, String permission) {
        return ContextCompat.checkSelfPermission(target, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
