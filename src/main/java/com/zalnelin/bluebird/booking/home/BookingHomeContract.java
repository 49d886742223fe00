package com.zalnelin.bluebird.booking.home;

import com.google.android.gms.maps.model.LatLng;
import com.zalnelin.bluebird.model.announcement.Announcement;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.cost.CostEstimate;
import com.zalnelin.bluebird.model.fare.FareEstimate;
import com.zalnelin.bluebird.model.geocode.LocationInfo;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.promo.PromoCode;
import com.zalnelin.bluebird.model.taxi.NearbyTaxi;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The booking home and what its presenter tells it: the rider, the active booking and the rider's
 * bookings, the place under the rider, the service types and nearby taxis, payment methods and the
 * kinds that can be added, promo codes, the route, the cost and fare estimates, favourites, the
 * city, announcements, a booking made or refused, and a cancel (with the refunded amount).
 */
public interface BookingHomeContract {
    interface BookingView {
        void onUserLoaded(User user);

        void onActiveBookingUpdated(Booking booking);

        void onCurrentLocationFound(LocationInfo info, LatLng ltn);

        void onCancelReasonLoaded(BookingCancelReason cancelBookingResponse);

        void unusedLongHandler(long amount);

        void showError(String message);

        void onServiceTypesLoaded(List<CarType> serviceTypes);

        void onServiceTypesFailed(String string);

        void onNearbyTaxisLoaded(List<NearbyTaxi> nearbyTaxis);

        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods);

        void onPaymentSelectionChanged(PaymentMethod paymentMethod);

        void showErrorMessage(String message);

        void onPromoCodeValidated(PromoCode promo);

        void onPromoCodeFailed(String error);

        void onInsufficientBalance(String message);

        void onPaymentInfoError(String message);

        void onBookingCreated(Booking booking);

        void onBookingFailed(String errorMessage);

        void onBookingsLoaded(List<Booking> bookings);

        void showMessage(String message);

        void onPaymentMethodSelected(PaymentMethod method);

        void onDirectionError(String errorMessage);

        void onRouteLoaded(List<LatLng> points);

        void onCostEstimated(CostEstimate estimate);

        void onCostEstimateFailed(String errorMessage);

        void onFareEstimated(FareEstimate estimate);

        void onFareEstimateFailed(String errorMessage);

        void onTimestampUpdated(long timestamp);

        void onFavoritesLoaded(List<BookingLocation> places);

        void onFavoritesFailed(String errorMessage);

        void onCityChanged(String cityName);

        void onCityFailed(String errorMessage);

        void onAnnouncementLoaded(Announcement announcement);

        void onGlobalAnnouncementLoaded(Announcement announcement);

        void onPaymentCardsLoaded(List<PaymentOption> paymentCards);

        void onPaymentCardsFailed(String error);

        void onBookingRefreshRequested();
    }
}
