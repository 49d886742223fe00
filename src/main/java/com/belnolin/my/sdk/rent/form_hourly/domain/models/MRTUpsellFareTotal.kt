/*
 * Carries the total price labels (title, struck-through display, current display and value, all
 * strings) and parcels them as four strings in declaration order.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTUpsellFareTotal(
    val title: String = "", val strikeThroughDisplay: String = "", val display: String = "", val value: String = ""
) : Parcelable {
    /**
     * Reads the four strings in write order. Reordering lines here or in writeToParcel would shift
     * values into the wrong fields, and a null entry throws through !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(strikeThroughDisplay)
            writeString(display)
            writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTUpsellFareTotal> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellFareTotal {
            return MRTUpsellFareTotal(parcel)
        }

        override fun newArray(size: Int): Array<MRTUpsellFareTotal?> {
            return arrayOfNulls(size)
        }
    }
}
