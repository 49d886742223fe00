/*
 * Holds a parcelable, serializable MSTHistoryTripUI and gives each of its parts to callbacks
 * supplied by the caller, so a view can bind the root, title, status, detail and label in one
 * call.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyTrip

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail.MSTHistoryTripDetailWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTHistoryTripWidget(
    private val ui: MSTHistoryTripUI
) : MFDWidget() {

    /**
     * Each callback runs once, synchronously, in parameter order.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        statusUI: (MFDTextUI) -> Unit,
        detailUI: (MSTHistoryTripDetailWidget) -> Unit,
        labelUI: (MFDLabelUI) -> Unit
    ) {
        // The whole ui is passed as the root view model, so MSTHistoryTripUI must be an MFDViewUI.
        selfUI(ui)
        titleUI(ui.title)
        statusUI(ui.status)
        detailUI(ui.detail)
        labelUI(ui.label)
    }
}
