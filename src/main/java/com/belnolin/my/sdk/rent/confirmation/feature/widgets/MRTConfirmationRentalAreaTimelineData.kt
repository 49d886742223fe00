/*
 * Holds the two state flags of a timeline widget, expanded and visible, and moves them through an
 * Android Parcel. writeToParcel and CREATOR must agree on order. Each flag takes one Int, with
 * isExpanded first and isVisible second.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationRentalAreaTimelineData(
    val isExpanded: Boolean,
    val isVisible: Boolean,
) : MRTWidgetData {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Booleans are stored as Int, with 1 for true and 0 for false. The reader treats any
        // nonzero value as true, so a round trip keeps both flags unchanged.
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationRentalAreaTimelineData> =
            object : Parcelable.Creator<MRTConfirmationRentalAreaTimelineData> {
                override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalAreaTimelineData {
                    return MRTConfirmationRentalAreaTimelineData(
                        isExpanded = parcel.readInt() != 0,
                        isVisible = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationRentalAreaTimelineData>(size)
            }
    }
}
