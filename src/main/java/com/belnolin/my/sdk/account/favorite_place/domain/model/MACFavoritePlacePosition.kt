/*
 * Pairs a favourite's id with a position and parcels them as a string followed by an int, which
 * CREATOR reads back in the same order.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.model

import android.os.Parcel
import android.os.Parcelable

public data class MACFavoritePlacePosition(
    public val id: String,
    public val position: Int
): Parcelable {
    public companion object CREATOR : Parcelable.Creator<MACFavoritePlacePosition> {
        /**
         * A null id read from the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): MACFavoritePlacePosition = MACFavoritePlacePosition(
            id = parcel.readString()!!,
            position = parcel.readInt()
        )

        override fun newArray(size: Int): Array<out MACFavoritePlacePosition?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(position)
    }
}
