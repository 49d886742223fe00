/*
 * Four-string display entry written to and read from a Parcel in the order icon, text,
 * description, notes.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet

import android.os.Parcel
import android.os.Parcelable

data class MRTChooseFleetDisplayItem(
    val icon: String,
    val text: String,
    val description: String,
    val notes: String
) : Parcelable {
    /**
     * Every string is asserted non-null, so a null in any of the four slots throws a
     * NullPointerException instead of yielding an item.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * The write order must match the constructor's read order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
        parcel.writeString(description)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseFleetDisplayItem> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetDisplayItem {
            return MRTChooseFleetDisplayItem(parcel)
        }

        override fun newArray(size: Int): Array<MRTChooseFleetDisplayItem?> {
            return arrayOfNulls(size)
        }
    }
}
