/*
 * Carries an order id, product type, current coordinates and a new drop-off address with its
 * coordinates, encoded to snake_case JSON keys by kotlinx.serialization and also passable through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must use the same field order,
 * because Parcel values are read back by position.
 */
package com.belnolin.my.sdk.ride.order.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationConfirmationRequestDto(
    @SerialName("order_id")
    val orderId: Long,

    @SerialName("product_type")
    val productType: String,

    @SerialName("current_latitude")
    val currentLatitude: Double,

    @SerialName("current_longitude")
    val currentLongitude: Double,

    @SerialName("new_dropoff_address")
    val newDropOffAddress: String,

    @SerialName("new_dropoff_latitude")
    val newDropOffLatitude: Double,

    @SerialName("new_dropoff_longitude")
    val newDropOffLongitude: Double
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the constructor argument order in createFromParcel; a mismatch
        // would quietly swap values, such as the two latitudes.
        dest.writeLong(orderId)
        dest.writeString(productType)
        dest.writeDouble(currentLatitude)
        dest.writeDouble(currentLongitude)
        dest.writeString(newDropOffAddress)
        dest.writeDouble(newDropOffLatitude)
        dest.writeDouble(newDropOffLongitude)
    }

    override fun describeContents(): Int = 0

    object Creator : Parcelable.Creator<ChangeDestinationConfirmationRequestDto> {
        override fun createFromParcel(parcel: Parcel): ChangeDestinationConfirmationRequestDto {
            // Both strings are always written non-null, so readString is forced with !!; a parcel
            // in another layout can throw here.
            return ChangeDestinationConfirmationRequestDto(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ChangeDestinationConfirmationRequestDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeDestinationConfirmationRequestDto> = Creator
    }
}
