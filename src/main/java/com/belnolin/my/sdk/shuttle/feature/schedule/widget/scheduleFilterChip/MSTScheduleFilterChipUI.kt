/*
 * Describes a filter chip as an icon, a title and a counter, with styling inherited from
 * MFDViewUI, and supports both kotlinx serialization and Android Parcelable. defaultStyle sets
 * styling on the chip itself. Parcel writing and the CREATOR handle the three fields one after
 * another in the same fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterChip

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
public data class MSTScheduleFilterChipUI(
	val icon: MFDImageUI,
	val title: MFDTextUI,
	val counter: MFDLabelUI
): MFDViewUI() {

	/**
	 * Because of apply, the chip itself is changed and returned, not a copy; isActive only picks
	 * the border colour, primary when true and the gray line colour otherwise.
	 */
	public fun defaultStyle(isActive: Boolean = false): MSTScheduleFilterChipUI = apply {
		setBackgroundColor(MFDColor.white())
		cornerRadius = MFDCornerRadius.rounded(50.0)
		borderWidth = 1.0
		borderColor = if (isActive) MFDColor.primary() else MFDColor.GRAY_LINE.color()
	}

	/* Parcelable */
	public final override fun describeContents(): Int {
		return 0
	}

	/**
	 * Only the three fields are written, in the order icon, title, counter.
	 */
	public final override fun writeToParcel(dest: Parcel, flags: Int) {
		icon.writeToParcel(dest, flags)
		title.writeToParcel(dest, flags)
		counter.writeToParcel(dest, flags)
	}

	public companion object {
		@JvmField
		public val CREATOR: Parcelable.Creator<MSTScheduleFilterChipUI> = object: Parcelable.Creator<MSTScheduleFilterChipUI> {
			// Reads must follow the write order exactly; reordering either side would hand one
			// field's bytes to another type's creator.
			public override fun createFromParcel(parcel: Parcel): MSTScheduleFilterChipUI = MSTScheduleFilterChipUI(
				icon = MFDImageUI.CREATOR.createFromParcel(parcel),
				title = MFDTextUI.CREATOR.createFromParcel(parcel),
				counter = MFDLabelUI.CREATOR.createFromParcel(parcel)
			)

			public override fun newArray(size: Int): Array<MSTScheduleFilterChipUI?> {
				return arrayOfNulls(size)
			}
		}
	}
}
