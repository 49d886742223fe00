/*
 * Holds shimmer placeholder settings, an item count and a visibility flag, which are parceled as
 * two ints in field order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRideBenefitListShimmerDisplay(
    val itemCount: Int,
    val isVisible: Boolean
) : MPRWidgetUI, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemCount)
        // The Boolean is stored as an int, 1 for true and 0 for false. On reading, any nonzero
        // value counts as true.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListShimmerDisplay> {
        override fun createFromParcel(parcel: Parcel) =
            MPRRideBenefitListShimmerDisplay(parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<MPRRideBenefitListShimmerDisplay?> =
            arrayOfNulls(size)
    }
}
