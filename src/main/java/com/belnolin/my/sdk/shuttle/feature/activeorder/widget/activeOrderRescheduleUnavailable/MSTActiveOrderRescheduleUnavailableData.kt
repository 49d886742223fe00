/*
 * Holds one order id, read from the JSON key order_id, and moves it through a Parcel as a single
 * long.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderRescheduleUnavailableData(
    @SerialName("order_id") val orderId: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only orderId is written, so createFromParcel reads exactly one long. Any new field must be
     * written here and read there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(orderId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTActiveOrderRescheduleUnavailableData> =
            object : Parcelable.Creator<MSTActiveOrderRescheduleUnavailableData> {
                override fun createFromParcel(parcel: Parcel) =
                    MSTActiveOrderRescheduleUnavailableData(parcel.readLong())

                override fun newArray(size: Int) = arrayOfNulls<MSTActiveOrderRescheduleUnavailableData>(size)
            }
    }
}
