/*
 * Holds the pieces of a toolbar (left image, title, optional description, right image, right
 * button), decoded from data through kotlinx.serialization and passed between Android components
 * as a Parcelable. Missing fields fall back to a hidden empty description, an empty right image
 * and a hidden button. writeToParcel writes the five parts in a fixed order, and the companion
 * CREATOR reads them back in that same order.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.toolbar

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * 自定義Toolbar共通樣式
 *
 * @property leftBar Icon
 * @property title Text
 * @property desc Text, hidden by default
 * @property rightBar Icon
 * @property rightBarButton Button, hidden by default
 */

@Serializable
data class MFDToolbarUI(

	// Left Bar
	@SerialName(value = "backIcon")
	val leftBar: MFDImageUI,
	val title: MFDTextUI,
	val desc: MFDTextUI = MFDTextUI(text = "").apply { setVisibility(false) },

	@SerialName(value = "right_bar")
	val rightBar: MFDImageUI = MFDImageUI.empty(),
	@SerialName(value = "right_bar_button")
	val rightBarButton: MFDButtonUI = MFDButtonUI().apply { setVisibility(false) },
) : MFDViewUI(), Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MFDToolbarUI> = object : Parcelable.Creator<MFDToolbarUI> {
			// Each child creator consumes only its own bytes, so this order must match
			// writeToParcel exactly; swapping two reads shifts every later field.
			override fun createFromParcel(parcel: Parcel): MFDToolbarUI = MFDToolbarUI(
				leftBar = MFDImageUI.CREATOR.createFromParcel(parcel),
				title = MFDTextUI.CREATOR.createFromParcel(parcel),
				desc = MFDTextUI.CREATOR.createFromParcel(parcel),
				rightBar = MFDImageUI.CREATOR.createFromParcel(parcel),
				rightBarButton = parcelableCreator<MFDButtonUI>().createFromParcel(parcel)
			)

			override fun newArray(size: Int): Array<MFDToolbarUI?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	// The order is left bar, title, description, right bar, button, the same order
	// createFromParcel reads.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		leftBar.writeToParcel(dest, flags)
		title.writeToParcel(dest, flags)
		desc.writeToParcel(dest, flags)
		rightBar.writeToParcel(dest, flags)
		rightBarButton.writeToParcel(dest, flags)
	}
}
