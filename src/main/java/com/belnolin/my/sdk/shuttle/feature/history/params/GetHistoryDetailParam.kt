/*
 * Holds the order id for a history detail request. It is serialized under the key "order_id" and
 * parcelled as one long with nothing else around it.
 */
package com.belnolin.my.sdk.shuttle.feature.history.params

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetHistoryDetailParam(
    @SerialName("order_id")
    val orderId: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetHistoryDetailParam> = object : Parcelable.Creator<GetHistoryDetailParam> {
            override fun createFromParcel(parcel: Parcel): GetHistoryDetailParam {
                // Reads exactly the single long written by `writeToParcel`. Adding a field means
                // changing both sides in the same order.
                return GetHistoryDetailParam(parcel.readLong())
            }

            override fun newArray(size: Int): Array<GetHistoryDetailParam?> {
                // Returns an array of the requested size with every slot null, ready for the
                // framework to fill.
                return arrayOfNulls(size)
            }
        }
    }

}
