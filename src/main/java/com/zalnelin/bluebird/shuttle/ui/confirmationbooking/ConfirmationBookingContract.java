package com.zalnelin.bluebird.shuttle.ui.confirmationbooking;

import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;

/**
 * The shuttle booking confirmation and what its presenter tells it: the rider who books, the
 * booking made (or the call centre to ring instead), a failure, and the end of its progress.
 */
public interface ConfirmationBookingContract {
    interface View {
        void onProgressHidden();

        void onProfileLoaded(User userProfile);

        void onBookingSuccess(BookingShuttleDetail bookingShuttleDetail);

        void showErrorMessage(String error);
    }
}
