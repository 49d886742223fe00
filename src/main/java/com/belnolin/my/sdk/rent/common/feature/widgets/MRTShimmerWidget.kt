/*
 * Parcelable base widget whose ui defaults to a new MRTShimmerUI with shimmer set to 0.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTShimmerWidget(
	override val ui: MRTShimmerUI = MRTShimmerUI()
) : MRTBaseWidget<MRTShimmerUI>() {

	companion object
}
