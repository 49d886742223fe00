/*
 * Bundles the promo banner, shimmer, active benefit, list items and empty widgets into one
 * parcelable display. writeToParcel writes each widget in declaration order, with the item list
 * preceded by its size. CREATOR reads them back in the same order. Because every property is a
 * var, holders can replace widgets after construction.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRBenefitListDisplay(
    var promoBanner: MPRPromoBannerWidget,
    var shimmer: MPRBenefitListShimmerWidget,
    var activeBenefit: MPRActiveBenefitWidget,
    var items: List<MPRBenefitListItemWidget>,
    var empty: MPRBenefitListEmptyWidget,
) : MPRWidgetUI {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListDisplay> {
            // The items are rebuilt by reading a count and then creating that many items. With a
            // count of 0 the list is empty and reading moves straight on to the empty widget.
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListDisplay(
                MPRPromoBannerWidget.CREATOR.createFromParcel(parcel),
                MPRBenefitListShimmerWidget.CREATOR.createFromParcel(parcel),
                MPRActiveBenefitWidget.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt())
                { MPRBenefitListItemWidget.CREATOR.createFromParcel(parcel) },
                MPRBenefitListEmptyWidget.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListDisplay>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        promoBanner.writeToParcel(dest, flags)
        shimmer.writeToParcel(dest, flags)
        activeBenefit.writeToParcel(dest, flags)
        // The size must come before the items so CREATOR knows how many to read. For example,
        // three items produce 3 followed by three item records.
        items.run {
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        empty.writeToParcel(dest, flags)
    }
}
