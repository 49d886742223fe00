/*
 * Answers two checks, read fresh on each call: whether GPS or network location is switched on, and
 * whether fine location is granted. Neither check asks the rider for anything.
 */
package com.zalnelin.bluebird.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

/**
 * Whether the device can give a location: location services on, and the permission granted.
 */
public class LocationStatus {
    private final Context context;

    @Inject
    public LocationStatus(Context context) {
        // The application context is kept so that holding this object does not hold a screen.
        this.context = context.getApplicationContext();
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; a missing location service counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
