/*
 * Pairs detail payment data with a private UI description, and exposes that UI only through
 * callbacks that the caller supplies. applyWidgetUI calls each of its ten callbacks once in a
 * fixed order: first the whole UI, then its header, payment icon and name, amount, divider, title,
 * both chevron icons and the item list. When parceled, the data is written and then the UI, back
 * to back in one parcel, and createFromParcel reads them in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTDetailPaymentWidget(val data: MSTDetailPaymentData, private val ui: MSTDetailPaymentUI) :
    MFDWidget() {
    /**
     * Because ui is private, these callbacks are the only way outside code reaches its parts. Each
     * callback receives the matching element as it is stored, not a copy made here.
     */
    fun applyWidgetUI(
        selfUI: ((MFDViewUI) -> Unit),
        headerUI: ((MFDTextUI) -> Unit),
        paymentIconUI: ((MFDImageUI) -> Unit),
        paymentNameUI: ((MFDTextUI) -> Unit),
        amountUI: ((MFDTextUI) -> Unit),
        dividerUI: ((MFDViewUI) -> Unit),
        titleUI: ((MFDTextUI) -> Unit),
        chevronIconExpandUI: ((MFDImageUI) -> Unit),
        chevronIconCollapseUI: ((MFDImageUI) -> Unit),
        itemsUI: ((List<MFDFieldWidget>) -> Unit),
    ) {
        // The whole UI object goes to selfUI as an MFDViewUI, before any of its child elements are
        // handed out.
        selfUI(ui)
        headerUI(ui.header)
        paymentIconUI(ui.paymentIcon)
        paymentNameUI(ui.paymentName)
        amountUI(ui.amount)
        dividerUI(ui.divider)
        titleUI(ui.title)
        chevronIconExpandUI(ui.chevronIconExpand)
        chevronIconCollapseUI(ui.chevronIconCollapse)
        // The items go over as a single list in one call, not one call per field.
        itemsUI(ui.items)
    }

    companion object CREATOR : Parcelable.Creator<MSTDetailPaymentWidget> {
        override fun createFromParcel(parcel: Parcel): MSTDetailPaymentWidget {
            // The data must be read before the UI, because writeToParcel writes it first and
            // neither part has a length prefix.
            return MSTDetailPaymentWidget(
                data = MSTDetailPaymentData.createFromParcel(parcel),
                ui = MSTDetailPaymentUI.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MSTDetailPaymentWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }
}
