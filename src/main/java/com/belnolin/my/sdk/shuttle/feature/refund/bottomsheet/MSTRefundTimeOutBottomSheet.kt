/*
 * Holds a bottom sheet's title, description, image and back button, decoded from JSON by
 * kotlinx.serialization and passed in bundles as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so JSON lacking any of the four keys fails to decode.
 */
@Parcelize
@Serializable
data class MSTRefundTimeOutBottomSheet(
	@SerialName("title")
	val title: MFDTextUI,
	@SerialName("description")
	val description: MFDTextUI,
	@SerialName("image")
	val image: MFDImageUI,
	@SerialName("button_back")
	val buttonBack: MFDButtonUI,
) : Parcelable
