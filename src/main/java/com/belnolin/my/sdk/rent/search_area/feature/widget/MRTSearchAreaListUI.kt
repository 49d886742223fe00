/*
 * Groups the list's optional shimmer widget with its popular-results, search-results and not-found
 * widgets, and parcels them in that fixed order. Because the shimmer may be absent, a leading int
 * marks whether its encoding follows. Reading checks that marker before touching the next bytes.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchAreaListUI(
    var shimmer: MRTShimmerWidget?,
    var popularResult: MRTSearchAreaPopularWidget,
    var searchResult: MRTSearchAreaResultWidget,
    var notFound: MRTSearchAreaLocationNotFoundWidget
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTSearchAreaListUI> =
            object : Parcelable.Creator<MRTSearchAreaListUI> {
                override fun createFromParcel(parcel: Parcel): MRTSearchAreaListUI {
                    return MRTSearchAreaListUI(
                        shimmer = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // parcelableCreator from kotlinx.parcelize looks up the Parcelable
                            // creator of MRTShimmerWidget instead of naming a CREATOR field
                            // directly.
                            parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel)
                        },
                        popularResult = MRTSearchAreaPopularWidget.CREATOR.createFromParcel(parcel),
                        searchResult = MRTSearchAreaResultWidget.CREATOR.createFromParcel(parcel),
                        notFound = MRTSearchAreaLocationNotFoundWidget.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTSearchAreaListUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shimmer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because shimmer is a mutable property, so Kotlin cannot
            // smart-cast it to non-null after the check above.
            shimmer?.writeToParcel(parcel, flags)
        }
        popularResult.writeToParcel(parcel, flags)
        searchResult.writeToParcel(parcel, flags)
        notFound.writeToParcel(parcel, flags)
    }
}
