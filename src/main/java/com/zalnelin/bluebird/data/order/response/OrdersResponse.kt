/*
 * Pairs optional metadata with an optional list of orders and parcels both. Each part is preceded
 * by a presence int. Metadata is written inline by its own writeToParcel and read by
 * Metadata.CREATOR, while the list is written as a count followed by one writeParcelable entry per
 * order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.order.models.Metadata
import com.zalnelin.bluebird.data.order.models.Order

data class OrdersResponse(

    @field:SerializedName("metadata")
    val metadata: Metadata?,

    @field:SerializedName("records")
    val records: List<Order>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrdersResponse> {
            override fun createFromParcel(parcel: Parcel): OrdersResponse = OrdersResponse(parcel)

            override fun newArray(size: Int): Array<OrdersResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
        if (metadata != null) {
            writeInt(1)
            metadata.writeToParcel(writeTo, flags)
        } else {
            writeInt(0)
        }

        // A list of two orders writes 1, 2, then two parcelable entries. An empty list writes 1, 0
        // and comes back empty rather than null.
        if (records != null) {
            writeInt(1)
            writeInt(records.size)
            records.forEach {
                writeParcelable(it, flags)
            }
        } else {
            writeInt(0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else kotlin.run {
            val size = parcel.readInt()
            MutableList(size) {
                // The OrdersResponse class loader is passed so readParcelable can resolve the
                // class recorded in each entry.
                parcel.readParcelable<Order>(OrdersResponse::class.java.classLoader)
            } as List<Order>
        }
    )
}
