/*
 * Parcelable Gson model of a fee breakdown: trip fare, handling fee and final fare, each null when
 * the JSON omits it.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HandlingFee(
    @SerializedName("trip_fare")
    val tripFare: Double? = null,
    @SerializedName("handling_fee")
    val handlingFee: Double? = null,
    @SerializedName("final_fare")
    val finalFare: Double? = null
) : Parcelable
