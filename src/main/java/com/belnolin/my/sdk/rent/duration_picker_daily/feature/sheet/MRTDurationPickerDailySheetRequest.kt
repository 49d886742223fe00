/*
 * Describes what the daily picker sheet is asked to show: the duration currently chosen and the
 * durations on offer. In a parcel it is laid out as the selected duration, then an int count, then
 * that many durations. Each duration is written by MRTDuration's own writeToParcel. CREATOR reads
 * that same layout back, keeping the list's order.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTDurationPickerDailySheetRequest(
    val selectedDuration: MRTDuration,
    val availableDuration: List<MRTDuration>,
) : MRTSheetRequest {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedDuration.writeToParcel(dest, flags)
        // The count tells the reader how many records follow. For example, three durations are
        // written as 3 and then three records, and an empty list is written as just 0.
        dest.writeInt(availableDuration.size)
        availableDuration.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailySheetRequest> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailySheetRequest {
                val selectedDuration = MRTDuration.CREATOR.createFromParcel(parcel)
                val availableDurationSize = parcel.readInt()
                // The capacity is set to the count so the list never regrows. A negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                val availableDurations = ArrayList<MRTDuration>(availableDurationSize)
                // The loop runs once per recorded entry and not at all for a count of 0.
                for (i in 0..<availableDurationSize) {
                    availableDurations.add(MRTDuration.CREATOR.createFromParcel(parcel))
                }
                return MRTDurationPickerDailySheetRequest(
                    selectedDuration = selectedDuration,
                    availableDuration = availableDurations
                )
            }

            override fun newArray(size: Int): Array<MRTDurationPickerDailySheetRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
