/*
 * Holds an order-id display model (title text, value text and copy icon) that serializes and
 * parcels, and hands each piece to caller-supplied styling callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTOrderIdWidget(private val ui: MSTOrderIdUI) : MFDWidget() {
    /**
     * Calls the four callbacks once each, in this order: the whole UI as an MFDViewUI, then the
     * title, value and copy icon.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        valueUI: (MFDTextUI) -> Unit,
        copyIconUI: (MFDImageUI) -> Unit
    ) {
        selfUI(ui)
        titleUI(ui.title)
        valueUI(ui.value)
        copyIconUI(ui.copyIcon)
    }

    /**
     * In JSON, copyIcon is read from the key "copy_icon", while title and value keep their
     * property names.
     */
    @Parcelize
    @Serializable
    data class MSTOrderIdUI(
        val title: MFDTextUI,
        val value: MFDTextUI,
        @SerialName("copy_icon") val copyIcon: MFDImageUI,
    ) : MFDViewUI()
}
