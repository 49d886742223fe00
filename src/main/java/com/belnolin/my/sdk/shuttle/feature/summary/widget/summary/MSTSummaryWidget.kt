/*
 * Pairs summary data with a private UI description that callers can reach only through the
 * applyWidgetUI callbacks. The class can be parcelled and serialized with kotlinx.serialization,
 * so the data and its styling move together.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summary

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.labelPolicy.MSTSummaryScheduleAndRefundPolicyWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail.MSTSummaryOrderDetailWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail.MSTSummaryPassengerDetailWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryWidget(
    val data: MSTSummaryData,
    private val ui: MSTSummaryUI
) : MFDWidget() {

    /**
     * Calls each callback exactly once, synchronously and in the listed order, starting with the
     * container view itself, so styling for the whole summary is applied before its parts.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        orderDetailUI: (MSTSummaryOrderDetailWidget) -> Unit,
        passengerDetailUI: (MSTSummaryPassengerDetailWidget?) -> Unit,
        passengerDetailImmutableUI: (MSTPassengersWidget?) -> Unit,
        scheduleRefundPolicyUI: (MSTSummaryScheduleAndRefundPolicyWidget) -> Unit,
        actionButtonUI: (MFDButtonUI) -> Unit
    ) {
        selfUI.invoke(ui)
        orderDetailUI.invoke(ui.orderDetail)
        // Both passenger-detail callbacks may receive null, so their handlers must cope with a
        // missing section.
        passengerDetailUI.invoke(ui.passengerDetail)
        passengerDetailImmutableUI.invoke(ui.passengerDetailImmutable)
        scheduleRefundPolicyUI.invoke(ui.scheduleRefundPolicy)
        actionButtonUI.invoke(ui.actionButton)
    }
}
