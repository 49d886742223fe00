/*
 * Parcelable coach mark text, button labels and optional image, plus two click callbacks kept
 * outside the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Suppress("PARCELABLE_SHOULD_BE_SERIALIZABLE")
@Parcelize
data class ModalCoachMarkEZPointParam(
	val description: String = "",
	val primaryButton: String = "",
	val secondaryButton : String = "",
	val image : Int?= null
) : Parcelable {
	/**
	 * After a parcel round trip these callbacks reset to their empty lambdas.
	 */
	@IgnoredOnParcel
	var onButtonClicked: () -> Unit = {}
	@IgnoredOnParcel
	var onButtonBackClicked: () -> Unit = {}
}
