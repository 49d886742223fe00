/*
 * Bundles the booking, car, pickup, promo and payment choices of a ride order and writes them into
 * a Parcel. Six of the fields are strings and one is an int; createFromParcel reads them back in
 * the same order.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRDOrderRequest(
    val bookingType: String,
    val serviceTypeId: Int,
    val carType: String,
    val pickupTime: String,
    val promoCode: String,
    val paymentType: String,
    val paymentIdentifier: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookingType)
        // The only non-string field sits second, so the read side must call readInt at that same
        // position.
        dest.writeInt(serviceTypeId)
        dest.writeString(carType)
        dest.writeString(pickupTime)
        dest.writeString(promoCode)
        dest.writeString(paymentType)
        dest.writeString(paymentIdentifier)
    }

    companion object CREATOR : Parcelable.Creator<MRDOrderRequest> {
        override fun createFromParcel(parcel: Parcel): MRDOrderRequest {
            // A read order that differs from writeToParcel would shift every later string into the
            // wrong field without any error.
            return MRDOrderRequest(
                bookingType = parcel.readString()!!,
                serviceTypeId = parcel.readInt(),
                carType = parcel.readString()!!,
                pickupTime = parcel.readString()!!,
                promoCode = parcel.readString()!!,
                paymentType = parcel.readString()!!,
                paymentIdentifier = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MRDOrderRequest?> = arrayOfNulls(size)
    }
}
