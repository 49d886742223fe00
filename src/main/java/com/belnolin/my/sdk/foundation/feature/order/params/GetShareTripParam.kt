/*
 * Holds a product type and order ID that can be passed between Android components or encoded as
 * JSON.
 */
package com.belnolin.my.sdk.foundation.feature.order.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are product_type and order_id, and orderId is a Long.
 */
@Parcelize
@Serializable
data class GetShareTripParam(
    @SerialName("product_type")
    val productType: String,
    @SerialName("order_id")
    val orderId: Long
) : Parcelable
