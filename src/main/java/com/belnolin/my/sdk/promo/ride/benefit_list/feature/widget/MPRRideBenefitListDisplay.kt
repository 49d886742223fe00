/*
 * Holds the sub-widgets of a ride benefit list screen, including a variable-length list of item
 * widgets, and writes them into a Parcel as one flat sequence. createFromParcel must read in
 * exactly the write order, since each sub-widget's CREATOR reads from the current parcel position.
 * The fields are var, so they can be reassigned after creation.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRideBenefitListDisplay(
    var promoBanner: MPRRidePromoBannerWidget,
    var shimmer: MPRRideBenefitListShimmerWidget,
    var activeBenefit: MPRRideActiveBenefitWidget,
    var items: List<MPRRideBenefitListItemWidget>,
    var empty: MPRRideBenefitListEmptyWidget
) : MPRWidgetUI {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        promoBanner.writeToParcel(parcel, flags)
        shimmer.writeToParcel(parcel, flags)
        activeBenefit.writeToParcel(parcel, flags)
        // The count goes before the items so the reader knows how many to read: 3 items write 3
        // and then three item records, and an empty list writes only 0.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        empty.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListDisplay {
            val promoBanner = MPRRidePromoBannerWidget.CREATOR.createFromParcel(parcel)
            val shimmer = MPRRideBenefitListShimmerWidget.CREATOR.createFromParcel(parcel)
            val activeBenefit = MPRRideActiveBenefitWidget.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Capacity is preset to the count that was read, and repeat(0) leaves the list empty.
            val items = ArrayList<MPRRideBenefitListItemWidget>(size).apply {
                repeat(size) {
                    add(MPRRideBenefitListItemWidget.CREATOR.createFromParcel(parcel))
                }
            }
            // This is read only after all items because the empty-state widget was written last.
            val empty = MPRRideBenefitListEmptyWidget.CREATOR.createFromParcel(parcel)
            return MPRRideBenefitListDisplay(
                promoBanner = promoBanner,
                shimmer = shimmer,
                activeBenefit = activeBenefit,
                items = items,
                empty = empty
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitListDisplay?> = arrayOfNulls(size)
    }
}
