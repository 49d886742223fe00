/*
 * Holds a shimmer placeholder's item count and visibility flag, and flattens both into a Parcel as
 * two ints.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRBenefitListShimmerDisplay(
    val itemCount: Int,
    val isVisible: Boolean
) : MPRWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemCount)
        // The Boolean is stored as an int: true writes 1 and false writes 0.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListShimmerDisplay> {
            // Reads itemCount first and then the visibility int, matching the write order; any
            // nonzero int reads back as true.
            override fun createFromParcel(source: Parcel) = MPRBenefitListShimmerDisplay(
                itemCount = source.readInt(),
                isVisible = source.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListShimmerDisplay>(size)
        }
    }
}
