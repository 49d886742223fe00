package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The fare of a service type as the gateway quotes it: the fixed and normal price of a fixed-fare
 * fleet, the estimated range of a metered one, and the discounted values that an applied promo or
 * subscription writes in (cleared again when it is removed).
 */
@Parcelize
data class ServiceTypeFare(
    @SerializedName("fixed")
    val fixed: Double?,
    @SerializedName("normal_price")
    val normalPrice: Double?,
    @SerializedName("est_min")
    val estimationMin: Double?,
    @SerializedName("est_max")
    val estimationMax: Double?,
    @SerializedName("fixed_discount")
    var fixedDiscount: Double? = null,
    @SerializedName("est_min_discount")
    var estimationMinDiscount: Double? = null,
    @SerializedName("est_max_discount")
    var estimationMaxDiscount: Double? = null,
    @SerializedName("description_discount")
    var descriptionDiscount: String? = null,
    @SerializedName("min_fare")
    val minFare: Double? = null,
    @SerializedName("trip_fare")
    val initialFare: Double? = null,
    @SerializedName("final_fare")
    val finalFare: Double? = null,
    @SerializedName("display_fare")
    val displayFare: Double? = null,
    @SerializedName("price_state")
    val priceState: Int? = null,
    @SerializedName("price_state_text")
    val priceStateText: String? = null
) : Parcelable {

    fun clone() = copy()
}
