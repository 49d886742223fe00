/*
 * Holds a list of orders received under the records key and parcels it as a count followed by each
 * Order written through writeParcelable.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeRateOrder(
        @SerializedName("records")
        val records: List<Order> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(records.size)
        records.forEach { 
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeRateOrder> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HomeRateOrder {
            val size = parcel.readInt()
            // Reads back exactly as many entries as the count written first, in the same order,
            // using this class's loader to resolve Order; a count of 0 gives an empty list.
            return HomeRateOrder((0 until size).map {
                parcel.readParcelable<Order>(HomeRateOrder::class.java.classLoader)
            } as List<Order>)
        }

        override fun newArray(size: Int): Array<HomeRateOrder?> {
            return arrayOfNulls(size)
        }
    }
}
