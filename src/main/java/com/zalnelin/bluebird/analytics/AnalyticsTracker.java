package com.zalnelin.bluebird.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends the app's in-app events to AppsFlyer: named events, and the numbered steps of a screen's
 * flow (e.g. sign-in step 1 and 2) as "af_step" with the screen and the step.
 */
@Singleton
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private Context context;

    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    private AnalyticsTracker() {
    }

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) instance = new AnalyticsTracker();
        return instance;
    }

    public void track(Context context, int step) {
        this.context = context.getApplicationContext();
        track(AnalyticsEvents.event("af_step")
                .with("screen", context.getClass().getSimpleName())
                .with("step", step));
    }

    public void track(AnalyticsEvents.Event event) {
        if (context != null) AppsFlyerLib.getInstance().logEvent(context, event.getName(), event.getValues());
    }

    /** A booking sent: where to, the service type, how it is paid (and the card's kind), and "Now" or "Advance". */
    public void track(String destination, String serviceType, String paymentMethod, String cardType, String bookingTime) {
        track(AnalyticsEvents.event("af_booking")
                .with("destination", destination)
                .with("service_type", serviceType)
                .with("payment_method", paymentMethod)
                .with("card_type", cardType)
                .with("booking_time", bookingTime));
    }

    public void setUserId(String userId) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }
}
