package com.zalnelin.bluebird.easyride;

import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.promo.PromoCode;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The EasyRide screen (a taxi hailed on the street, booked by its number) and what its presenter
 * tells it: the rider, favourites, payment methods and the e-payments that can be added, the
 * chosen method, a checked promotion, the booking made or refused, its passcode, a low balance,
 * and the booking cancelled. Three of its answers keep the screen's own method names:
 * initLoadingDialog (no e-payment can be used), hasPresenter (the booking was cancelled) and
 * unregisterNetworkReceiver (the passcode did not come).
 */
public interface EasyRideContract {
    interface EasyRideView {
        void onUserLoaded(User ride);

        void onFavoritesLoaded(List<BookingLocation> bookingLocations);

        void showError(String message);

        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethodModels);

        void onPaymentMethodUpdated(PaymentMethod paymentMethod);

        void onBookingFailed(String errorMessage);

        void initLoadingDialog();

        void onPromotionChecked(PromoCode promoCode);

        void onPromotionFailed(String errorMessage);

        void onPaymentMethodChanged(PaymentMethod paymentMethod);

        void hasPresenter();

        void onPasscodeError(String errorMessage);

        void setBookingModel(Booking bookingModel);

        void onPasscodeRetrieveError(String errorMessage);

        void onInsufficientBalance(String message);

        void onPasscodeDialogError(String errorMessage);

        void onBookingCreated(Booking bookingModel);

        void unregisterNetworkReceiver();

        void onEPaymentsLoaded(List<PaymentOption> ePaymentMethods);

        void onPaymentError(String errorMessage);
    }
}
