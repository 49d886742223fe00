/*
 * Pairs a promo non-cash info request with its UI model so the pair can be parceled as one sheet.
 * writeToParcel writes the request and then the UI into the same Parcel. createFromParcel reads
 * them back in that same order through each type's CREATOR. Each part's read must consume exactly
 * what its write produced.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet

/** SDK - MY Rent - Promo Non Cash Info Sheet */
internal data class MRTPromoNonCashInfoSheet(
    override val request: MRTPromoNonCashInfoSheetRequest,
    override val ui: MRTPromoNonCashInfoSheetUI
) : MRTBaseSheet<MRTPromoNonCashInfoSheetRequest, MRTPromoNonCashInfoSheetUI>() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The request goes first because CREATOR reads the request before the UI; swapping either
        // side misaligns the whole read.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoSheet> {

            // The request consumes its bytes first, leaving the read position at the start of the
            // UI data.
            override fun createFromParcel(source: Parcel): MRTPromoNonCashInfoSheet {
                return MRTPromoNonCashInfoSheet(
                    request = MRTPromoNonCashInfoSheetRequest.CREATOR.createFromParcel(source),
                    ui = MRTPromoNonCashInfoSheetUI.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTPromoNonCashInfoSheet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
