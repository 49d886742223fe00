/*
 * Models a confirmation-payment page, read from JSON and passable as a Parcelable, whose UI holds
 * a toolbar and two buttons, and hands each piece to caller-supplied callbacks so a screen can
 * configure itself.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.page

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTConfirmationPaymentPage(
    @SerialName("ui")
    private val ui: MSTConfirmationPaymentUI
) : MFDPage() {

    /**
     * Calls the four callbacks in a fixed order: the whole UI first, then toolbar, left button and
     * right button. The private ui is exposed only through this method.
     */
    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        leftButtonUI: (MFDButtonUI) -> Unit,
        rightButtonUI: (MFDButtonUI) -> Unit
    ) {
        selfUI.invoke(ui)
        toolbarUI.invoke(ui.toolbar)
        leftButtonUI.invoke(ui.leftButton)
        rightButtonUI.invoke(ui.rightButton)
    }

    @Parcelize
    @Serializable
    data class MSTConfirmationPaymentUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("left_button")
        val leftButton: MFDButtonUI,
        @SerialName("right_button")
        val rightButton: MFDButtonUI
    ) : MFDViewUI()
}
