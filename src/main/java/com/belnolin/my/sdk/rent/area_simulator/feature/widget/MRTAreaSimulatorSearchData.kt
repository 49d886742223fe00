/*
 * Holds a single search-mode flag as widget data and flattens it to one int in a Parcel so that it
 * can be restored later.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTAreaSimulatorSearchData(
    val isSearching: Boolean
) : MRTWidgetData, Parcelable {

    /**
     * Any nonzero int reads back as true, so the 1 or 0 written below round-trips; for example, 1
     * gives isSearching = true.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSearching) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTAreaSimulatorSearchData> {
            override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorSearchData {
                return MRTAreaSimulatorSearchData(parcel)
            }

            override fun newArray(size: Int): Array<MRTAreaSimulatorSearchData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
