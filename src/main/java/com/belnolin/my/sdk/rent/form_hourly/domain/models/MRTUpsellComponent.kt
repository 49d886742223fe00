/*
 * Fare line made Parcelable by hand rather than through Parcelize. writeToParcel and the private
 * constructor must keep the same order of five strings, id first and value last, or the values
 * would land in the wrong properties when read back.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One fare line of the upsell fleet, in the same layout as MRTUpsellFareTotal with an id first.
 */
data class MRTUpsellComponent(
    val id: String = "", val title: String = "", val strikeThroughDisplay: String = "", val display: String = "", val value: String = ""
) : Parcelable {
    /**
     * Each read is forced non-null with !!, so a parcel holding a null string at any of these
     * positions throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeString(strikeThroughDisplay)
            writeString(display)
            writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Android Parcelable machinery finds the creator under the name it
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<MRTUpsellComponent> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellComponent = MRTUpsellComponent(parcel)

        override fun newArray(size: Int): Array<MRTUpsellComponent?> = arrayOfNulls(size)
    }
}
