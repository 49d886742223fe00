package com.zalnelin.bluebird.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings (where a permission the rider refused for good can
 * be given), and keeps whether a location settings change the rider made is still to be taken up.
 */
public final class InfoLauncher {
    private static boolean pending;

    private InfoLauncher() {
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean pending) {
        InfoLauncher.pending = pending;
    }
}
