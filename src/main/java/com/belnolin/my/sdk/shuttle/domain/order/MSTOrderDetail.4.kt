package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Parcelable and kotlinx Serializable, so the same type can travel in Android bundles and be
 * decoded from payloads.
 */
@Parcelize
@Serializable
data class MSTOrderDetail(
    val id: Long,
) : Parcelable {

    // One fee charged on an order item.
    @Parcelize
    @Serializable
    data class MSTOrderFees(
        val fee: Double,
        val id: Long,
        @SerialName("order_item_id") val orderItemId: Long,
        val type: MFDFeeType,
    ) : Parcelable
}
