/*
 * Holds the enabled and loading flags of a minimum-duration button and writes them to an Android
 * Parcel. Each flag is stored as one int, and the creator reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTMinimumDurationButtonData(
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false
) : MRTWidgetData, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationButtonData> =
            object : Parcelable.Creator<MRTMinimumDurationButtonData> {
                // Reads isEnabled and then isLoading, matching the write order, and treats any
                // non-zero int as true, so 1 becomes true and 0 becomes false.
                override fun createFromParcel(parcel: Parcel): MRTMinimumDurationButtonData {
                    return MRTMinimumDurationButtonData(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MRTMinimumDurationButtonData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly two ints, isEnabled first; adding a field means changing both this method and
     * createFromParcel in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
    }
}
