/*
 * Pairs bank data with its display model and passes each part of that model to callbacks from the
 * caller, so a view can apply its own, its title's and its icon's styling in one call.
 */
package com.belnolin.my.sdk.shuttle.feature.bank.widget.bank

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class MSTBankWidget(
    @SerialName("data")
    val data: MSTBankData,
    @SerialName("ui")
    val ui: MSTBankUI,
): MFDWidget() {
    /**
     * Runs selfUI, then titleUI, then checkedIconUI, each once and synchronously. It returns
     * nothing and keeps no reference to the callbacks.
     */
    public fun applyWidgetUI(
        selfUI: (MSTBankUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        checkedIconUI: (MFDImageUI) -> Unit,
    ) {
        ui.let { ui ->
            selfUI(ui)
            titleUI(ui.title)
            checkedIconUI(ui.checkedIcon)
        }
    }
}
