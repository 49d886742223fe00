package com.zalnelin.bluebird.triphistory;

import com.zalnelin.bluebird.model.booking.Booking;

/**
 * Told when the rider asks to delete a trip from the history.
 */
public interface DeleteListener {
    void onDeleteBooking(Booking booking);
}
