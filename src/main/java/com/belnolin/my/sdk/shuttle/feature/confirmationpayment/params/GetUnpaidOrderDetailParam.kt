/*
 * Holds a group ID and an optional payment ID that can be sent in a Parcel or as JSON.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Leaving out paymentId gives null, so a group ID alone can build this value.
 */
@Parcelize
@Serializable
data class GetUnpaidOrderDetailParam(
    @SerialName(value = "group_id") val groupId: Long,
    @SerialName(value = "payment_id") val paymentId: Long? = null,
) : Parcelable
