/*
 * Carries the pre-selected duration and the list of choosable durations into the hourly duration
 * picker sheet, and writes them to a Parcel by hand. writeToParcel stores the selected duration
 * first, then the list length, then each item in order. CREATOR reads them back in that exact
 * sequence, so both sides must change together.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

/**
 * Holds runtime state required to build corresponding [MRTDurationPickerHourlySheet]
 *
 * @property selectedDuration
 * default/pre-selected duration
 *
 * @property availableDuration
 * All available durations to be chosen
 */
data class MRTDurationPickerHourlySheetRequest(
	val selectedDuration: MRTDuration,
	val availableDuration: List<MRTDuration>,
) : MRTSheetRequest {
	
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		selectedDuration.writeToParcel(this, flags)
		// The count lets createFromParcel know how many items follow; an empty list writes 0 and
		// reads back as an empty list.
		writeInt(availableDuration.size)
		availableDuration.forEach { it.writeToParcel(this, flags) }
	}
	
	companion object {
		
		@JvmField
		val CREATOR = object : Parcelable.Creator<MRTDurationPickerHourlySheetRequest> {
			
			override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlySheetRequest = with(parcel) {
				MRTDurationPickerHourlySheetRequest(
					selectedDuration = MRTDuration.CREATOR.createFromParcel(this),
					availableDuration = mutableListOf<MRTDuration>().apply {
						// readInt runs once before looping, so repeat uses the stored count; a
						// stored 3 reads three durations after the selected one, keeping list
						// order.
						repeat(readInt()) {
							add(MRTDuration.CREATOR.createFromParcel(this@with))
						}
					}
				)
			}
			
			override fun newArray(size: Int): Array<MRTDurationPickerHourlySheetRequest?> =
				arrayOfNulls(size)
		}
	}
}
