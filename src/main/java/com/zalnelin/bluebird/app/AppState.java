package com.zalnelin.bluebird.app;

import com.appsflyer.AFInAppEventType;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;

/**
 * The app's state event after sign-up: the registration is complete.
 */
public final class AppState {
    private AppState() {
    }

    public static AnalyticsEvents.Event current() {
        return AnalyticsEvents.event(AFInAppEventType.COMPLETE_REGISTRATION);
    }
}
