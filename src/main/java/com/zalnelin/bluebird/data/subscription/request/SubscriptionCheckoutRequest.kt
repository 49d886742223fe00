/*
 * Carries the fields of a subscription checkout, which Gson writes under snake_case JSON keys.
 * Parcelable lets it be passed through an Intent or Bundle. Only appsflyerId may be null, and
 * price is a Long.
 */
package com.zalnelin.bluebird.data.subscription.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionCheckoutRequest(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("promotion_code")
    val promotionCode: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("subscription_id")
    val subscriptionId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("epayment_display_name")
    val paymentDisplay: String,
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("apps_flyer_id")
    val appsflyerId: String?
) : Parcelable
