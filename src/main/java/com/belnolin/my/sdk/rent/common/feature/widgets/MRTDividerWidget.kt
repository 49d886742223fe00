/*
 * Parcels a divider widget by handing the whole job to its UI model, so the widget's parcel bytes
 * are exactly those of MRTDividerWidgetUI.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTDividerWidget(override val ui: MRTDividerWidgetUI) :
    MRTBaseWidget<MRTDividerWidgetUI>() {

    /**
     * Writes no fields of its own, so CREATOR must read back the same layout that the UI model
     * wrote.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDividerWidget> = object : Parcelable.Creator<MRTDividerWidget> {
            override fun createFromParcel(parcel: Parcel): MRTDividerWidget {
                return MRTDividerWidget(MRTDividerWidgetUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MRTDividerWidget?> = arrayOfNulls(size)
        }
    }
}
