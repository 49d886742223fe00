/*
 * Holds whether the hourly form button is enabled, and carries that flag through a Parcel as a
 * single int.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFormHourlyButtonWidgetData(
        val isEnabled: Boolean = false
): MRTWidgetData {

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Written as 1 or 0. The reader treats any nonzero int as true, so true comes back because
		// 1 != 0.
		dest.writeInt(if (isEnabled) 1 else 0)
	}

	class Creator : Parcelable.Creator<MRTFormHourlyButtonWidgetData> {

		override fun createFromParcel(parcel: Parcel) = MRTFormHourlyButtonWidgetData(
			isEnabled = parcel.readInt() != 0
		)

		override fun newArray(size: Int) = arrayOfNulls<MRTFormHourlyButtonWidgetData?>(size)
	}

}
