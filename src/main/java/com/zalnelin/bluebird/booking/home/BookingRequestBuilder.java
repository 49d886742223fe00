package com.zalnelin.bluebird.booking.home;

import com.google.android.gms.maps.model.Marker;
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.location.BookingLocation;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.promo.PromoCode;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.AppInfo;

import javax.inject.Inject;

/**
 * Gathers a booking as the rider fills it in (pickup, drop-off and their pins, passenger, note,
 * trip purpose, payment, promotion, car type and, for EasyRide, the hailed taxi's number) and
 * builds the request sent to book it. A passenger's name or phone left empty is the rider's own.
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
