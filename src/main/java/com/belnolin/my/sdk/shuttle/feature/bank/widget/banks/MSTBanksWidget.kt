package com.belnolin.my.sdk.shuttle.feature.bank.widget.banks

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Widget that holds the [MSTBanksUI] of a list of banks.
 */
@Parcelize
@Serializable
data class MSTBanksWidget(
    @SerialName("ui")
    val ui: MSTBanksUI
) : MFDWidget() {

    /** Passes this widget's UI to [selfUI] and its bank items to [itemsUI]. */
    fun applyWidgetUI(selfUI: (MSTBanksUI) -> Unit, itemsUI: (List<MSTBankWidget>) -> Unit) {
        // Reads ui once, so both callbacks get the same object and its items.
        val backupUI = this.ui
        // selfUI always runs before itemsUI; if it throws, itemsUI never runs.
        selfUI.invoke(backupUI)
        itemsUI.invoke(backupUI.items)
    }
}
