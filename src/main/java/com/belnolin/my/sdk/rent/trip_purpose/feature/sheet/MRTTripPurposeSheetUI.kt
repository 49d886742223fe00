/*
 * Holds the sheet's header and body and parcels them by calling each part's own writeToParcel in
 * turn. It rebuilds them from the same parcel with the creator that parcelize generates for each
 * part's type.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

data class MRTTripPurposeSheetUI(
    val header: MRTTripPurposeSheetHeader,
    val body: MRTTripPurposeSheetBody
) : MRTSheetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The header is written before the body, and createFromParcel reads the header and then
        // the body from one parcel, so these two orders must stay matched.
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTTripPurposeSheetUI> {
            override fun createFromParcel(parcel: Parcel): MRTTripPurposeSheetUI {
                return MRTTripPurposeSheetUI(
                    header = parcelableCreator<MRTTripPurposeSheetHeader>().createFromParcel(parcel),
                    body = parcelableCreator<MRTTripPurposeSheetBody>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTTripPurposeSheetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
