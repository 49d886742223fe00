/*
 * Hand-written Parcelable for an item with an integer id and two name strings. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileadditional

import android.os.Parcel
import android.os.Parcelable

data class AdditionalData(
    var id: Int,
    var nameId: String,
    var nameEn: String
) : Parcelable {
    /**
     * Reads id, nameId and nameEn in the order writeToParcel writes them. Each !! throws if a
     * string reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameId)
        parcel.writeString(nameEn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdditionalData> {
        override fun createFromParcel(parcel: Parcel): AdditionalData = AdditionalData(parcel)
        override fun newArray(size: Int): Array<AdditionalData?> = arrayOfNulls(size)
    }
}
