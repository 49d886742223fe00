package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Who actually handed over or received a delivery, as the driver records it: a name and up to two
 * photos taken at the hand-over.
 */
data class DeliveryActualPerson(
        @SerializedName("name")
        val name: String?,
        @SerializedName("photo_url_1")
        val photoUrl1: String?,
        @SerializedName("photo_url_2")
        val photoUrl2: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photoUrl1)
        parcel.writeString(photoUrl2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryActualPerson> {
        override fun createFromParcel(parcel: Parcel): DeliveryActualPerson {
            return DeliveryActualPerson(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryActualPerson?> {
            return arrayOfNulls(size)
        }
    }
}
