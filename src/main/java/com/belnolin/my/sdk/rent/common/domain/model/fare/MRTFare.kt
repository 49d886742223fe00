/*
 * Holds a fare total plus an ordered list of fare components and copies both to and from a Parcel.
 * The total's fields are written first, then a component count, then each component in list order,
 * and createFromParcel reads them back in that same sequence.
 */
package com.belnolin.my.sdk.rent.common.domain.model.fare

import android.os.Parcel
import android.os.Parcelable

data class MRTFare(
    val total: MRTFareTotal,
    val component: List<MRTFareComponent>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        total.writeToParcel(dest, flags)
        // The count tells the reader how many component records follow; an empty list writes zero,
        // and reading zero gives back an empty list.
        dest.writeInt(component.size)
        component.map {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTFare> {
        override fun createFromParcel(parcel: Parcel): MRTFare {
            val total = MRTFareTotal.createFromParcel(parcel)

            // This read must sit right after the total's fields, matching where writeToParcel put
            // the count.
            val size = parcel.readInt()
            val component = buildList {
                for (i in 0 until size) {
                    this.add(MRTFareComponent.createFromParcel(parcel))
                }
            }
            return MRTFare(
                total,
                component
            )
        }

        override fun newArray(size: Int): Array<MRTFare?> {
            return arrayOfNulls(size)
        }
    }
}
