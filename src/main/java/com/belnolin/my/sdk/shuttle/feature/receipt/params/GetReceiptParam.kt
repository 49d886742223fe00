/*
 * Carries one order id, serialized under the key order_id, and parcelled by hand as a single long.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.params

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetReceiptParam(
    @SerialName("order_id")
    val orderId: Long,
) : Parcelable {
    /**
     * Reads back the one long that writeToParcel writes; any added field must be read here in the
     * same order.
     */
    private constructor(parcel: Parcel) : this(
        orderId = parcel.readLong(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's parcel reader looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetReceiptParam> = object : Parcelable.Creator<GetReceiptParam> {
            override fun createFromParcel(parcel: Parcel): GetReceiptParam {
                return GetReceiptParam(parcel)
            }

            override fun newArray(size: Int): Array<GetReceiptParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
