/*
 * Carries one visibility flag and parcels it as a single int, which CREATOR turns back into a new
 * instance.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchLocationHistoryNotFoundData(
    var isVisible: Boolean
) : MRTWidgetData {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MRTSearchLocationHistoryNotFoundData> = object: Parcelable.Creator<MRTSearchLocationHistoryNotFoundData> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationHistoryNotFoundData {
                // writeToParcel stores true as 1 and false as 0, and this read maps any nonzero
                // int to true, so both sides must keep writing and reading exactly one int.
                return MRTSearchLocationHistoryNotFoundData(isVisible = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MRTSearchLocationHistoryNotFoundData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
    }
}
