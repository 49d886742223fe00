/*
 * Carries a coupon id and target email under camelCase JSON keys; both default to null, and the
 * object can travel in a Parcel.
 */
package com.zalnelin.bluebird.data.loyalty.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyMicrositeShareRewardRequest(
    @SerializedName("couponId")
    val couponId: String? = null,
    @SerializedName("targetEmail")
    val targetEmail: String? = null
) : Parcelable
