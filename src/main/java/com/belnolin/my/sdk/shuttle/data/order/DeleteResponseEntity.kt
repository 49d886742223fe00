/*
 * Holds a deletion result, an optional order id under JSON key order_id plus an optional message,
 * and flattens both into a Parcel that CREATOR rebuilds in the same order.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteResponseEntity(
    @SerialName("order_id") val orderId: Long?,
    val message: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag precedes the optional order id
        dest.writeInt(orderId?.let { 1 } ?: 0)
        orderId?.let { dest.writeLong(it) }
        dest.writeString(message)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteResponseEntity> = object : Parcelable.Creator<DeleteResponseEntity> {
            // A zero flag yields a null id without reading a long; otherwise the long is read,
            // then the message.
            override fun createFromParcel(parcel: Parcel): DeleteResponseEntity = DeleteResponseEntity(parcel.readInt().let { if (it == 0) null else parcel.readLong() }, parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<DeleteResponseEntity>(size)
        }
    }
}
