/*
 * Carries a page state, optional header and content widgets, and optional error texts across a
 * Parcel. The state goes in as its enum name. Each widget is preceded by a 0/1 presence flag. The
 * two strings follow last. createFromParcel reads the fields in exactly this order.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.template.page.feature.widget.MRTTemplateContentWidget
import com.belnolin.my.sdk.rent.template.page.feature.widget.MRTTemplateHeaderWidget

/**
 * Body contract for MRT template page content.
 */
data class MRTTemplatePageBody(
	val state: MRTTemplatePageState,
	val headerSection: MRTTemplateHeaderWidget?,
	val contentSection: MRTTemplateContentWidget?,
	val errorMessage: String? = null,
	val errorAction: String? = null,
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The name is turned back into the enum with valueOf on read, which throws if the parcel
		// holds a name the enum lacks.
		dest.writeString(state.name)
		// The flag tells the reader whether widget data follows: 0 means nothing was written, 1
		// means the widget wrote its own fields right after.
		if (headerSection == null) { dest.writeInt(0) } else { dest.writeInt(1); headerSection.writeToParcel(dest, flags) }
		if (contentSection == null) { dest.writeInt(0) } else { dest.writeInt(1); contentSection.writeToParcel(dest, flags) }
		dest.writeString(errorMessage)
		dest.writeString(errorAction)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MRTTemplatePageBody> = object : Parcelable.Creator<MRTTemplatePageBody> {
			override fun createFromParcel(parcel: Parcel): MRTTemplatePageBody {
				return MRTTemplatePageBody(
					state = MRTTemplatePageState.valueOf(parcel.readString()!!),
					headerSection = if (parcel.readInt() == 0) null else MRTTemplateHeaderWidget.CREATOR.createFromParcel(parcel),
					contentSection = if (parcel.readInt() == 0) null else MRTTemplateContentWidget.CREATOR.createFromParcel(parcel),
					errorMessage = parcel.readString(),
					errorAction = parcel.readString(),
				)
			}

			override fun newArray(size: Int): Array<MRTTemplatePageBody?> = arrayOfNulls(size)
		}
	}
}
