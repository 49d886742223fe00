/*
 * Builds the analytics event for a booking request, carrying the request's car type as the content
 * type and its payment method; AnalyticsTracker.track(Event) can send the result.
 */
package com.zalnelin.bluebird.analytics;

import com.appsflyer.AFInAppEventParameterName;
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel;

/**
 * The event of a booking request that is sent.
 */
public final class AnalyticsEventFactory {
    private AnalyticsEventFactory() {
    }

    public static AnalyticsEvents.Event create(BookingRequestModel request) {
        return AnalyticsEvents.event("af_booking_request")
                .with(AFInAppEventParameterName.CONTENT_TYPE, request.getCarType())
                .with("payment_method", request.getPaymentMethod());
    }
}
