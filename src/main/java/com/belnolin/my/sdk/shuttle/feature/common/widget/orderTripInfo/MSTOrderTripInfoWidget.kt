/*
 * Wraps trip data together with a private UI description; outside code can only reach that UI
 * through applyWidgetUI, which hands each sub-element to the matching caller-supplied function.
 * Both properties belong to a parcelable, serializable data class, so they are passed or stored
 * together as one value.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip.MSTActiveOrderTripWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTOrderTripInfoWidget(
    val data: MSTOrderTripInfoData,
    private val ui: MSTOrderTripInfoUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        scheduleIconUI: (MFDImageUI) -> Unit,
        scheduleTitleUI: (MFDTextUI) -> Unit,
        scheduleDescUI: (MFDTextUI) -> Unit,
        departureUI: (MSTActiveOrderTripWidget) -> Unit,
        arrivalUI: (MSTActiveOrderTripWidget) -> Unit,
        ticketIconUI: (MFDImageUI) -> Unit,
        ticketTitleUI: (MFDTextUI) -> Unit,
        ticketDescUI: (MFDTextUI) -> Unit
    ) {
        // Inside apply, this is the UI object, so selfUI receives the whole container; each
        // callback then runs once, synchronously, in the listed order: schedule, departure,
        // arrival, ticket.
        ui.apply {
            selfUI(this)
            scheduleIconUI(scheduleIcon)
            scheduleTitleUI(scheduleTitle)
            scheduleDescUI(scheduleDesc)
            departureUI(departure)
            arrivalUI(arrival)
            ticketIconUI(ticketIcon)
            ticketTitleUI(ticketTitle)
            ticketDescUI(ticketDesc)
        }
    }
}
