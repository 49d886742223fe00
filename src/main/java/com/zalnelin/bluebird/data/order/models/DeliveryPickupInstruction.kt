/*
 * Pairs a pickup instruction with a packet type and parcels them as two strings, pickup
 * instruction first.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable

data class DeliveryPickupInstruction(
        val pickupInstruction: String,
        val packetType: String
) : Parcelable {
    /**
     * Both fields are non-null, so the !! throws a NullPointerException if the parcel holds a null
     * string at either position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickupInstruction)
        parcel.writeString(packetType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPickupInstruction> {
        override fun createFromParcel(parcel: Parcel): DeliveryPickupInstruction {
            return DeliveryPickupInstruction(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryPickupInstruction?> {
            return arrayOfNulls(size)
        }
    }
}
