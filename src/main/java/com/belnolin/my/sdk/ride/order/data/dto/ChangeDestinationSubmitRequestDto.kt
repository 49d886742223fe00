/*
 * Holds an optional order id and an optional product type, encoded to snake_case JSON keys and
 * parcelable on Android. In the Parcel, an int marker comes before the order id so that a null id
 * survives the round trip, and the product type string follows.
 */
package com.belnolin.my.sdk.ride.order.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationSubmitRequestDto(
    @SerialName("order_id")
    val orderId: Long?,
    @SerialName("product_type")
    val productType: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag for the nullable order id
        if (orderId == null) {
            // A 0 marker with no long after it encodes a null id; createFromParcel reads the
            // marker first and reads the long only on a nonzero marker.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderId)
        }
        dest.writeString(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    object Creator : Parcelable.Creator<ChangeDestinationSubmitRequestDto> {
        override fun createFromParcel(parcel: Parcel): ChangeDestinationSubmitRequestDto {
            return ChangeDestinationSubmitRequestDto(
                orderId = if (parcel.readInt() == 0) null else parcel.readLong(),
                productType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChangeDestinationSubmitRequestDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeDestinationSubmitRequestDto> = Creator
    }
}
