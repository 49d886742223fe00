/*
 * Carries the pay button's enabled and loading flags plus its total amount, stored in a Parcel as
 * two ints followed by a long.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationPayButtonData(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val totalAmount: Long
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPayButtonData> = object : Parcelable.Creator<MRTConfirmationPayButtonData> {
            // Reads in write order; any nonzero int becomes true, so the 1 written for true and
            // the 0 written for false both round-trip.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationPayButtonData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPayButtonData>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeLong(totalAmount)
    }
}
