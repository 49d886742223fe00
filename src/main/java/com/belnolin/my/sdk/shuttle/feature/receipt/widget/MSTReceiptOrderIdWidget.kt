/*
 * Models a receipt's order-id widget, read from JSON under the key "ui" and parcelable between
 * Android components, and hands each UI part to caller-supplied callbacks so rendering code can
 * style the view, title, value, copy icon and receipt date.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTReceiptOrderIdWidget(
    @SerialName("ui")
    val ui: MSTReceiptOrderIdUI
) : MFDWidget(), Parcelable {

    /**
     * Calls each callback once, synchronously, in the order self, title, value, copy icon, receipt
     * date.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        valueUI: (MFDTextUI) -> Unit,
        copyIconUI: (MFDImageUI) -> Unit,
        receiptDateUI: (MFDTextUI) -> Unit
    ) {
        ui.apply {
            selfUI(ui)
            titleUI(title)
            valueUI(value)
            copyIconUI(copyIcon)
            receiptDateUI(receiptDate)
        }
    }

    @Parcelize
    @Serializable
    data class MSTReceiptOrderIdUI(
        @SerialName("title")
        val title: MFDTextUI,
        @SerialName("value")
        val value: MFDTextUI,
        @SerialName("copy_icon")
        val copyIcon: MFDImageUI,
        @SerialName("receipt_date")
        val receiptDate: MFDTextUI
    ) : MFDViewUI(), Parcelable
}
