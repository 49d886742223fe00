/*
 * Pairs a progress UI and its data into one Parcelable widget. writeToParcel hands the same parcel
 * to the ui part first and then to the data part, and createFromParcel calls each part's CREATOR
 * in that same order.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTCreateOrderProgressWidget(
    override val ui: MRTCreateOrderProgressUI,
    override val data: MRTCreateOrderProgressData
) : MRTWidget<MRTCreateOrderProgressUI, MRTCreateOrderProgressData>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCreateOrderProgressWidget> {
            override fun createFromParcel(source: Parcel): MRTCreateOrderProgressWidget {
                // The read order must mirror writeToParcel: the UI fields come before the data
                // fields in the parcel, so swapping these two reads would misread both.
                return MRTCreateOrderProgressWidget(
                    ui = MRTCreateOrderProgressUI.CREATOR.createFromParcel(source),
                    data = MRTCreateOrderProgressData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTCreateOrderProgressWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
