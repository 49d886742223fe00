/*
 * Describes a booking request body in which each field is bound by @SerializedName to a snake_case
 * JSON key. The wire names therefore stay fixed even where the Java names differ, as with
 * notetoDriver or servceTypeId.
 */
package com.zalnelin.bluebird.data.booking.repository.source.network.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BookingRequest {
    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("pickup_address")
    private String pickupAddress;

    /**
     * Primitive fields have no null state, so under Gson's default settings an unset coordinate,
     * count or flag is still sent as 0 or false, while unset String fields are left out.
     */
    @SerializedName("pickup_latitude")
    private double pickupLatitude;

    @SerializedName("pickup_longitude")
    private double pickupLongitude;

    @SerializedName("dropoff_address")
    private String dropoffAddress;

    @SerializedName("dropoff_latitude")
    private double dropoffLatitude;

    @SerializedName("dropoff_longitude")
    private double dropoffLongitude;

    @SerializedName("customer_email")
    private String customerEmail;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("distance")
    private float distance;

    @SerializedName("is_fixed_fare")
    private boolean isFixedFare;

    @SerializedName("car_type")
    private String carType;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("note_to_driver")
    private String notetoDriver;

    @SerializedName("car_number")
    private String carNumber;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("promotion_code")
    private String promotionCode;

    @SerializedName("service_type_id")
    private int servceTypeId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("epayment_token")
    private String epaymentToken;

    @SerializedName("epayment_display_name")
    private String epaymentDisplayName;

    @SerializedName("promotion_discount_amount")
    private double promotionDiscountAmount;

    /**
     * promotion_discount_type is an int here, unlike BookingEntity's String promo_discount_type.
     */
    @SerializedName("promotion_discount_type")
    private int promotionDiscountType;

    @SerializedName("waited_car_time")
    private String waitedCarTime;

    /**
     * suburb_id and street_id go out as 0 unless assigned.
     */
    @SerializedName("suburb_id")
    private int suburbId;

    @SerializedName("total_cars_needed")
    private int totalCarsNeeded;

    @SerializedName("total_passengers")
    private int totalPassengers;

    @SerializedName("trip_purpose")
    private String tripPurpose;

    @SerializedName("is_on_street_ride")
    private boolean isOnStreetRide;

    @SerializedName("street_id")
    private int streetId;
}
