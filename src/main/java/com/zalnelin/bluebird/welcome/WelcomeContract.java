package com.zalnelin.bluebird.welcome;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The welcome screen and what its presenter tells it: the signed-in rider (or that the session
 * is no longer valid: initLoadingDialog), the rider's bookings, the booking to resume, whether a
 * payment failed, and that the announcement check is done (registerNetworkReceiver).
 */
public interface WelcomeContract {
    interface WelcomeView {
        void initLoadingDialog();

        void showUser(User user);

        void onBookingsLoaded(List<Booking> bookings);

        void onBookingLoaded(Booking booking);

        void onFailedTransactionChecked(boolean exists);

        void registerNetworkReceiver();
    }
}
