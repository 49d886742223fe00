/*
 * Holds two flags for the payment summary, expanded and visible, and stores them in a Parcel as
 * two ints.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentSummaryWidgetData(
    val isExpanded: Boolean,
    val isVisible: Boolean
) : MRTWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 for true and 0 for false, with isExpanded first.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentSummaryWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentSummaryWidgetData {
            // Reads isExpanded, then isVisible, and any nonzero int counts as true; swapping the
            // write or read order would silently swap the two flags.
            return MRTPaymentSummaryWidgetData(
               parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentSummaryWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
