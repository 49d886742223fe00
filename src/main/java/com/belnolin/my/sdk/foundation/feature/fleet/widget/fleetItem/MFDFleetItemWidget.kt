/*
 * Pairs a fleet item's data with its MFDFleetItemUI, keeping both private, so callers reach the UI
 * only through the callbacks of applyWidgetUI.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.fleetItem

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDFleetItemWidget(
    private val data: MFDFleetItemData,
    private val ui: MFDFleetItemUI
) : MFDWidget() {
    /**
     * Runs selfUI on the whole UI object first, then imageUI on its image, each once and in that
     * order.
     */
    fun applyWidgetUI(selfUI: (MFDViewUI) -> Unit, imageUI: (MFDImageUI) -> Unit) {
        ui.apply {
            selfUI(this)
            imageUI(image)
        }
    }
}
