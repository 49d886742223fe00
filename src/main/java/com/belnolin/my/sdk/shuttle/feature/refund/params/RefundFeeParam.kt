/*
 * Holds a refund fee, serialized under the JSON key refund_fee and parcelable for Android Bundles.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RefundFeeParam(
    @SerialName("refund_fee")
    val refundFee: Double,
) : Parcelable
