/*
 * Carries two strings for the search widget, a required placeholder and an optional current
 * location, and writes both into a Parcel in declaration order.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTAreaSimulatorSearchUI(
    val placeholder: String,
    val currentLocation: String?
) : MRTWidgetUI, Parcelable {

    /**
     * Reads in the order writeToParcel wrote; placeholder is non-null asserted, so a null in the
     * first slot throws, while a null currentLocation is kept as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeholder)
        parcel.writeString(currentLocation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTAreaSimulatorSearchUI> {
            override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorSearchUI {
                return MRTAreaSimulatorSearchUI(parcel)
            }

            override fun newArray(size: Int): Array<MRTAreaSimulatorSearchUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
