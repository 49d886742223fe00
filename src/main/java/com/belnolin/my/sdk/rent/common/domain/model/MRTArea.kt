/*
 * Holds one location's place name, ids, code, coordinate, address and category, and writes it to
 * and reads it from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, with the coordinate's own parcel data nested between code
 * and address.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

public data class MRTArea(
    val place: String,
    val externalId: String,
    val code: String,
    val coordinate: MRTCoordinate,
    val address: String,
    val placeCategory: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(place)
        dest.writeString(externalId)
        dest.writeString(code)
        coordinate.writeToParcel(dest, flags)
        dest.writeString(address)
        dest.writeString(placeCategory)
    }

    public companion object CREATOR : Parcelable.Creator<MRTArea> {
        /**
         * The reads follow writeToParcel's order exactly, so a new field must be added at the same
         * position on both sides. Each readString()!! throws if that slot holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): MRTArea = MRTArea(
            place = parcel.readString()!!,
            externalId = parcel.readString()!!,
            code = parcel.readString()!!,
            coordinate = MRTCoordinate.CREATOR.createFromParcel(parcel),
            address = parcel.readString()!!,
            placeCategory = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<MRTArea?> = arrayOfNulls(size)
    }
}
