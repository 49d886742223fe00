/*
 * Holds a serializable, parcelable failed-order widget and hands its UI parts to caller callbacks
 * as the container, title, description and then refresh button.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.orderFailed

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDOrderFailedWidget(private val ui: MFDOrderFailedUI) :
    MFDWidget() {

    /**
     * The private ui is reachable only through these callbacks, each called once, synchronously,
     * in parameter order.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        refreshButtonUI: (MFDButtonUI) -> Unit
    ) {
        ui.apply {
            // The ui object itself serves as the container view, since MFDOrderFailedUI extends
            // MFDViewUI.
            selfUI(this)
            titleUI(title)
            descUI(desc)
            refreshButtonUI(refreshButton)
        }
    }

    @Parcelize
    @Serializable
    data class MFDOrderFailedUI(
        val title: MFDTextUI,
        val desc: MFDTextUI,
        @SerialName("action") val refreshButton: MFDButtonUI,
    ) : MFDViewUI()
}
