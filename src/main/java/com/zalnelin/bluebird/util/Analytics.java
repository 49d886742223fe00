/*
 * Sends screen views and category/action/label events to Firebase Analytics. Each public method
 * builds a Bundle of parameters and passes it through log, which turns the screen-view constant or
 * the category into the event name. One instance is shared across the app and holds only the
 * application context.
 */
package com.zalnelin.bluebird.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Screen views and category/action/label events, sent to Firebase Analytics.
 */
@Singleton
public class Analytics {
    private final Context context;

    @Inject
    public Analytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public void trackScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        log(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void trackEvent(String category, String action, String label) {
        log(category, params(action, label));
    }

    public void trackEvent(String category, String action, String label, long value) {
        Bundle params = params(action, label);
        params.putLong(FirebaseAnalytics.Param.VALUE, value);
        log(category, params);
    }

    private Bundle params(String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        return params;
    }

    private void log(String event, Bundle params) {
        // Every character other than an ASCII letter, digit or underscore becomes an underscore,
        // so a category "Ride Booked!" is logged as the event "Ride_Booked_".
        FirebaseAnalytics.getInstance(context).logEvent(event.replaceAll("[^A-Za-z0-9_]", "_"), params);
    }
}
