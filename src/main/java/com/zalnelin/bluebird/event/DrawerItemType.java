package com.zalnelin.bluebird.event;

import com.zalnelin.bluebird.analytics.AnalyticsEvents;

/**
 * The event naming which kind of user opened the booking home (the drawer shows items by it).
 */
public final class DrawerItemType {
    private DrawerItemType() {
    }

    public static AnalyticsEvents.Event from(String userType) {
        return AnalyticsEvents.event("af_user_type").with("user_type", userType);
    }
}
