package com.zalnelin.bluebird.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What a booking request says of the app and device: the device type, its Android version and
 * whether the ride was hailed on the street.
 */
public class AppInfo {
    private final boolean onStreetRide;

    private AppInfo(boolean onStreetRide) {
        this.onStreetRide = onStreetRide;
    }

    public static AppInfo create(boolean onStreetRide) {
        return new AppInfo(onStreetRide);
    }

    public String getDeviceType() {
        return "android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public boolean isOnStreetRide() {
        return onStreetRide;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
