/*
 * Wraps a picker request and the UI that shows it into one sheet value that can travel through
 * Android parcels. writeToParcel has the request write itself and then the UI, and CREATOR
 * rebuilds them in the same order from the same parcel. The two halves share one read position, so
 * neither needs a length or marker.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet

data class MRTDurationPickerDailySheet(
    override val request: MRTDurationPickerDailySheetRequest,
    override val ui: MRTDurationPickerDailySheetUI
) : MRTBaseSheet<MRTDurationPickerDailySheetRequest, MRTDurationPickerDailySheetUI>() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The request must stay first here because createFromParcel reads it first. If only one
        // side's order changed, the UI would be decoded from request bytes.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailySheet> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailySheet {
                // Each nested CREATOR advances the parcel past exactly what its writeToParcel
                // wrote, so the UI read starts where the request ended.
                return MRTDurationPickerDailySheet(
                    request = MRTDurationPickerDailySheetRequest.CREATOR.createFromParcel(parcel),
                    ui = MRTDurationPickerDailySheetUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTDurationPickerDailySheet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
