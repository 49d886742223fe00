package com.belnolin.my.sdk.rent.create_order.domain.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Request model for creating an order.
 */
@Parcelize
data class MRTCreateOrderRequest(
    val sessionId: String,
) : Parcelable
