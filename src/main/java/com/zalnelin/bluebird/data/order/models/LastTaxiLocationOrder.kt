/*
 * Carries an order id with a coordinate, read from JSON through Gson names and passed between
 * Android components as a Parcel. writeToParcel and CREATOR must keep the same field order: the
 * Long first, then the nested Parcelable.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.gson.annotations.SerializedName

data class LastTaxiLocationOrder(
    @SerializedName("orderId")
    val orderId: Long,
    @SerializedName("coordinate")
    val coordinate: MPLCoordinate
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastTaxiLocationOrder> {
            override fun createFromParcel(parcel: Parcel) = LastTaxiLocationOrder(
                parcel.readLong(),
                parcel.readParcelable(LastTaxiLocationOrder::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<LastTaxiLocationOrder?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(orderId)
            writeParcelable(coordinate, flags)
        }
    }
}
