/*
 * Holds the unpaid-order counter's data together with a private UI description, and can be both
 * serialized and parcelled. Callers never read the UI directly; applyWidgetUI hands each UI part
 * to a callback they supply.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTUnpaidOrderCounterWidget(
    val data: MSTUnpaidOrderCounterData,
    private val ui: MSTUnpaidOrderCounterUI,
) : MFDWidget() {

    /**
     * Invokes each callback exactly once per call, in this order: container, icon, title, minute,
     * second. The container receives the whole ui object as an MFDViewUI.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        minuteUI: (MFDLabelUI) -> Unit,
        secondUI: (MFDLabelUI) -> Unit
    ) {
        selfUI(ui)
        iconUI(ui.icon)
        titleUI(ui.title)
        minuteUI(ui.minute)
        secondUI(ui.second)
    }
}
