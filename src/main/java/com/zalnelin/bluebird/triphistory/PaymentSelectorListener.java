package com.zalnelin.bluebird.triphistory;

import com.zalnelin.bluebird.model.booking.Booking;

/**
 * Told when the rider wants to choose another payment method for an unpaid trip.
 */
public interface PaymentSelectorListener {
    void onSelectPayment(Booking booking);
}
