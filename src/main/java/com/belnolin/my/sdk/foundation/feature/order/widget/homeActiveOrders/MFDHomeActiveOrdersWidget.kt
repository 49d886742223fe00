package com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A specialization of [MFDWidget] for the active orders section of the home screen.
 * It shows a title, a "more" link and a single [MFDActiveOrderCardWidget].
 */
@Serializable
@Parcelize
data class MFDHomeActiveOrdersWidget(
    @SerialName("ui")
    private val ui: MFDHomeActiveOrdersUI
) : MFDWidget() {

    /**
     * Hands each part of the private ui to a caller-supplied callback, so callers can style the
     * section without reading ui directly. Each callback runs exactly once, in this order.
     */
    fun applyWidgetUI(
        selfUI: (UI: MFDViewUI) -> Unit,
        titleUI: (UI: MFDTextUI) -> Unit,
        moreLinkUI: (UI: MFDTextUI) -> Unit,
        orderUI: (UI: MFDActiveOrderCardWidget) -> Unit
    ) {
        // The whole section UI goes first; it is passed as MFDViewUI because MFDHomeActiveOrdersUI
        // extends it.
        selfUI.invoke(ui)
        titleUI.invoke(ui.title)
        moreLinkUI.invoke(ui.moreLink)
        orderUI.invoke(ui.order)
    }

    /**
     * The SerialName keys are the payload field names. Renaming a Kotlin property is harmless, but
     * changing a key breaks decoding.
     */
    @Serializable
    @Parcelize
    data class MFDHomeActiveOrdersUI(
        /**
         * The title of the active orders section.
         */
        @SerialName("title")
        val title: MFDTextUI,
        /**
         * The "more" link of the active orders section.
         */
        @SerialName("more_link")
        val moreLink: MFDTextUI,
        /**
         * The active order.
         */
        @SerialName("order")
        val order: MFDActiveOrderCardWidget
    ) : MFDViewUI()
}
