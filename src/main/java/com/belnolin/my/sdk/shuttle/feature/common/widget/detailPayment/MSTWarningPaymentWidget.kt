/*
 * Wraps a payment warning's display settings in a widget that can be parcelled and serialized; the
 * settings stay private and reach callers only through applyWidgetUI's callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTWarningPaymentWidget(private val ui: MSTWarningPaymentWidgetUI) : MFDWidget() {

    // Hands the widget's own UI config and its warning message config to the given callbacks
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        warningMessageUI: (MFDTextUI) -> Unit,
    ) {
        ui.also {
            // selfUI gets the whole UI object typed as its MFDViewUI base, so the warning message
            // is handed over separately next.
            selfUI(it)
            warningMessageUI(it.warningMessage)
        }
    }

    /**
     * The warning text is read from the "warning_message" key when deserialized.
     */
    @Parcelize
    @Serializable
    data class MSTWarningPaymentWidgetUI(@SerialName("warning_message") val warningMessage: MFDTextUI) : MFDViewUI()
}
