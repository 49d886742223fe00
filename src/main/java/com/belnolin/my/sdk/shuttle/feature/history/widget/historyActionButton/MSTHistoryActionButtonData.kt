/*
 * Carries an order id and e-ticket URL, decoded from JSON keys order_id and e_ticket_url and
 * passable between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTHistoryActionButtonData(
    @SerialName("order_id")
    val orderId: Long,
    @SerialName("e_ticket_url")
    val eTicketUrl: String,
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
}
