package com.zalnelin.bluebird.triphistory.paid;

import com.zalnelin.bluebird.model.booking.Booking;

import java.util.List;

/**
 * The paid trips tab and what its presenter tells it: the first page (replaceBookings) or a next
 * page (showBookings), the error of either, and a trip taken off the history.
 */
public interface PaidTripHistoryContract {
    interface View {
        void showBookings(List<Booking> bookings);

        void showError(String message);

        void replaceBookings(List<Booking> bookings);

        void showLoadError(String message);

        void removeBooking(Booking booking);

        void showToast(String message);
    }
}
