/*
 * Holds the platform fee info sheet content as a header and a body, and parcels it by handing the
 * Parcel to each part in turn. writeToParcel and Creator must agree on order: header first, then
 * body.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

@Immutable
public data class MRTPlatformFeeInfoSheetUI(
    val header: MRTPlatformFeeInfoSheetHeader,
    val body: MRTPlatformFeeInfoSheetBody,
) : MRTSheetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Header is written before body, and createFromParcel reads in the same order. Reordering
        // either side would read one part's fields as the other's.
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTPlatformFeeInfoSheetUI> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTPlatformFeeInfoSheetUI> {
        override fun createFromParcel(parcel: Parcel): MRTPlatformFeeInfoSheetUI =
            MRTPlatformFeeInfoSheetUI(
                header = parcelableCreator<MRTPlatformFeeInfoSheetHeader>().createFromParcel(parcel),
                body = parcelableCreator<MRTPlatformFeeInfoSheetBody>().createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MRTPlatformFeeInfoSheetUI?> = arrayOfNulls(size)
    }
}
