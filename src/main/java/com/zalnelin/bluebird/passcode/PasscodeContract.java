package com.zalnelin.bluebird.passcode;

import com.zalnelin.bluebird.model.booking.Booking;

/**
 * The passcode screen and what its presenter tells it: the booking read again (checked, or with a
 * new passcode), a failed passcode request, and how cancelling the booking went.
 */
public interface PasscodeContract {
    interface Callback {
        void onBookingLoaded(Booking booking);

        void onBookingUpdated(Booking booking);

        void onRetryFailed(String errorMessage);

        void onCancelConfirmed();

        void onPasscodeError(String errorMessage);
    }
}
