/*
 * Holds a serializable, parcelable widget that pairs public data with private styling. Callers
 * cannot read the styling directly and receive it only through the applyWidgetUI callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTActiveOrderRescheduleUnavailableWidget internal constructor(
    val data: MSTActiveOrderRescheduleUnavailableData,
    private val ui: MSTActiveOrderRescheduleUnavailableUI
) : MFDWidget() {

    /**
     * Passes the widget's own style, then the icon style, then the description style to the three
     * callbacks, in that order, once each.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
    ) {
        selfUI.invoke(ui)
        iconUI.invoke(ui.icon)
        descUI.invoke(ui.desc)
    }
}
