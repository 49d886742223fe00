/*
 * Holds the fleet list widget's display content (description, info banner, fleet items and a
 * shimmer state) and flattens it to and from an Android Parcel. writeToParcel writes the two
 * strings, then the item count followed by each item, then the shimmer. createFromParcel reads
 * them back in exactly that order and hands the items and the shimmer to their own CREATORs.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetListWidgetUI(
    val description: String,
    val infoBanner: String,
    val availableFleets: List<MRTFleetItemWidget>,
    val availableFleetsShimmer: MRTShimmerUI
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListWidgetUI> =
            object : Parcelable.Creator<MRTFleetListWidgetUI> {
                override fun createFromParcel(parcel: Parcel): MRTFleetListWidgetUI {
                    // The strings are read with !!, so this throws if the parcel holds a null at
                    // either position.
                    val description = parcel.readString()!!
                    val infoBanner = parcel.readString()!!
                    // The count says how many item records follow. A count of 2 reads two items
                    // before the shimmer.
                    val availableFleetsSize = parcel.readInt()
                    val availableFleets =
                        mutableListOf<MRTFleetItemWidget>().apply {
                            repeat(availableFleetsSize) { add(MRTFleetItemWidget.CREATOR.createFromParcel(parcel)) }
                        }

                    val availableFleetsShimmer = MRTShimmerUI.CREATOR.createFromParcel(parcel)

                    return MRTFleetListWidgetUI(
                        description = description, infoBanner = infoBanner,
                        availableFleetsShimmer = availableFleetsShimmer, availableFleets = availableFleets
                    )
                }

                override fun newArray(size: Int): Array<MRTFleetListWidgetUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(infoBanner)
        // The size goes first so createFromParcel knows how many items to read. An empty list
        // writes 0 and no item records.
        dest.writeInt(availableFleets.size)
        availableFleets.forEach { it.writeToParcel(dest, flags) }
        availableFleetsShimmer.writeToParcel(dest, flags)
    }
}
