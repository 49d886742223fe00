/*
 * Holds refund figures for an order item, mapped from snake_case JSON keys by
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.domain.refund

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundConfirmation(
    @SerialName("order_item") val orderItem: Long,
    @SerialName("refund_amount") val refundAmount: Double,
    @SerialName("refund_fee") val refundFee: Double,
    @SerialName("ticket_price") val ticketPrice: Double,
    @SerialName("total_passenger") val totalPassenger: Int,
    @SerialName("total_ticket_price") val totalTicketPrice: Double
): Parcelable {

    companion object {
        /**
         * Returns a new instance on each call with every amount and count zero, for use as a
         * default value.
         */
        fun EMPTY(): MSTRefundConfirmation {
            return MSTRefundConfirmation(0, 0.0, 0.0, 0.0, 0, 0.0)
        }
    }
}
