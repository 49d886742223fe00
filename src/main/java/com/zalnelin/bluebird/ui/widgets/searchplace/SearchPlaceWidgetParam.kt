/*
 * Carries the place type and the search results into the widget, and writes them to a Parcel by
 * hand. writeToParcel writes the enum name of the type, then the item count, then each item, so
 * createFromParcel must read them back in that same order.
 */
package com.zalnelin.bluebird.ui.widgets.searchplace

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

data class SearchPlaceWidgetParam(
    val type: MPLPlaceType = MPLPlaceType.PICKUP,
    val searchResult: List<MPLData> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        // No file descriptors are written to the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(searchResult.size)
        for (item in searchResult) {
            parcel.writeParcelable(item, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchPlaceWidgetParam> {
        override fun createFromParcel(parcel: Parcel): SearchPlaceWidgetParam {
            // This throws if the string is missing or does not match any MPLPlaceType constant.
            val type = MPLPlaceType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            // The list is sized by the written count, so a count of 3 leads to three
            // readParcelable calls.
            val list = ArrayList<MPLData?>(size)
            repeat(size) {
                // The class loader of this class is used to find the MPLData class.
                list.add(parcel.readParcelable(SearchPlaceWidgetParam::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return SearchPlaceWidgetParam(type, list as List<MPLData>)
        }

        override fun newArray(size: Int): Array<SearchPlaceWidgetParam?> {
            return arrayOfNulls(size)
        }
    }
}
