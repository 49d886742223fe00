/*
 * Describes one seat assignment: a passenger, a vessel seat and a seat price, each optional,
 * mapped from JSON and carried in an Android Parcel. Each field is written as an int flag, 0 for
 * null and 1 for present, followed by the value only when present.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTSeatAssigned(
    val passenger: Int? = null,
    @SerialName("vessel_seat")
    val vesselSeat: Int? = null,
    @SerialName("seat_price")
    val seatPrice: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Without the flag, a null could not be told apart from a real value on reading.
        if (this.passenger == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.passenger)
        }

        if (this.vesselSeat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.vesselSeat)
        }

        if (this.seatPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.seatPrice)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTSeatAssigned> = Creator()
    }

    class Creator : Parcelable.Creator<MSTSeatAssigned> {
        override fun createFromParcel(parcel: Parcel): MSTSeatAssigned {
            // Kotlin evaluates the named arguments in written order, so each flag and value is
            // read in the sequence writeToParcel wrote them. Example: passenger null, seat 12,
            // price 5.0 writes 0, 1, 12, 1, 5.0.
            return MSTSeatAssigned(
                passenger = if (parcel.readInt() == 0) null else parcel.readInt(),
                vesselSeat = if (parcel.readInt() == 0) null else parcel.readInt(),
                seatPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MSTSeatAssigned?> {
            return arrayOfNulls(size)
        }
    }
}
