/*
 * Carries a single primary button widget across a Parcel by letting the widget write and read its
 * own fields.
 */
package com.belnolin.my.sdk.rent.template.page.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.template.page.feature.widget.MRTTemplatePrimaryButtonWidget

data class MRTTemplatePageFooter(
	val primaryButton: MRTTemplatePrimaryButtonWidget,
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The footer adds nothing of its own, so its parcel data is exactly the button's data.
		primaryButton.writeToParcel(dest, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MRTTemplatePageFooter> = object : Parcelable.Creator<MRTTemplatePageFooter> {
			// The button is required, so it is read directly with no presence flag.
			override fun createFromParcel(parcel: Parcel): MRTTemplatePageFooter = MRTTemplatePageFooter(
				primaryButton = MRTTemplatePrimaryButtonWidget.CREATOR.createFromParcel(parcel),
			)

			override fun newArray(size: Int): Array<MRTTemplatePageFooter?> = arrayOfNulls(size)
		}
	}
}
