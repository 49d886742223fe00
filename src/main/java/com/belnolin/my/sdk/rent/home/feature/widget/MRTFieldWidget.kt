/*
 * Flattens a widget made of a UI part and a data part into a parcel and rebuilds it. Each part
 * writes and reads its own fields through its CREATOR.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFieldWidget(
        override val ui: MRTFieldWidgetUI,
        override val data: MRTFieldWidgetData
): MRTWidget<MRTFieldWidgetUI, MRTFieldWidgetData>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parts sit back to back with no marker between them, so the UI part must come first
        // both here and in createFromParcel.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFieldWidget> = object : Parcelable.Creator<MRTFieldWidget> {

            override fun createFromParcel(parcel: Parcel): MRTFieldWidget {
                return MRTFieldWidget(
                        MRTFieldWidgetUI.CREATOR.createFromParcel(parcel),
                        MRTFieldWidgetData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTFieldWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
