package com.zalnelin.bluebird.booking.home;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs the booking home's location work once the location permission is given: the map's own
 * location and updates, and the promotion code entry. With the permission it runs at once, else
 * the rider is asked and it runs once the rider allows it; a rider who refused for good is sent to
 * the app's settings page.
 */
final class PermissionHelper {
    private static final int REQUEST_INITSIDEMENUMAP = 0;
    private static final int REQUEST_ONPROMOTIONCODECLICK = 1;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private static String pendingPromoCode;

    private PermissionHelper() {
    }

    static void initSideMenuMapWithPermissionCheck(BookingHomeActivity target) {
        if (isGranted(target)) {
            target.initSideMenuMap();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_INITSIDEMENUMAP);
        }
    }

    static void onPromotionCodeClickWithPermissionCheck(BookingHomeActivity target, String promoCode) {
        if (isGranted(target)) {
            target.onPromotionCodeClick(promoCode);
        } else {
            pendingPromoCode = promoCode;
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_ONPROMOTIONCODECLICK);
        }
    }

    static void onRequestPermissionsResult(BookingHomeActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_INITSIDEMENUMAP && requestCode != REQUEST_ONPROMOTIONCODECLICK) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_INITSIDEMENUMAP) {
                target.initSideMenuMap();
            } else {
                target.onPromotionCodeClick(pendingPromoCode);
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, LOCATION[0])) {
            target.initSideMenuAdapter();
        }
        pendingPromoCode = null;
    }

    private static boolean isGranted(BookingHomeActivity target) {
        return ContextCompat.checkSelfPermission(target, LOCATION[0]) == PackageManager.PERMISSION_GRANTED;
    }
}
