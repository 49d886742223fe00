/*
 * Wraps a single required fare value from the min_fare JSON key and passes it through a Parcel as
 * one raw double.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinimumFareResponse(

        @field:SerializedName("min_fare")
        val minFare: Double
): Parcelable {

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MinimumFareResponse> {
                        override fun createFromParcel(parcel: Parcel): MinimumFareResponse = MinimumFareResponse(parcel)

                        override fun newArray(size: Int): Array<MinimumFareResponse?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * minFare is non-null, so unlike the nullable fields elsewhere it gets no presence flag,
         * and the constructor reads back exactly one double.
         */
        override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
                writeDouble(minFare)
        }

        private constructor(parcel: Parcel): this(
                parcel.readDouble()
        )
}
