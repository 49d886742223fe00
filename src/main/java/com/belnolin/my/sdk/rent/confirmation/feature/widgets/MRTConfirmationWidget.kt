/*
 * Pairs a confirmation screen's UI and data into one widget, writing both into a single Parcel
 * back to back, UI first. Creator rebuilds it by reading the UI through MRTConfirmationUI.CREATOR
 * and then the data through MRTConfirmationData.CREATOR from the position where the UI ended.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTConfirmationWidget(
    override val ui: MRTConfirmationUI,
    override val data: MRTConfirmationData
) : MRTWidget<MRTConfirmationUI, MRTConfirmationData>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTConfirmationWidget> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationWidget {
            // The read order has to match writeToParcel, since both parts share one sequential
            // parcel with no separators between them.
            return MRTConfirmationWidget(
                MRTConfirmationUI.CREATOR.createFromParcel(parcel),
                MRTConfirmationData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Stable
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationWidget> = Creator()
    }
}
