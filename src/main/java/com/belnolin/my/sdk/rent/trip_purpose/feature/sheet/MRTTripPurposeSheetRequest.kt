/*
 * Carries the current trip purpose text and its length limit into the trip purpose sheet, and
 * moves both fields through a Parcel in one fixed order.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTTripPurposeSheetRequest(
    val currentTripPurpose: String,
    val maxLength: Int = 100
) : MRTSheetRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The string goes first and the int second, and createFromParcel reads them back in that
        // same order, so changing either side breaks the restored request.
        dest.writeString(currentTripPurpose)
        dest.writeInt(maxLength)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTripPurposeSheetRequest> {
            override fun createFromParcel(parcel: Parcel): MRTTripPurposeSheetRequest {
                return MRTTripPurposeSheetRequest(
                    currentTripPurpose = parcel.readString()!!,
                    maxLength = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MRTTripPurposeSheetRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
