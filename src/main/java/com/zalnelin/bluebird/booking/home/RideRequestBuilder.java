package com.zalnelin.bluebird.booking.home;

import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

import javax.inject.Inject;

/**
 * Gathers the street-hailed (EasyRide) trip a promotion code is checked for: where it starts and
 * ends, the code, the payment and the car's product, and builds the gateway's promotion check
 * request. The trip is known by its addresses only, so the check goes without coordinates and
 * without a pickup time (a ride for now); an empty pickup address gives no request.
 */
public class RideRequestBuilder {
    private String pickupAddress;
    private String dropOffAddress;
    private String promoCode;
    private PaymentMethod paymentMethod;
    private CarType carType;

    @Inject
    public RideRequestBuilder() {
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public PromotionCodeRequest build() {
        if (pickupAddress == null || pickupAddress.isEmpty()) return null;
        return new PromotionCodeRequest(
            carType == null || carType.getProductCode() == null ? "" : carType.getProductCode(),
            0, 0,
            paymentMethod == null ? null : paymentMethod.getId(),
            paymentMethod == null ? null : paymentMethod.getCode(),
            0, 0,
            null,
            promoCode == null ? "" : promoCode,
            carType == null ? 0 : carType.getServiceTypeId(),
            null);
    }
}
