package com.zalnelin.bluebird.event;

import com.appsflyer.AFInAppEventParameterName;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel;

/**
 * The event of a booking made from the booking home, labelled with its car type and payment.
 */
public final class BookingLabelFormatter {
    private BookingLabelFormatter() {
    }

    public static AnalyticsEvents.Event create(BookingRequestModel request) {
        return AnalyticsEvents.event("af_booking")
                .with(AFInAppEventParameterName.CONTENT_TYPE, request.getCarType())
                .with("payment_method", request.getPaymentMethod());
    }
}
