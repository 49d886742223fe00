/*
 * Combines status UI text and status data into one Parcelable widget. writeToParcel appends the UI
 * part and then the data part to the same parcel, and createFromParcel rebuilds them with their
 * own CREATORs in that order.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTCreateOrderStatusWidget(
    override val ui: MRTCreateOrderStatusUI,
    override val data: MRTCreateOrderStatusData
) : MRTWidget<MRTCreateOrderStatusUI, MRTCreateOrderStatusData>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCreateOrderStatusWidget> {
            override fun createFromParcel(source: Parcel): MRTCreateOrderStatusWidget {
                // Each nested CREATOR reads exactly the strings its own writeToParcel wrote: two
                // for the UI and one for the data. This leaves the parcel positioned at the data
                // part once the UI has been read.
                return MRTCreateOrderStatusWidget(
                    ui = MRTCreateOrderStatusUI.CREATOR.createFromParcel(source),
                    data = MRTCreateOrderStatusData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTCreateOrderStatusWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
