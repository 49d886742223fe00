/*
 * Describes one refund reason as an integer id plus two text fields, mapped from JSON keys and
 * passable as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.domain.refund

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundReason(
    @SerialName("desc")
    val desc: String,
    @SerialName("id")
    val id: Int,
    @SerialName("reason")
    val reason: String
): Parcelable
