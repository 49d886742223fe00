/*
 * Pairs the pay button's UI part with its data part so the whole button travels through an Android
 * Parcel as one record, UI fields then data fields.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationPayButtonWidget(
    override val ui: MRTConfirmationPayButtonUI,
    override val data: MRTConfirmationPayButtonData
) : MRTWidget<MRTConfirmationPayButtonUI, MRTConfirmationPayButtonData>() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPayButtonWidget> = object : Parcelable.Creator<MRTConfirmationPayButtonWidget> {
            // Reads UI before data from the same parcel, mirroring writeToParcel; the data part
            // therefore starts right after the three UI strings.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationPayButtonWidget(
                MRTConfirmationPayButtonUI.CREATOR.createFromParcel(parcel),
                MRTConfirmationPayButtonData.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPayButtonWidget>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
