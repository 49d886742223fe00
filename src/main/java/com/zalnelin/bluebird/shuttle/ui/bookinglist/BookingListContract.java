package com.zalnelin.bluebird.shuttle.ui.bookinglist;

import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;

import java.util.List;

/**
 * A tab of the rider's shuttle bookings and what its presenter tells it: the signed-in rider, a
 * page of bookings, or why they could not be loaded.
 */
public interface BookingListContract {
    interface View {
        void onSessionLoaded(User user);

        void showBookings(List<BookingShuttleDetail> bookings);

        void showError(String message);
    }
}
