/*
 * Body sent by LoyaltyService.shareReward, using the snake_case keys coupon_id and target_email;
 * both fields default to null.
 */
package com.zalnelin.bluebird.data.loyalty.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareRewardRequest(
    @SerializedName("coupon_id")
    private val couponId: String? = null,
    @SerializedName("target_email")
    private val targetEmail: String? = null
) : Parcelable
