package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

/**
 * Holds ui data for *each* of the displayed data in it's parent [MRTDurationPickerHourlySheet]
 *
 * @property header
 * data to display title widget in the sheet
 *
 * @property body
 * data to display body in the sheet
 */
data class MRTDurationPickerHourlySheetUI(
	var header: MRTDurationPickerHourlySheetHeader,
	var body: MRTDurationPickerHourlySheetBody,
) : MRTSheetUI {
	
	override fun describeContents(): Int = 0
	
	/**
	 * Header must be written before body, because createFromParcel reads header first. Reordering
	 * only one side would misread the parcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		header.writeToParcel(this, flags)
		body.writeToParcel(this, flags)
	}
	
	companion object {
		
		@JvmField
		val CREATOR = object : Parcelable.Creator<MRTDurationPickerHourlySheetUI> {
			
			override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlySheetUI = with(parcel) {
				MRTDurationPickerHourlySheetUI(
					header = parcelableCreator<MRTDurationPickerHourlySheetHeader>().createFromParcel(parcel),
					body = parcelableCreator<MRTDurationPickerHourlySheetBody>().createFromParcel(parcel),
				)
			}
			
			override fun newArray(size: Int): Array<MRTDurationPickerHourlySheetUI?> =
				arrayOfNulls(size)
		}
	}
}
