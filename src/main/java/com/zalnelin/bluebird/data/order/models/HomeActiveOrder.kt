/*
 * Carries an active-order count and an optional order, read from JSON through Gson field names and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * same fields in the same order: a presence flag, then the count, then the order.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class HomeActiveOrder(
    @field:JsonKey("count") val count: Int? = 0,
    @field:JsonKey("order") val order: Order? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable value is written as a presence flag followed by the value
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeParcelable(order, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeActiveOrder> {
            override fun createFromParcel(parcel: Parcel): HomeActiveOrder {
                // Reads mirror writeToParcel, so a 0 flag restores a null count, and a count of 0
                // and a null count stay distinct.
                return HomeActiveOrder(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(HomeActiveOrder::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<HomeActiveOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
