package com.zalnelin.bluebird.triphistory;

import com.zalnelin.bluebird.model.booking.Booking;

/**
 * Told when the rider asks to give feedback on a trip.
 */
public interface FeedbackListener {
    void onFeedbackRequested(Booking booking);
}
