/*
 * Makes the search-location list screen's UI model Parcelable. The model holds an optional shimmer
 * widget and four required child widgets: history result, history not found, search result and
 * search not found. The private parcel constructor reads the fields in the same order that
 * writeToParcel writes them. CREATOR exposes that constructor to the Android Parcelable machinery.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTShimmerWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchLocationListUI(
    var shimmer: MRTShimmerWidget?,
    var historyResult: MRTSearchLocationHistoryWidget,
    var historyNotFound: MRTSearchLocationHistoryNotFoundWidget,
    var searchResult: MRTSearchLocationResultWidget,
    var searchNotFound: MRTSearchLocationListNotFoundWidget
) : MRTWidgetUI {

    /**
     * Reads must follow writeToParcel's order exactly, because moving one field out of place
     * shifts every later read onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        shimmer = parcel.readInt().let { exists ->
            if (exists == 0) {
                null
            } else {
                parcelableCreator<MRTShimmerWidget>().createFromParcel(parcel)
            }
        },
        historyResult = MRTSearchLocationHistoryWidget.CREATOR.createFromParcel(parcel),
        historyNotFound = MRTSearchLocationHistoryNotFoundWidget.CREATOR.createFromParcel(parcel),
        searchResult = MRTSearchLocationResultWidget.CREATOR.createFromParcel(parcel),
        searchNotFound = MRTSearchLocationListNotFoundWidget.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Writes 1 before a present shimmer, or a lone 0 when it is null, which is the marker the
        // constructor checks.
        shimmer?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flag)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        // The four required children follow the shimmer block in this order, each writing itself
        // without a presence marker.
        historyResult.writeToParcel(parcel, flag)
        historyNotFound.writeToParcel(parcel, flag)
        searchResult.writeToParcel(parcel, flag)
        searchNotFound.writeToParcel(parcel, flag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTSearchLocationListUI> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationListUI {
                return MRTSearchLocationListUI(parcel)
            }
            override fun newArray(size: Int): Array<MRTSearchLocationListUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
