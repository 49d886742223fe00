/*
 * A parcelable, serializable widget pairs refund policy data with a private UI description and
 * exposes that UI only through applyWidgetUI, which passes the UI, its icon and its title text
 * parts to caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundPolicyWidget(
    val data: MSTRefundPolicyData,
    private val ui: MSTRefundPolicyUI
) : MFDWidget() {

    /**
     * Each callback is invoked once, synchronously, in a fixed order: selfUI, then iconUI, then
     * spannableTitleUI.
     */
    fun applyWidgetUI(
        selfUI: (ui: MSTRefundPolicyUI) -> Unit,
        iconUI: (ui: MFDImageUI) -> Unit,
        spannableTitleUI: (List<MFDTextUI>) -> Unit
    ) {
        ui.let { ui ->
            selfUI(ui)
            iconUI(ui.icon)
            spannableTitleUI(ui.spannableTitle)
        }
    }
}
