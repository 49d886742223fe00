package com.zalnelin.bluebird.booking.state;

import com.google.android.gms.maps.model.LatLng;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.BookingCancelReason;
import com.zalnelin.bluebird.model.estimate.EstimateResponse;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The live booking screen and what its presenter tells it: the rider, the booking and its updates,
 * the rider's other bookings and payment methods, the cancel reasons and how a cancel went, the
 * route, the driver's distance and position, and failed requests.
 */
public interface BookingStatesContract {
    interface View {
        void setUser(User user);

        void showBooking(Booking booking);

        void onBookingCancelled(long bookingId);

        void onCancelFailed(String message);

        void setCancelReason(BookingCancelReason reasons);

        void onDirectionsLoaded(List<LatLng> directions);

        void showDistance(String distance, String unit);

        void onDirectionsError(String message);

        void onRouteUpdated(List<LatLng> updated);

        void onRequestFailed(String message);

        void onBookingUpdated(Booking updated);

        void setPaymentMethods(List<PaymentMethod> options);

        void onLoadFailed(String message);

        void onEstimateLoaded(EstimateResponse estimate);

        void onBookingsLoaded(List<Booking> bookings);
    }
}
