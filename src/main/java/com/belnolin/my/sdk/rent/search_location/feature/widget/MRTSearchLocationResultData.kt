/*
 * Holds the visibility flag of the search result widget and parcels it as a single int.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchLocationResultData(
    var isVisible: Boolean
) : MRTWidgetData {

    private constructor(parcel: Parcel) : this(
        isVisible = parcel.readInt().let { visibility ->
            visibility != 0
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTSearchLocationResultData> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationResultData {
                return MRTSearchLocationResultData(parcel)
            }
            override fun newArray(size: Int): Array<MRTSearchLocationResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
