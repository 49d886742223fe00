/*
 * Carries an order id, a status code and a product type, and parcels them. The Long and Int fields
 * each get a presence int before their value, while the String is written directly because Parcel
 * strings may be null. The constructor reads all three in write order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PendingOrderResponse(

    @field:SerializedName("order_id")
    val orderId: Long? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("product_type")
    val productType: String? = null
): Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PendingOrderResponse> {
                override fun createFromParcel(parcel: Parcel): PendingOrderResponse = PendingOrderResponse(parcel)

                override fun newArray(size: Int): Array<PendingOrderResponse?> = arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With orderId = 42, status = null and productType = null, the parcel holds 1, 42L, 0, then a
     * null string.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
        if (orderId != null) {
            writeInt(1)
            writeLong(orderId)
        } else {
            writeInt(0)
        }

        if (status != null) {
            writeInt(1)
            writeInt(status)
        } else {
            writeInt(0)
        }

        writeString(productType)
    }

    private constructor(parcel: Parcel): this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )
}
