package com.zalnelin.bluebird.payment.details;

import com.zalnelin.bluebird.model.booking.Booking;

import java.util.List;

/**
 * The card details screen and what its presenter tells it: the rider's bookings (a card that an
 * open booking pays with can't be removed) and how removing the card went.
 */
public interface PaymentDetailsContract {
    interface View {
        void onBookingsLoaded(List<Booking> bookings);

        void onShowError(String errorMessage);

        void onRemoveSuccess();

        void onRemoveError(String errorMessage);
    }
}
