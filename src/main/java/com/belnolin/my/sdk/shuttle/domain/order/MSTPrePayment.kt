/*
 * Holds a payment's method details and a trip purpose, decoded from snake_case JSON keys and
 * passable between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of the six keys is missing.
 */
@Parcelize
@Serializable
data class MSTPrePayment(
    @SerialName("payment_id")
    val paymentId: Long,

    @SerialName("payment_method")
    val paymentMethod: String,

    @SerialName("payment_identifier")
    val paymentIdentifier: String,

    @SerialName("payment_display_name")
    val paymentDisplayName: String,

    @SerialName("payment_method_icon")
    val paymentMethodIcon: String,

    @SerialName("trip_purpose")
    val tripPurpose: String
) : Parcelable
