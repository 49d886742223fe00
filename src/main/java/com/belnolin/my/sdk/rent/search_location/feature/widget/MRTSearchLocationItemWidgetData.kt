/*
 * Holds an item's integer index and its place, and writes them to a Parcel as one int followed by
 * the place's own parcel form.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchLocationItemWidgetData(
    var indexId: Int,
    var place: MRTPlace,
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTSearchLocationItemWidgetData> {
                // The order must mirror writeToParcel: readInt takes the index first, then
                // MRTPlace's Creator reads from the bytes that place.writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): MRTSearchLocationItemWidgetData =
                    MRTSearchLocationItemWidgetData(
                        parcel.readInt(),
                        MRTPlace.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<MRTSearchLocationItemWidgetData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The index goes first, and the place follows with no length or marker before it.
        dest.writeInt(indexId)
        place.writeToParcel(dest, flags)
    }
}
