/*
 * Carries a PromoV2 list through a Parcel. The count is written first, then each item with
 * PromoV2's own writer, and CREATOR reads the count and rebuilds that many items in the same
 * order.
 */
package com.zalnelin.bluebird.ui.widgets.promov2foryou

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.PromoV2

data class PromoV2ForYouWidgetParam(
    val items: List<PromoV2> = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * Reading must mirror writeToParcel exactly, since a mismatch in the count or in an item's
     * layout shifts every later read from the parcel.
     */
    companion object CREATOR : Parcelable.Creator<PromoV2ForYouWidgetParam> {
        override fun createFromParcel(parcel: Parcel): PromoV2ForYouWidgetParam {
            val size = parcel.readInt()
            val list = ArrayList<PromoV2>(size)
            repeat(size) {
                list.add(PromoV2.CREATOR.createFromParcel(parcel))
            }
            return PromoV2ForYouWidgetParam(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<PromoV2ForYouWidgetParam?>(size)
    }


}
