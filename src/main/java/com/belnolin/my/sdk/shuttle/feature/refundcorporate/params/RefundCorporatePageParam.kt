/*
 * Carries a corporate refund page's order ID, serialized under the key order_id and parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.refundcorporate.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RefundCorporatePageParam(
    @SerialName("order_id") val orderId: Long
) : Parcelable
