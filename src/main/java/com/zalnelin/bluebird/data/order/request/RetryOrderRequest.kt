/*
 * Gson request body holding an optional order id and product type, also Parcelable so the same
 * object can be passed through an Intent or Bundle.
 */
package com.zalnelin.bluebird.data.order.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetryOrderRequest(
        @SerializedName("order_id")
        val orderId: Long? = null,
        @SerializedName("product_type")
        val productType: String? = null
): Parcelable {
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RetryOrderRequest> {
                        override fun createFromParcel(parcel: Parcel): RetryOrderRequest {
                                // Reads in the exact order writeToParcel writes, so the flag is
                                // read before the long, and a zero flag skips reading it.
                                return RetryOrderRequest(
                                        if (parcel.readInt()!= 0) parcel.readLong() else null,
                                        parcel.readString()
                                )
                        }

                        override fun newArray(size: Int): Array<RetryOrderRequest?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // orderId is written as a presence flag plus value: 42 gives 1 then 42, null gives
                // only 0; productType follows either way.
                if (orderId == null) {
                        dest.writeInt(0)
                }else {
                        dest.writeInt(1)
                        dest.writeLong(orderId)
                }
                dest.writeString(productType)
        }
}
