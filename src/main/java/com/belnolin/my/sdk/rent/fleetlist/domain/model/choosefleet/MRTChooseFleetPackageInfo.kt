/*
 * Included package text, description and url, written to a Parcel as three strings in that order
 * and read back in the same order by the parcel constructor.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet

import android.os.Parcel
import android.os.Parcelable

data class MRTChooseFleetPackageInfo(
    val text: String,
    val description: String,
    val url: String
) : Parcelable {
    /**
     * A null in any of the three slots fails the non-null assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets callers write MRTChooseFleetPackageInfo.createFromParcel,
     * as the display parcel constructor does.
     */
    companion object CREATOR : Parcelable.Creator<MRTChooseFleetPackageInfo> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetPackageInfo {
            return MRTChooseFleetPackageInfo(parcel)
        }

        override fun newArray(size: Int): Array<MRTChooseFleetPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
