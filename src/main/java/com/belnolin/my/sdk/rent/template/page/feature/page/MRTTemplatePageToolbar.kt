/*
 * Carries a toolbar title and two display flags across a Parcel: the title as a string, then each
 * flag as an int.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page

import android.os.Parcel
import android.os.Parcelable

data class MRTTemplatePageToolbar(
	val title: String,
	val showBackButton: Boolean = true,
	val showMenuButton: Boolean = false,
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		// The booleans are stored as 1 for true and 0 for false, written in the same order they
		// are read back.
		dest.writeInt(if (showBackButton) 1 else 0)
		dest.writeInt(if (showMenuButton) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MRTTemplatePageToolbar> = object : Parcelable.Creator<MRTTemplatePageToolbar> {
			override fun createFromParcel(parcel: Parcel): MRTTemplatePageToolbar {
				return MRTTemplatePageToolbar(
					title = parcel.readString()!!,
					showBackButton = parcel.readInt() != 0,
					showMenuButton = parcel.readInt() != 0,
				)
			}

			override fun newArray(size: Int): Array<MRTTemplatePageToolbar?> = arrayOfNulls(size)
		}
	}
}
