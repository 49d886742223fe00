/*
 * Carries one order id, serialized under the JSON key order_id and written to a Parcel as a single
 * long that CREATOR reads back.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteRequestEntity(@SerialName("order_id") val orderId: Long) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeLong(orderId) }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteRequestEntity> = object : Parcelable.Creator<DeleteRequestEntity> {
            // Reading exactly one long mirrors writeToParcel, so both sides must change together
            // if a field is added.
            override fun createFromParcel(parcel: Parcel) = DeleteRequestEntity(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<DeleteRequestEntity>(size)
        }
    }
}
