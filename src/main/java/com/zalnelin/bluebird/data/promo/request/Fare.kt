/*
 * Holds five fare amounts as doubles, serialized by Gson under the snake_case keys and passed
 * between Android components as a Parcelable. The parcel stores bare doubles with no keys, so
 * writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fare(
	@SerializedName("fixed")
        private val fixed: Double,
	@SerializedName("normal_price")
        private val normalPrice: Double,
	@SerializedName("est_min")
        private val estMin: Double,
	@SerializedName("est_max")
        private val estMax: Double,
	@SerializedName("min_fare")
        private val minFare: Double
) : Parcelable {


    override fun describeContents(): Int = 0

    /**
     * The layout is fixed, normalPrice, estMin, estMax, minFare, and createFromParcel reads
     * positionally in this order, so swapping two writes silently swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(fixed)
        dest.writeDouble(normalPrice)
        dest.writeDouble(estMin)
        dest.writeDouble(estMax)
        dest.writeDouble(minFare)
    }

    companion object CREATOR : Parcelable.Creator<Fare> {
        override fun createFromParcel(parcel: Parcel): Fare {
            return Fare(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Fare?> = arrayOfNulls(size)
    }
}
