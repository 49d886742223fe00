/*
 * Keeps its MSTScheduleContainerUI private and exposes it only through applyWidgetUI, which hands
 * the container, then its list, then its empty widget to three caller callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleEmpty.MSTScheduleEmptyWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleList.MSTScheduleListWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTScheduleContainerWidget(
    @SerialName("ui")
    private val ui: MSTScheduleContainerUI
) : MFDWidget() {
    /**
     * Each callback runs once, synchronously, in parameter order, so state set in selfUI is ready
     * for listUI and emptyUI.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        listUI: (MSTScheduleListWidget) -> Unit,
        emptyUI: (MSTScheduleEmptyWidget) -> Unit
    ) {
        ui.apply {
            // Passes the container UI itself, typed as its MFDViewUI supertype.
            selfUI(this)
            listUI(list)
            emptyUI(empty)
        }
    }
}
