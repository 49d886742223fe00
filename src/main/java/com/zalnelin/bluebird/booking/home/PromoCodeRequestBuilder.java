/*
 * Each setter replaces what it stored before, and build reads every field at once, so the setters
 * may be called in any order and build may run with some left unset. Where a part is missing, the
 * request gets neutral values instead: 0 for coordinates and for the service type, "" for the
 * product and the promotion code, and null for the payment and the pickup time.
 */
package com.zalnelin.bluebird.booking.home;

import com.google.android.gms.maps.model.LatLng;
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

import javax.inject.Inject;

/**
 * Gathers the trip a promotion code is checked for (pickup, drop-off, pickup time, car type and
 * payment) and builds the gateway's promotion check request.
 */
public class PromoCodeRequestBuilder {
    private LatLng pickup;
    private LatLng dropOff;
    private String promoCode;
    private PaymentMethod paymentMethod;
    private long pickupTime;
    private CarType carType;

    @Inject
    public PromoCodeRequestBuilder() {
    }

    public void setPickup(LatLng pickup) {
        this.pickup = pickup;
    }

    public void setDropOff(LatLng dropOff) {
        this.dropOff = dropOff;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /** 0 is a booking for now; no time is sent then. */
    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    /**
     * An unset drop-off goes as 0, 0 and an unset car type as product "" with service type 0. A
     * pickup time of 90000 is sent as the text "90000", while 0 or a negative time sends null. The
     * last argument is always null here.
     */
    public PromotionCodeRequest build() {
        return new PromotionCodeRequest(
            carType == null || carType.getProductCode() == null ? "" : carType.getProductCode(),
            dropOff == null ? 0 : dropOff.latitude,
            dropOff == null ? 0 : dropOff.longitude,
            paymentMethod == null ? null : paymentMethod.getId(),
            paymentMethod == null ? null : paymentMethod.getCode(),
            pickup == null ? 0 : pickup.latitude,
            pickup == null ? 0 : pickup.longitude,
            pickupTime > 0 ? String.valueOf(pickupTime) : null,
            promoCode == null ? "" : promoCode,
            carType == null ? 0 : carType.getServiceTypeId(),
            null);
    }
}
