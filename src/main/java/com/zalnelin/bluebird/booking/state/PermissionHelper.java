package com.zalnelin.bluebird.booking.state;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs the booking screen's work that needs a permission once it is given: calling the driver
 * (phone calls) and showing the rider's own location on the map (location). With the permission
 * it runs at once, else the rider is asked and it runs once the rider allows it.
 */
final class PermissionHelper {
    private static final int REQUEST_CALLDRIVER = 0;
    private static final int REQUEST_LOCATION = 1;
    private static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private static String pendingPhone;

    private PermissionHelper() {
    }

    static void callDriver(BookingStatesActivity target, String phone) {
        if (ContextCompat.checkSelfPermission(target, CALL_PHONE[0]) == PackageManager.PERMISSION_GRANTED) {
            target.callDriver(phone);
        } else {
            pendingPhone = phone;
            ActivityCompat.requestPermissions(target, CALL_PHONE, REQUEST_CALLDRIVER);
        }
    }

    static void requestLocation(BookingStatesActivity target) {
        if (ContextCompat.checkSelfPermission(target, LOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.initSideMenuLayout();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_LOCATION);
        }
    }

    static void onRequestPermissionsResult(BookingStatesActivity target, int requestCode, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_CALLDRIVER) {
            if (granted) target.callDriver(pendingPhone);
            pendingPhone = null;
        } else if (requestCode == REQUEST_LOCATION && granted) {
            target.initSideMenuLayout();
        }
    }
}
