package com.zalnelin.bluebird.booking.advance;

import com.zalnelin.bluebird.model.booking.Booking;

/**
 * The scheduled booking screen and what its presenter tells it.
 */
public interface AdvanceBookingContract {
    interface View {
        void showBooking(Booking booking);

        void showError(String errorMsg);
    }
}
