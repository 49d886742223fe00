/*
 * Carries one visibility flag through a Parcel as a single int.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetSummaryWidgetData(
    val isVisible: Boolean
) : MRTWidgetData {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0. The reader treats any nonzero int as true, so 1 comes back as true
        // and 0 as false.
        dest.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetSummaryWidgetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTFleetSummaryWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTFleetSummaryWidgetData {
            // Reads exactly the one int that writeToParcel wrote, leaving the parcel positioned
            // after it.
            return MRTFleetSummaryWidgetData(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MRTFleetSummaryWidgetData?> {
            return arrayOfNulls<MRTFleetSummaryWidgetData?>(size)
        }
    }
}
