/*
 * Holds the created order's identifiers and product type, and is Parcelable so it can be passed
 * between Android components.
 */
package com.belnolin.my.sdk.rent.create_order.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTCreateOrderResult(
    val orderBookingId: String,
    val orderId: Long,
    val productType: String,
) : Parcelable
