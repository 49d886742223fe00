/*
 * Bundles a map UI part and a map data part into one widget that can travel through an Android
 * Parcel, by handing each half to that half's own parcel code.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTAreaSimulatorMapWidget(
    override val ui: MRTAreaSimulatorMapUI,
    override val data: MRTAreaSimulatorMapData
) : MRTWidget<MRTAreaSimulatorMapUI, MRTAreaSimulatorMapData>(), Parcelable {

    constructor(parcel: Parcel) : this(
        MRTAreaSimulatorMapUI.CREATOR.createFromParcel(parcel),
        MRTAreaSimulatorMapData.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    /**
     * Writes ui before data with nothing between them; the Parcel constructor reads in the same
     * order, so reordering either side misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTAreaSimulatorMapWidget> {
            override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorMapWidget {
                return MRTAreaSimulatorMapWidget(parcel)
            }

            override fun newArray(size: Int): Array<MRTAreaSimulatorMapWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
