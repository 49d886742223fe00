/*
 * Holds a single visibility flag and flattens it into an Android Parcel as one int, which CREATOR
 * reads back into a new instance.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchLocationHistoryData(
    var isVisible: Boolean,
) : MRTWidgetData {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MRTSearchLocationHistoryData> = object: Parcelable.Creator<MRTSearchLocationHistoryData> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationHistoryData {
                // Any nonzero int reads back as true, so the 1 or 0 written by writeToParcel
                // round-trips exactly.
                return MRTSearchLocationHistoryData(
                    isVisible = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MRTSearchLocationHistoryData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
    }
}
