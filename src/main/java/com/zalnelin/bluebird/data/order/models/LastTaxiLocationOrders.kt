/*
 * Wraps a list of LastTaxiLocationOrder items for Gson and Parcel. The parcel holds an Int count
 * followed by each item written inline, with no per-item marker. Reading therefore relies on the
 * count and on each item consuming exactly its own fields.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastTaxiLocationOrders(
    @SerializedName("data")
    val data: List<LastTaxiLocationOrder>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastTaxiLocationOrders> {
            override fun createFromParcel(parcel: Parcel): LastTaxiLocationOrders {
                val size = parcel.readInt()
                val data: ArrayList<LastTaxiLocationOrder> = arrayListOf()
                repeat(size) {
                    data.add(LastTaxiLocationOrder.CREATOR.createFromParcel(parcel))
                }

                return LastTaxiLocationOrders(data)
            }

            override fun newArray(size: Int) = arrayOfNulls<LastTaxiLocationOrders?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // An empty list writes just 0, which reads back as an empty list.
            writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }


}
