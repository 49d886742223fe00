package com.zalnelin.bluebird.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The id that this device is known by to the gateway and the gRPC streams: its ANDROID_ID, the
 * same value the repositories send as the device id. An id the platform does not give is empty.
 */
public class DeviceUtil {

    private final Context context;

    public DeviceUtil(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
