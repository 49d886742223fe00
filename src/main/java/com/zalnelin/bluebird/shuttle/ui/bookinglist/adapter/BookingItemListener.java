package com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter;

import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;

/**
 * Told the shuttle booking the rider tapped.
 */
public interface BookingItemListener {
    void onBookingClick(BookingShuttleDetail booking);
}
