/*
 * Groups the toolbar, order id, status, trip, passenger and action-button widget models into one
 * value that kotlinx.serialization can decode and that Parcelize makes Parcelable for passing
 * between Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.MSTOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton.MSTHistoryActionButtonWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTrip.MSTHistoryTripWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTHistoryDetailUI(
    val toolbar: MFDToolbarWidget,
    @SerialName("order_id") val orderId: MSTOrderIdWidget,
    @SerialName("status") val historyStatus: MSTHistoryStatusWidget,
    @SerialName("trip") val historyTrip: MSTHistoryTripWidget,
    val passengers: MSTPassengersWidget,
    @SerialName("action_button") val actionButton: MSTHistoryActionButtonWidget,
) : MFDViewUI()
