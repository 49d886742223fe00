/*
 * Pairs a seat number with its price; serialization uses the key seat_number, and a Parcel carries
 * the pair as an Int followed by a Double.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTPriceSeat(
    @SerialName(value = "seat_number")
    val seatNumber: Int,
    val price: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two values are written as primitives in this order; reading them in the other order
     * would misread the bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(seatNumber)
        dest.writeDouble(price)
    }

    class Creator : Parcelable.Creator<MSTPriceSeat> {
        /**
         * The reads mirror the write order and need no null check, so seat 12 priced 150.0 comes
         * back as seat 12 priced 150.0.
         */
        override fun createFromParcel(parcel: Parcel): MSTPriceSeat {
            return MSTPriceSeat(
                seatNumber = parcel.readInt(),
                price = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MSTPriceSeat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTPriceSeat> = Creator()
    }
}
