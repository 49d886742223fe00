/*
 * Wraps a parcelable, serializable round-trip indicator UI model and passes each part of it to a
 * matching caller-supplied callback.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRoundTripIndicatorWidget(
    val ui: MSTRoundTripIndicatorUI,
) : MFDWidget() {
    /**
     * Callbacks run once each, in order: container, departure icon, departure title, dash line,
     * arrival icon, arrival title.
     */
    fun applyWidgetUI(
        selfUI: (theUI: MFDViewUI) -> Unit,
        departIconUI: (theUI: MFDImageUI) -> Unit,
        departTitleUI: (theUI: MFDTextUI) -> Unit,
        dashLineUI: (theUI: MFDViewUI) -> Unit,
        arrivalIconUI: (theUI: MFDImageUI) -> Unit,
        arrivalTitleUI: (theUI: MFDTextUI) -> Unit,
    ) {
        // The whole ui object serves as the container's MFDViewUI.
        selfUI(ui)
        departIconUI(ui.departIcon)
        departTitleUI(ui.departTitle)
        dashLineUI(ui.dashLine)
        // Arrival callbacks receive the return icon and title fields.
        arrivalIconUI(ui.returnIcon)
        arrivalTitleUI(ui.returnTitle)
    }
}
