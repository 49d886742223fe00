/*
 * Holds the trip purpose content together with its visible and required flags and its minimum and
 * maximum character counts, and parcels them in that order. CREATOR reads them back in the same
 * order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationTripPurposeData(
    val content: String,
    val isVisible: Boolean,
    val isRequired: Boolean,
    val minCharacter: Int,
    val maxCharacter: Int
) : MRTWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // Each flag is stored as an int, true as 1 and false as 0; on reading, any nonzero value
        // becomes true, so isVisible true and isRequired false write 1 then 0.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isRequired) 1 else 0)
        // The character limits are written and read as plain ints, min before max, with no range
        // check.
        dest.writeInt(minCharacter)
        dest.writeInt(maxCharacter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationTripPurposeData> =
            object : Parcelable.Creator<MRTConfirmationTripPurposeData> {
                override fun createFromParcel(parcel: Parcel): MRTConfirmationTripPurposeData {
                    // The read order must mirror writeToParcel: content string, visible flag,
                    // required flag, min, max.
                    return MRTConfirmationTripPurposeData(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<MRTConfirmationTripPurposeData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
