/*
 * Models a two-ended indicator as data: an icon and a title for the departure end and for the
 * return end, joined by a dash line view, serialized under snake_case keys and passed between
 * Android components through Parcelize.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Extends MFDViewUI, so it can stand wherever a view model is expected; incoming JSON must use the
 * SerialName keys, not the property names, and all five fields are required.
 */
@Parcelize
@Serializable
data class MSTRoundTripIndicatorUI(
	@SerialName("depart_icon")
	val departIcon: MFDImageUI,
	@SerialName("depart_title")
	val departTitle: MFDTextUI,
	@SerialName("dash_line")
	val dashLine: MFDViewUI,
	@SerialName("return_icon")
	val returnIcon: MFDImageUI,
	@SerialName("return_title")
	val returnTitle: MFDTextUI,
) : MFDViewUI()
