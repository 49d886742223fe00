/*
 * Parcels a nullable expanded flag and a length limit as a presence marker, then the flag only
 * when it is present, then maxLength.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTNotesToDriverWidgetData(
    val isExpanded: Boolean?,
    val maxLength: Int
) : MRTWidgetData, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTNotesToDriverWidgetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTNotesToDriverWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTNotesToDriverWidgetData {
            return MRTNotesToDriverWidgetData(
                when (parcel.readInt()) {
                    // A 0 marker means null, and no flag value follows it; any other marker is
                    // followed by the flag, where nonzero means true.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MRTNotesToDriverWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(
            when (isExpanded) {
                null -> 0
                else -> {
                    // This marker is written as a side effect before the outer writeInt receives
                    // the branch result, so the marker comes before the flag. For example,
                    // isExpanded=false with maxLength=200 gives ints 1, 0, 200, and null gives 0,
                    // 200.
                    parcel.writeInt(1)
                    if (isExpanded) 1 else 0
                }
            }
        )

        parcel.writeInt(maxLength)
    }
}
