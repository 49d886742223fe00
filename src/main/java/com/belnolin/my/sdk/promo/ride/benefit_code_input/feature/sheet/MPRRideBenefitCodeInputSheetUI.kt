/*
 * Pairs a sheet header and body and flattens them into a Parcel, header first and then body, by
 * delegating to each part's own writeToParcel. CREATOR rebuilds them through each part's CREATOR
 * in the same order, because Parcel reads are positional.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable

internal data class MPRRideBenefitCodeInputSheetUI(
    val header: MPRRideBenefitCodeInputHeader,
    val body: MPRRideBenefitCodeInputBody
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideBenefitCodeInputSheetUI> = object : Parcelable.Creator<MPRRideBenefitCodeInputSheetUI> {
            override fun createFromParcel(parcel: Parcel) = MPRRideBenefitCodeInputSheetUI(
                header = MPRRideBenefitCodeInputHeader.CREATOR.createFromParcel(parcel),
                body = MPRRideBenefitCodeInputBody.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRRideBenefitCodeInputSheetUI>(size)
        }
    }
}
