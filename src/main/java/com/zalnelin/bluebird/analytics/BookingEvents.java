package com.zalnelin.bluebird.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;

/**
 * The event of a finished, paid trip, with its fare as revenue.
 */
public final class BookingEvents {
    private BookingEvents() {
    }

    public static AnalyticsEvents.Event create(long fare) {
        return AnalyticsEvents.event(AFInAppEventType.PURCHASE).with(AFInAppEventParameterName.REVENUE, fare);
    }
}
