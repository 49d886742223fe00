/*
 * Pairs a request with a UI model and parcels the pair by delegating to each child's own
 * writeToParcel and CREATOR.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRBenefitCompareSheet(
    val request: MPRBenefitCompareSheetRequest,
    val ui: MPRBenefitCompareSheetUI
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Request and UI are written back to back with no length or marker between them, so the
        // request's data must be fully consumed before the UI is read.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<MPRBenefitCompareSheet> =
            object : Parcelable.Creator<MPRBenefitCompareSheet> {
                // Reads in the same order as writeToParcel, request first and then UI.
                override fun createFromParcel(parcel: Parcel): MPRBenefitCompareSheet =
                    MPRBenefitCompareSheet(
                        MPRBenefitCompareSheetRequest.CREATOR.createFromParcel(parcel),
                        MPRBenefitCompareSheetUI.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<MPRBenefitCompareSheet?> =
                    arrayOfNulls(size)
            }
    }
}
