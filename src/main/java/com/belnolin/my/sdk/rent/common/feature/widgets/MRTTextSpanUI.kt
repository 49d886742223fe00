/*
 * Parcelable, mutable text span display state made of text, an MRTTextStyle and a color string,
 * none of which has a default.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTextSpanUI(
	var text: String,
	var style: MRTTextStyle,
	var color: String
) : MRTWidgetUI
