package com.zalnelin.bluebird.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;

/**
 * The event of a trip rating: the booking, the stars, the feedback and the tip.
 */
public final class RatingEvents {
    private RatingEvents() {
    }

    public static AnalyticsEvents.Event create(long bookingId, float rating, String feedback, int tip) {
        return AnalyticsEvents.event(AFInAppEventType.RATE)
                .with(AFInAppEventParameterName.CONTENT_ID, bookingId)
                .with(AFInAppEventParameterName.RATING_VALUE, rating)
                .with(AFInAppEventParameterName.DESCRIPTION, feedback)
                .with("tip", tip);
    }
}
