/*
 * Holds one visibility flag for the not-found widget and stores it in a Parcel as a single int.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchLocationListNotFoundData(
    var isVisible: Boolean,
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTSearchLocationListNotFoundData> {
                override fun createFromParcel(parcel: Parcel): MRTSearchLocationListNotFoundData =
                    MRTSearchLocationListNotFoundData(
                        parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<MRTSearchLocationListNotFoundData?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Booleans go out as 1 or 0, which matches the nonzero test in createFromParcel.
        dest.writeInt(if (this.isVisible) 1 else 0)
    }
}
