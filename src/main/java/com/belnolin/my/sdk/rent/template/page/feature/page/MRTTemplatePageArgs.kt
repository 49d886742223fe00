/*
 * Carries a required id and an optional title across a Parcel as two strings, read back in the
 * order they were written.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments for the MRT template page.
 */
data class MRTTemplatePageArgs(
	val id: String,
	val title: String? = null,
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(title)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MRTTemplatePageArgs> = object : Parcelable.Creator<MRTTemplatePageArgs> {
			override fun createFromParcel(parcel: Parcel): MRTTemplatePageArgs {
				return MRTTemplatePageArgs(
					id = parcel.readString()!!,
					title = parcel.readString(),
				)
			}

			override fun newArray(size: Int): Array<MRTTemplatePageArgs?> = arrayOfNulls(size)
		}
	}
}
