/*
 * Holds one fare line as five strings and copies them to and from a Parcel, where MRTFare places
 * each one inline after its count.
 */
package com.belnolin.my.sdk.rent.common.domain.model.fare

import android.os.Parcel
import android.os.Parcelable

data class MRTFareComponent(
    val id: String,
    val title: String,
    val strikeThroughDisplay: String,
    val display: String,
    val value: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel strings carry no names, so this write order must match the read order in
     * createFromParcel field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(strikeThroughDisplay)
        dest.writeString(display)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<MRTFareComponent> {
        /**
         * Each !! throws if a null string comes back, so every field is expected to have been
         * written as non-null.
         */
        override fun createFromParcel(parcel: Parcel): MRTFareComponent {
            return MRTFareComponent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFareComponent?> {
            return arrayOfNulls(size)
        }
    }
}
