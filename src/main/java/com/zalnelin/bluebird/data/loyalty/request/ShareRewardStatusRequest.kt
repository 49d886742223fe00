/*
 * Adds a nullable status flag to a coupon id and target email, all under camelCase keys; the
 * fields are private, yet Gson and Parcelize still write them.
 */
package com.zalnelin.bluebird.data.loyalty.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareRewardStatusRequest(
    @SerializedName("status")
    private val status: Boolean? = null,
    @SerializedName("couponId")
    private val couponId: String? = null,
    @SerializedName("targetEmail")
    private val targetEmail: String? = null
) : Parcelable
