/*
 * Wraps one MSTInquiryAreaUI as a widget that can move through kotlinx serialization and through
 * an Android Parcel. The Parcel format is entirely the UI object's own: writeToParcel hands the
 * parcel to the UI, and CREATOR reads it back with MSTInquiryAreaUI.CREATOR, so those two must
 * stay symmetric. applyWidgetUI lets a caller render the area by passing the whole UI and then
 * each of its sub-parts to a matching callback.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.area

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTInquiryAreaWidget(private val ui: MSTInquiryAreaUI) : MFDWidget() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MSTInquiryAreaWidget> = object : Parcelable.Creator<MSTInquiryAreaWidget> {

            override fun createFromParcel(parcel: Parcel): MSTInquiryAreaWidget {
                // Reads nothing itself, so the parcel must hold exactly what MSTInquiryAreaUI
                // wrote.
                return MSTInquiryAreaWidget(ui = MSTInquiryAreaUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MSTInquiryAreaWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        departureUI: (MFDFormFieldWidget) -> Unit,
        arrivalUI: (MFDFormFieldWidget) -> Unit,
        switchUI: (MFDImageUI) -> Unit,
        infoTextUI: (MFDTextUI) -> Unit,
        infoIconUI: (MFDImageUI) -> Unit
    ) {
        // The whole UI is also passed to selfUI as an MFDViewUI, so MSTInquiryAreaUI must stay a
        // subtype of it.
        val currentUI = ui

        // Apply the UI to the widget itself and to each subcomponent
        selfUI(currentUI)
        // Callbacks run synchronously, once each, in this fixed order.
        departureUI(currentUI.departure)
        arrivalUI(currentUI.arrival)
        switchUI(currentUI.switch)
        infoTextUI(currentUI.infoText)
        infoIconUI(currentUI.infoIcon)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
