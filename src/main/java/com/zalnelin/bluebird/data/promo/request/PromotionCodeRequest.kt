/*
 * Describes the JSON body for checking a promotion code against a ride, with Gson mapping each
 * private field to the snake_case key in its @SerializedName. The nullable fields are left out of
 * the output when null under Gson's default settings.
 */
package com.zalnelin.bluebird.data.promo.request

import com.google.gson.annotations.SerializedName

data class PromotionCodeRequest(
    @SerializedName("car_type")
    private val carType: String,

    @SerializedName("dropoff_latitude")
    private val dropoffLatitude: Double,

    @SerializedName("dropoff_longitude")
    private val dropoffLongitude: Double,

    @SerializedName("epayment_token")
    private val epaymentToken: String?,

    @SerializedName("payment_type")
    private val paymentType: String?,

    @SerializedName("pickup_latitude")
    private val pickupLatitude: Double,

    @SerializedName("pickup_longitude")
    private val pickupLongitude: Double,

    @SerializedName("pickup_time")
    private val pickupTime: String?,

    @SerializedName("promotion_code")
    private val promotionCode: String,

    @SerializedName("service_type_id")
    private val serviceTypeId: Int,

    @SerializedName("actual_service_type_id")
    private val actualServiceTypeId: Int?
) {
    /**
     * Gives callers the code itself, because every field of the class is private.
     */
    fun takePromotionCode() = promotionCode
}
