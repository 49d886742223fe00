package com.zalnelin.bluebird.triphistory;

/**
 * Told when the rider retries paying an unpaid trip: its row, the booking, the payment type and
 * method, and whether a card must be added first.
 */
public interface RetryPaymentListener {
    void onRetryPayment(int position, long bookingId, String paymentType, String paymentMethodId, boolean addCard);
}
