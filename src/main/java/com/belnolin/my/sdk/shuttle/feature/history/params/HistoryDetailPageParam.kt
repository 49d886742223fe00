/*
 * Holds the order id passed to the history detail page. It is serialized under "order_id" and
 * parcelled as one long, in the same format as `GetHistoryDetailParam`.
 */
package com.belnolin.my.sdk.shuttle.feature.history.params

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryDetailPageParam(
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
        val CREATOR: Parcelable.Creator<HistoryDetailPageParam> = object : Parcelable.Creator<HistoryDetailPageParam> {
            override fun createFromParcel(parcel: Parcel): HistoryDetailPageParam {
                // The parcel holds only `orderId`, so one `readLong` restores the whole object.
                // Any new field must be written and read in matching order.
                return HistoryDetailPageParam(parcel.readLong())
            }

            override fun newArray(size: Int): Array<HistoryDetailPageParam?> {
                // Gives the framework a null-filled array of the requested length.
                return arrayOfNulls(size)
            }
        }
    }
}
