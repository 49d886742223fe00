/*
 * Holds a ride benefit code input request together with its sheet UI, and makes the pair
 * Parcelable by writing the request and then the UI into one Parcel. CREATOR reads them back in
 * that same order, so the two sequences must change together or fields would be read from the
 * wrong bytes.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable

internal data class MPRRideBenefitCodeInputSheet(
    val request: MPRRideBenefitCodeInputRequest,
    val ui: MPRRideBenefitCodeInputSheetUI
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideBenefitCodeInputSheet> = object : Parcelable.Creator<MPRRideBenefitCodeInputSheet> {
            override fun createFromParcel(parcel: Parcel) = MPRRideBenefitCodeInputSheet(
                request = MPRRideBenefitCodeInputRequest.CREATOR.createFromParcel(parcel),
                ui = MPRRideBenefitCodeInputSheetUI.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRRideBenefitCodeInputSheet>(size)
        }
    }
}
