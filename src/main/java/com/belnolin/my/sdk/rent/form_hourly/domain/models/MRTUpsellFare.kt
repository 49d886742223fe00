/*
 * Pairs an optional fare total with a list of fare components and writes both to a Parcel: a
 * presence flag and the total, then the list count and each component in order. The private
 * constructor reads them back in that same sequence.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTUpsellFare(
    val total: MRTUpsellFareTotal? = null, val component: List<MRTUpsellComponent> = emptyList()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else MRTUpsellFareTotal.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { size ->
            ArrayList<MRTUpsellComponent>(size).apply {
                repeat(size) { add(MRTUpsellComponent.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            total?.let { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            writeInt(component.size); component.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTUpsellFare> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellFare {
            return MRTUpsellFare(parcel)
        }

        override fun newArray(size: Int): Array<MRTUpsellFare?> {
            return arrayOfNulls(size)
        }
    }
}
