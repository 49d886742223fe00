/*
 * Pairs a text with a strikethrough flag and copies both into a Parcel as a string followed by an
 * int flag; the Creator reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetListItemDescription(val text: String, val isStrikethrough: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(if (isStrikethrough) 1 else 0)
    }

    class Creator : Parcelable.Creator<MRTFleetListItemDescription> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListItemDescription =
            MRTFleetListItemDescription(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<MRTFleetListItemDescription?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListItemDescription> = Creator()
    }
}
