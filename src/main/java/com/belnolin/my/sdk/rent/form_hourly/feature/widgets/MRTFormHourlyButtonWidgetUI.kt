/*
 * Holds the hourly form button's title, and carries it through a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFormHourlyButtonWidgetUI(
        val title: String = ""
): MRTWidgetUI {

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
	}

	class Creator : Parcelable.Creator<MRTFormHourlyButtonWidgetUI> {

		/**
		 * The !! throws if the Parcel has a null string at this position, so a title that has been
		 * read back is never null.
		 */
		override fun createFromParcel(parcel: Parcel) = MRTFormHourlyButtonWidgetUI(
			title = parcel.readString()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<MRTFormHourlyButtonWidgetUI?>(size)
	}

}
