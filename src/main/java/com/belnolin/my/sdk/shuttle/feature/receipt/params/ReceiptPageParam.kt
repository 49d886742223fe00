/*
 * Holds the order id for a receipt page, serialized under order_id and parcelled by hand as one
 * long, in the same layout as GetReceiptParam.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.params

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptPageParam(
    @SerialName("order_id")
    val orderId: Long,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        orderId = parcel.readLong(),
    )

    /**
     * Zero reports that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, and the private Parcel constructor reads it back in this
        // order.
        parcel.writeLong(orderId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptPageParam> = object : Parcelable.Creator<ReceiptPageParam> {
            override fun createFromParcel(parcel: Parcel): ReceiptPageParam {
                return ReceiptPageParam(parcel)
            }

            override fun newArray(size: Int): Array<ReceiptPageParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
