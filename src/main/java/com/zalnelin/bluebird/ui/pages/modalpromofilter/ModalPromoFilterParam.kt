/*
 * Carries the full list of filters and the chosen subset into the promo filter modal, along with a
 * callback for the applied choice. Both lists go into a parcel as runs that begin with a count,
 * and they are read back in the same order.
 */
package com.zalnelin.bluebird.ui.pages.modalpromofilter

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.FilterData

data class ModalPromoFilterParam(
    var filters: List<FilterData>,
    var selected: List<FilterData> = emptyList()
) : Parcelable {

    /**
     * This is declared in the class body, so equals, hashCode and copy ignore it. It is also never
     * written to the parcel, so an instance rebuilt by createFromParcel gets this no-op.
     */
    var onApply: (List<FilterData>) -> Unit = {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items, and createFromParcel reads them
        // back in this exact order, filters before selected.
        parcel.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selected.size)
        selected.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ModalPromoFilterParam> {
        override fun createFromParcel(parcel: Parcel): ModalPromoFilterParam {
            val filterSize = parcel.readInt()
            val filters = ArrayList<FilterData>(filterSize)
            for (i in 0 until filterSize) {
                filters.add(FilterData.CREATOR.createFromParcel(parcel))
            }

            val selectedSize = parcel.readInt()
            val selected = ArrayList<FilterData>(selectedSize)
            for (i in 0 until selectedSize) {
                selected.add(FilterData.CREATOR.createFromParcel(parcel))
            }
            return ModalPromoFilterParam(
                filters = filters,
                selected = selected
            )
        }

        override fun newArray(size: Int): Array<ModalPromoFilterParam?> = arrayOfNulls(size)
    }
}
