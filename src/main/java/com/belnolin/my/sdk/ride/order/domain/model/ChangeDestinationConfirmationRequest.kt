/*
 * Holds an order's current position together with a new drop-off address and its coordinates, and
 * writes them into an Android Parcel one field at a time. createFromParcel rebuilds the request by
 * reading the same seven fields in the same order, so the write and read sides must always change
 * together.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.business.enums.MBBProductType

@Stable
data class ChangeDestinationConfirmationRequest(
    val orderId: Long,
    val productType: MBBProductType,
    val currentLatitude: Double,
    val currentLongitude: Double,
    val newDropOffAddress: String,
    val newDropOffLatitude: Double,
    val newDropOffLongitude: Double
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(orderId)
        // The product type is stored as its enum constant name and read back with valueOf, so a
        // stored name that no longer matches a constant makes reading throw
        // IllegalArgumentException.
        writeString(productType.name)
        writeDouble(currentLatitude)
        writeDouble(currentLongitude)
        writeString(newDropOffAddress)
        writeDouble(newDropOffLatitude)
        writeDouble(newDropOffLongitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChangeDestinationConfirmationRequest> {
        /**
         * Reads must follow the write order exactly (long, string, two doubles, string, two
         * doubles), or values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = ChangeDestinationConfirmationRequest(
            orderId = parcel.readLong(),
            productType = MBBProductType.valueOf(parcel.readString()!!),
            currentLatitude = parcel.readDouble(),
            currentLongitude = parcel.readDouble(),
            newDropOffAddress = parcel.readString()!!,
            newDropOffLatitude = parcel.readDouble(),
            newDropOffLongitude = parcel.readDouble()
        )
        override fun newArray(size: Int) = arrayOfNulls<ChangeDestinationConfirmationRequest>(size)
    }
}
