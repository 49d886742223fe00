package com.zalnelin.bluebird.triphistory.detail;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

import java.util.List;

/**
 * A past trip's screen and what its presenter tells it: the rider's payment methods, the saved
 * trip purpose, the trip read again, and how paying it again went.
 */
public interface TripHistoryDetailContract {
    interface View {
        void setTripNote(String content);

        void showErrorMessage(String message);

        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods);

        void onPaymentMethodUpdated(PaymentMethod paymentMethod);

        void showToastMessage(String message);

        void showRetrySuccess();

        void onRetryError(String errorMessage);

        void onBookingLoaded(Booking booking);

        void showRetryErrorMessage(String message);

        void showLoading();

        void hideLoading();
    }
}
