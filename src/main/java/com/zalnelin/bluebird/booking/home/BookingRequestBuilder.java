package com.zalnelin.bluebird.booking.home;

import com.google.android.gms.maps.model.Marker;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.promo.PromoCode;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.AppInfo;

import java.util.List;

import javax.inject.Inject;

/**
 * Gathers a booking as the rider fills it in (pickup, drop-off and their pins, passenger, note,
 * trip purpose, payment, promotion, car type and, for EasyRide, the hailed taxi's number) and
 * builds the request sent to book it. A passenger's name or phone left empty is the rider's own.
 * It also keeps the rider's bookings, the pickup time and the current time, by which a booking for
 * now is refused while the rider has MAX_CONCURRENT_BOOKINGS running, and one for later while the
 * rider has MAX_ADVANCE_BOOKINGS still to come.
 */
public class BookingRequestBuilder {
    private AppInfo deviceInfo;
    private BookingLocation currentLocation;
    private BookingLocation dropOffLocation;
    private String passengerName;
    private String passengerPhone;
    private PaymentMethod paymentMethod;
    private String promoCode;
    private PromoCode promotion;
    private CarType carType;
    private User user;
    private boolean easyRide;
    private String taxiNumber;
    private String note;
    private String tripPurpose;
    private Marker pickupMarker;
    private Marker dropOffMarker;
    private List<Booking> bookings;
    private long pickupTime;
    private float timestamp;

    static final int MAX_CONCURRENT_BOOKINGS = 3;
    static final int MAX_ADVANCE_BOOKINGS = 3;

    @Inject
    public BookingRequestBuilder() {
    }

    public void setDeviceInfo(AppInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setCurrentLocation(BookingLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setDropOffLocation(BookingLocation dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /** A checked promotion; its code is sent when no code was typed. */
    public void setPromotion(PromoCode promotion) {
        this.promotion = promotion;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setEasyRide(boolean easyRide) {
        this.easyRide = easyRide;
    }

    public void setTaxiNumber(String taxiNumber) {
        this.taxiNumber = taxiNumber;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTripPurpose(String tripPurpose) {
        this.tripPurpose = tripPurpose;
    }

    /** The pickup pin; where it stands is the pickup sent. */
    public void setPickupMarker(Marker pickupMarker) {
        this.pickupMarker = pickupMarker;
    }

    /** The drop-off pin; where it stands is the drop-off sent. */
    public void setDropOffMarker(Marker dropOffMarker) {
        this.dropOffMarker = dropOffMarker;
    }

    /** The rider's bookings; may be null while they have not loaded. */
    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    /** 0 books now; otherwise the pickup's epoch milliseconds. */
    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }

    /** The current time in epoch seconds, as the gateway's service area last reported it. */
    public void setTimestamp(float timestamp) {
        this.timestamp = timestamp;
    }

    /** A pickup, a payment method and neither limit reached. */
    public boolean canBook() {
        return currentLocation != null && paymentMethod != null
            && !exceedsConcurrentLimit() && !exceedsAdvanceLimit();
    }

    /** A booking for now while the rider already has the most running bookings allowed. */
    public boolean exceedsConcurrentLimit() {
        if (pickupTime > 0 || bookings == null) return false;
        int running = 0;
        for (Booking booking : bookings) {
            if (booking.isActive() && !booking.isAdvanceBooking()) running++;
        }
        return running >= MAX_CONCURRENT_BOOKINGS;
    }

    /** A booking for later while the rider already has the most scheduled bookings still to come. */
    public boolean exceedsAdvanceLimit() {
        if (pickupTime <= 0 || bookings == null) return false;
        int upcoming = 0;
        for (Booking booking : bookings) {
            if (booking.isAdvanceBooking() && booking.isActive() && booking.getPickupTimeSeconds() > timestamp) upcoming++;
        }
        return upcoming >= MAX_ADVANCE_BOOKINGS;
    }

    public BookingRequestModel build() {
        BookingRequestModel.Builder request = BookingRequestModel.with()
            .setOnStreetRide(easyRide || (deviceInfo != null && deviceInfo.isOnStreetRide()))
            .setCarNumber(taxiNumber);
        if (deviceInfo != null) request.setDeviceType(deviceInfo.getDeviceType());
        if (currentLocation != null) {
            request.setPickupAddress(currentLocation.getAddress())
                .setPickupLatitude(currentLocation.getLatitude())
                .setPickupLongitude(currentLocation.getLongitude());
        }
        if (dropOffLocation != null) {
            request.setDropoffAddress(dropOffLocation.getAddress())
                .setDropoffLatitude(dropOffLocation.getLatitude())
                .setDropoffLongitude(dropOffLocation.getLongitude());
        }
        if (pickupMarker != null) {
            request.setPickupLatitude(pickupMarker.getPosition().latitude)
                .setPickupLongitude(pickupMarker.getPosition().longitude);
        }
        if (dropOffMarker != null) {
            request.setDropoffLatitude(dropOffMarker.getPosition().latitude)
                .setDropoffLongitude(dropOffMarker.getPosition().longitude);
        }
        request.setNotetoDriver(note).setTripPurpose(tripPurpose);
        if (user != null) {
            request.setUserId(user.getId()).setCustomerEmail(user.getEmail());
        }
        request.setCustomerName(isEmpty(passengerName) && user != null ? user.getName() : passengerName)
            .setPhoneNumber(isEmpty(passengerPhone) && user != null ? user.getPhone() : passengerPhone);
        if (paymentMethod != null) {
            request.setPaymentMethod(paymentMethod.getCode())
                .setEpaymentDisplayName(paymentMethod.getDisplayName())
                .setEpaymentToken(paymentMethod.getId());
        }
        request.setPromotionCode(isEmpty(promoCode) && promotion != null ? promotion.getCode() : promoCode);
        if (carType != null) {
            request.setCarType(carType.getProductCode())
                .setServceTypeId(carType.getServiceTypeId())
                .setFixedFare(carType.isFixedFare());
        }
        return request.build();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
