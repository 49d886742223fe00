/*
 * Parcelable, mutable shimmer UI state holding one integer that defaults to 0.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTShimmerUI(
	var shimmer: Int = 0
) : MRTWidgetUI {

    companion object
}
