/*
 * Holds the data for an order's trip summary in three groups: a schedule line, departure and
 * arrival trip widgets, and a ticket line, each with an icon, title and description.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip.MSTActiveOrderTripWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case, but the ticket title and description come from the bare "title" and
 * "desc" keys, and departure and arrival use their property names; Parcelize also lets instances
 * travel in Android Bundles.
 */
@Parcelize
@Serializable
data class MSTOrderTripInfoUI(
    @SerialName("schedule_icon")
    val scheduleIcon: MFDImageUI,
    @SerialName("schedule_title")
    val scheduleTitle: MFDTextUI,
    @SerialName("schedule_desc")
    val scheduleDesc: MFDTextUI,
    val departure: MSTActiveOrderTripWidget,
    val arrival: MSTActiveOrderTripWidget,
    @SerialName("ticket_icon")
    val ticketIcon: MFDImageUI,
    @SerialName("title")
    val ticketTitle: MFDTextUI,
    @SerialName("desc")
    val ticketDesc: MFDTextUI
): MFDViewUI()
