/*
 * Describes the device to the server by its Android ID and its saved push token, both read once
 * when from builds the instance. The token is kept in the same app_settings preferences file as
 * AppSettings, under its own key.
 */
package com.zalnelin.bluebird.util;

import android.content.Context;

/**
 * The device as the server knows it: its id and its push token.
 */
public class DeviceInfo {
    static final String KEY_PUSH_TOKEN = "push_token";

    private final String deviceId;
    private final String pushToken;

    private DeviceInfo(String deviceId, String pushToken) {
        this.deviceId = deviceId;
        this.pushToken = pushToken;
    }

    public static DeviceInfo from(Context context) {
        // A token that was never saved reads as an empty string.
        return new DeviceInfo(getDeviceId(context), AppSettings.prefs(context).getString(KEY_PUSH_TOKEN, ""));
    }

    public static String getDeviceId(Context context) {
        return AppSettings.getDeviceId(context);
    }

    public static void saveToken(Context context, String token) {
        AppSettings.prefs(context).edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
