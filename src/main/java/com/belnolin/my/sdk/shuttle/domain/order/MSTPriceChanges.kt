/*
 * Holds an old and a new price, mapped from the JSON fields old_price and new_price, and carries
 * them between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * keep the same field order.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MSTPriceChanges(
    @SerialName("old_price")
    val oldPrice: Double,
    @SerialName("new_price")
    val newPrice: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(oldPrice)
        dest.writeDouble(newPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTPriceChanges> = Creator()
    }

    class Creator : Parcelable.Creator<MSTPriceChanges> {
        /**
         * Reads oldPrice then newPrice, the order writeToParcel wrote them; swapping either side
         * would exchange the two prices.
         */
        override fun createFromParcel(parcel: Parcel): MSTPriceChanges {
            return MSTPriceChanges(
                oldPrice = parcel.readDouble(),
                newPrice = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MSTPriceChanges?> {
            return arrayOfNulls(size)
        }
    }
}
