/*
 * Pairs a sheet request with its UI description and writes both into one Parcel back to back, with
 * no separator or type tag, so the reading side must take them in the same order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MPRRideBenefitCompareSheet(
    val request: MPRRideBenefitCompareSheetRequest,
    val ui: MPRRideBenefitCompareSheetUI
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The children are written inline, so the parcel holds only their fields. Swapping these
        // two lines without also changing createFromParcel would misread both.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitCompareSheet> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitCompareSheet {
            // parcelableCreator fetches each child type's CREATOR. The request is read before the
            // UI, matching writeToParcel.
            return MPRRideBenefitCompareSheet(
                parcelableCreator<MPRRideBenefitCompareSheetRequest>().createFromParcel(parcel),
                parcelableCreator<MPRRideBenefitCompareSheetUI>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitCompareSheet?> {
            return arrayOfNulls(size)
        }
    }
}
