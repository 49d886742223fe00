/*
 * Wraps one related order id, serialized under the key "related_order_id" and parcelable through
 * Parcelize for Android bundles.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GetActiveOrderRelatedParam(
    @SerialName("related_order_id")
    val relatedOrderId: Long
) : Parcelable
