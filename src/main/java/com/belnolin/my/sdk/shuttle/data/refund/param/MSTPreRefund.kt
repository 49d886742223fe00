/*
 * Pre-refund payload holding the reason, the order id and the payout bank details, serializable to
 * JSON and passable as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.data.refund.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPreRefund(
    @SerialName("reason_id")
    var reasonId: Int,
    var reason: String,
    @SerialName("order_id")
    var orderId: Long,
    var payment: MSTPreRefundPayment
) : Parcelable {
    companion object {
        /**
         * Being a function, each call builds a new object, so changing one copy's var fields never
         * affects another caller.
         */
        fun EMPTY() = MSTPreRefund(
            reasonId = 0,
            reason = "",
            orderId = 0,
            payment = MSTPreRefundPayment(
                bankId = 0,
                bank = "",
                accountNumber = "",
                accountName = ""
            )
        )
    }
}
