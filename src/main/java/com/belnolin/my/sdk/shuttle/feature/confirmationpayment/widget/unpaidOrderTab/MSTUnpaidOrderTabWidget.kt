/*
 * Wraps the unpaid-order tab's UI model in a widget that can be parcelled and serialized, and lets
 * callers style it and its service, trip-info and passengers sub-widgets in one call.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderService.MSTOrderServiceWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderTripInfo.MSTOrderTripInfoWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTUnpaidOrderTabWidget(
    val ui: MSTUnpaidOrderTabUI
) : MFDWidget() {
    /**
     * Each lambda runs with its target as receiver, in a fixed order: the tab itself, service,
     * trip info, then passengers.
     */
    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        serviceUI: MSTOrderServiceWidget.() -> Unit,
        tripInfoUI: MSTOrderTripInfoWidget.() -> Unit,
        passengersUI: MSTPassengersWidget.() -> Unit
    ) {
        // Compiles because the tab's UI model is an MFDViewUI.
        ui.selfUI()
        ui.service.serviceUI()
        ui.tripInfo.tripInfoUI()
        ui.passengers.passengersUI()
    }
}
