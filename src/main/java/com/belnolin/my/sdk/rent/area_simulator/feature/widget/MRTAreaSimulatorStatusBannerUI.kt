/*
 * Holds four required strings for a status banner, an icon, a message, a background colour and a
 * border colour, and writes them to a Parcel in declaration order so the Parcel constructor can
 * read them back.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTAreaSimulatorStatusBannerUI(
    val icon: String,
    val message: String,
    val backgroundColor: String,
    val borderColor: String
) : MRTWidgetUI, Parcelable {

    /**
     * Each readString is non-null asserted, so a Parcel holding null in any of the four slots
     * makes construction throw; these reads must keep the write order below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(message)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTAreaSimulatorStatusBannerUI> {
            override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorStatusBannerUI {
                return MRTAreaSimulatorStatusBannerUI(parcel)
            }

            override fun newArray(size: Int): Array<MRTAreaSimulatorStatusBannerUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
