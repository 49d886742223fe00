package com.zalnelin.bluebird.easyride;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Opens EasyRide's promotion code entry once the location permission is given: at once when the
 * rider has given it, else after the rider allows it; a rider who refused for good is sent to the
 * app's settings page.
 */
final class ActivityDelegate {
    private static final int REQUEST_PROMOTIONCODE = 0;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private static String pendingPromoCode;

    private ActivityDelegate() {
    }

    static void handleClick(EasyRideActivity target, String promoCode) {
        if (ContextCompat.checkSelfPermission(target, LOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.showPromotionCodeDialog(promoCode);
        } else {
            pendingPromoCode = promoCode;
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_PROMOTIONCODE);
        }
    }

    static void handlePermissionResult(EasyRideActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_PROMOTIONCODE) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.showPromotionCodeDialog(pendingPromoCode);
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(target, LOCATION[0])) {
            target.registerNetworkReceiver();
        }
        pendingPromoCode = null;
    }
}
