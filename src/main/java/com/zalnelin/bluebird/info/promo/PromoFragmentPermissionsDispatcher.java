package com.zalnelin.bluebird.info.promo;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Asks for the location permission before PromoFragment reads the last known location, as the
 * permission dispatcher of the fragment does: with the permission given it reads at once, else
 * the fragment asks the rider and reads once the rider allows it.
 */
final class PromoFragmentPermissionsDispatcher {
    private static final int REQUEST_REQUESTLOCATION = 0;
    private static final String[] PERMISSION_REQUESTLOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private PromoFragmentPermissionsDispatcher() {
    }

    static void requestLocationWithPermissionCheck(PromoFragment target) {
        if (ContextCompat.checkSelfPermission(target.requireContext(), PERMISSION_REQUESTLOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.requestLocation();
        } else {
            target.requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
        }
    }

    static void onRequestPermissionsResult(PromoFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_REQUESTLOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.requestLocation();
        }
    }
}
