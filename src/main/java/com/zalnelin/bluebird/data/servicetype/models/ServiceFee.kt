/*
 * Describes one fee for a service (id, amount, name, type and a free-of-charge flag), parsed from
 * JSON by Gson and passed between components as a Parcelable. The nullable Int, Double and Boolean
 * each go through a 0/1 presence flag, while the two strings are written directly. The read order
 * in the constructor mirrors the write order.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceFee(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("fee")
        val fee: Double? = null,
        @SerializedName("fee_name")
        val feeName: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("is_free_of_charge")
        val isFreeOfCharge: Boolean? = null
) : Parcelable {

    /**
     * The last argument reads two ints: a presence flag, then 1 or 0, which becomes true or false.
     * So isFreeOfCharge = false is written as 1, 0 and reads back as false, not null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fee)
        }
        parcel.writeString(feeName)
        parcel.writeString(type)
        if (isFreeOfCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreeOfCharge) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceFee> {
        override fun createFromParcel(parcel: Parcel): ServiceFee {
            return ServiceFee(parcel)
        }

        override fun newArray(size: Int): Array<ServiceFee?> {
            return arrayOfNulls(size)
        }
    }
}
