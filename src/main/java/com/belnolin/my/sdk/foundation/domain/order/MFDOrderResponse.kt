/*
 * Holds one page of orders with counts, an outstanding flag and the next cursor, read from
 * next_cursor, and is parcelable for Android.
 */
package com.belnolin.my.sdk.foundation.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDOrderResponse(
    val count: Int,
    @SerialName("has_outstanding")
    val hasOutstanding: Boolean,
    @SerialName("next_cursor")
    val cursorResponse: String,
    val total: Int,
    val orders: List<MFDOrder>,
) : Parcelable
