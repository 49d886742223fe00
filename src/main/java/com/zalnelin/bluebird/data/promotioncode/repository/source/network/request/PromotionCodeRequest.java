/*
 * Request body for checking a promotion code against a trip: car type, pickup and dropoff
 * coordinates, payment type, pickup time, the code and an e-payment token. Each field is mapped by
 * Gson @SerializedName to a snake_case key. It has no constructor or setters, so values can only
 * be set reflectively.
 */
package com.zalnelin.bluebird.data.promotioncode.repository.source.network.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * class model request to check promo code validity
 */
@Keep
public class PromotionCodeRequest {

    @SerializedName(value = "car_type")
    private String carType;
    /**
     * Coordinates are primitive doubles, so an unset one is sent as 0.0 instead of being left out
     * like a null string.
     */
    @SerializedName(value = "dropoff_latitude")
    private double dropoffLatitude;
    @SerializedName(value = "dropoff_longitude")
    private double dropoffLongitude;
    @SerializedName(value = "pickup_latitude")
    private double pickupLatitude;
    @SerializedName(value = "pickup_longitude")
    private double pickupLongitude;
    @SerializedName(value = "payment_type")
    private String paymentType;
    @SerializedName(value = "pickup_time")
    private String pickupTime;
    @SerializedName(value = "promotion_code")
    private String promotionCode;
    @SerializedName(value = "epayment_token")
    private String epaymentToken;

}
