package com.zalnelin.bluebird.util;

import android.os.Build;

/**
 * Checks on the Android version the app runs on.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Before Lollipop the rating bar needs its touch offset removed. */
    public static boolean isLegacyVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** Before Marshmallow a text appearance is set with a context. */
    public static boolean isSupportedVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /** Before Nougat a language change is applied by restarting the screen instead of recreate(). */
    public static boolean needsRestart() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
