package com.zalnelin.bluebird.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;

import java.util.Locale;

/**
 * The signed-in user's stored settings: the app language (which every context is wrapped in), the
 * access token, the phone number and the booking method service.
 */
public final class AppSettings {
    private static final String PREFS = "app_settings";
    static final String KEY_LANGUAGE = "language";
    static final String KEY_ACCESS_TOKEN = "access_token";
    static final String KEY_PHONE = "phone";
    static final String KEY_METHOD_SERVICE = "method_service";

    private final String language;
    private final String accessToken;
    private final String methodService;

    private AppSettings(String language, String accessToken, String methodService) {
        this.language = language;
        this.accessToken = accessToken;
        this.methodService = methodService;
    }

    public static AppSettings load(Context context) {
        return new AppSettings(getLanguage(context), getAccessToken(context), getMethodService(context));
    }

    public String getLanguage() {
        return language;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getMethodService() {
        return methodService;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The chosen language code; the device's language until one is chosen. */
    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String language) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** Whether the given language (an ISO 639 code, two or three letters) is the chosen one. */
    public static boolean isLanguageSelected(Context context, String language) {
        Locale chosen = new Locale(getLanguage(context));
        String asked = new Locale(language).getLanguage();
        return asked.equals(chosen.getLanguage()) || asked.equals(chosen.getISO3Language());
    }

    public static String getAccessToken(Context context) {
        return prefs(context).getString(KEY_ACCESS_TOKEN, "");
    }

    public static String getPhone(Context context) {
        return prefs(context).getString(KEY_PHONE, "");
    }

    public static String getMethodService(Context context) {
        return prefs(context).getString(KEY_METHOD_SERVICE, "");
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A context whose resources use the chosen language. */
    public static Context wrapContext(Context base) {
        Locale locale = new Locale(getLanguage(base));
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
