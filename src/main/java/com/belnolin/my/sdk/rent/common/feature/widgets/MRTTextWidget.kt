/*
 * Parcelable text widget carrying only a UI model, which defaults to empty text.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTextWidget(
    override val ui: MRTTextUI = MRTTextUI()
) : MRTBaseWidget<MRTTextUI>() {
    companion object
}
