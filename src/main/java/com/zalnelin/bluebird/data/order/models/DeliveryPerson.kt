/*
 * Holds a delivery party's name and phone, mapped from JSON keys by Gson and passed between
 * components as a Parcelable; both fields may be null and are parcelled as two strings in
 * declaration order.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryPerson(
        @SerializedName("name")
        val name: String?,
        @SerializedName("phone")
        val phone: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString())

    /**
     * Write order must match the parcel constructor's two reads, name first and then phone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPerson> {
        override fun createFromParcel(parcel: Parcel): DeliveryPerson {
            return DeliveryPerson(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPerson?> {
            return arrayOfNulls(size)
        }
    }
}
