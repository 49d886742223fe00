package com.zalnelin.bluebird.triphistory.unpaid;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

import java.util.List;

/**
 * The unpaid trips tab and what its presenter tells it: the first page (onBookingsReset) or a
 * next page, the rider's payment methods to pay again with, and how paying a trip again went.
 */
public interface UnpaidTripHistoryContract {
    interface View {
        void onBookingsLoaded(List<Booking> bookings);

        void onLoadError(String errorMessage);

        void onBookingsReset(List<Booking> bookings);

        void onRefreshError(String errorMessage);

        void showPaymentMethods(List<PaymentMethod> paymentMethods);

        void onPaymentMethodUpdated(PaymentMethod paymentMethod);

        void showToast(String errorMessage);

        void onRetrySuccess(int position, long bookingId);

        void onRetryError(int position, long bookingId, String errorMessage);

        void onBookingUpdated(Booking booking);

        void showErrorMessage(String message);
    }
}
