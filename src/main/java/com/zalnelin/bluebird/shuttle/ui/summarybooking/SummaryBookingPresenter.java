package com.zalnelin.bluebird.shuttle.ui.summarybooking;

import com.zalnelin.bluebird.model.user.User;

/**
 * The shuttle booking summary's presenter: it cancels the booking by its code. Its screen is told
 * the rider, a cancel done (registerNetworkReceiver, the screen's own name for it) or failed.
 */
public interface SummaryBookingPresenter {
    void cancelBooking(String bookingCode);

    interface View {
        void showBookingDetail(User data);

        void registerNetworkReceiver();

        void showError(String error);
    }
}
