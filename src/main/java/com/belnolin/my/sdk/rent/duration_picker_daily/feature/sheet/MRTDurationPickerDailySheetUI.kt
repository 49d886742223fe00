/*
 * Joins the sheet's header and body into the UI half of a sheet. writeToParcel has the header
 * write itself and then the body, and CREATOR reads them back in that same order. Each part
 * consumes exactly the bytes it wrote, so the order on both sides must match.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

data class MRTDurationPickerDailySheetUI(
    val header: MRTDurationPickerDailySheetHeader,
    val body: MRTDurationPickerDailySheetBody,
) : MRTSheetUI {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Header before body. The whole UI in turn follows the request inside
        // MRTDurationPickerDailySheet's parcel.
        header.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailySheetUI> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailySheetUI {
                // The argument order here decides the read order, so header must be built before
                // body to match writeToParcel.
                return MRTDurationPickerDailySheetUI(
                    header = MRTDurationPickerDailySheetHeader.CREATOR.createFromParcel(parcel),
                    body = MRTDurationPickerDailySheetBody.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTDurationPickerDailySheetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
