/*
 * Holds an item's numeric index and its place, and moves them through a Parcel as an int followed
 * by the place's own encoding.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchAreaItemWidgetData(
    var indexId: Int,
    var place: MRTPlace
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTSearchAreaItemWidgetData> =
            object : Parcelable.Creator<MRTSearchAreaItemWidgetData> {
                // The int is read first because writeToParcel writes indexId before the place. The
                // place's creator then reads from wherever the parcel position stands after that
                // int.
                override fun createFromParcel(parcel: Parcel): MRTSearchAreaItemWidgetData {
                    return MRTSearchAreaItemWidgetData(
                        indexId = parcel.readInt(),
                        place = MRTPlace.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTSearchAreaItemWidgetData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returning 0 sets no flag bits, so the parcel is marked as holding no special contents such
     * as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(indexId)
        place.writeToParcel(parcel, flags)
    }

}
