package com.zalnelin.bluebird.booking.current;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;

import java.util.List;

/**
 * The current bookings screen and what its presenter tells it: the rider's ongoing bookings, the
 * reasons to cancel one with, and how a cancel went.
 */
public interface CurrentBookingsContract {
    interface View {
        void showBookings(List<Booking> bookingList);

        void showError(String error);

        void onCancelSuccess(long orderId);

        void onCancelError(String errorMsg);

        void setCancelReason(BookingCancelReason cancelReason);

        void showMessage(String msg);
    }
}
