package com.zalnelin.bluebird.ui.pages.modalextrafeeinfo

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the constructor's id is parcelled, and it defaults to 0.
 */
@Parcelize
data class ModalExtraFeeInfoParam(
	val id: Long = 0
) : Parcelable {
	// Not parcelled; always a no-op after construction
	@IgnoredOnParcel
	val onButtonClicked: () -> Unit = {}
}
