/*
 * Wraps one footer UI and passes it to caller-supplied callbacks, so the caller renders the whole
 * view, its title and its value.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServiceFooter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryServiceFooterWidget(private val ui: MSTSummaryServiceFooterUI) : MFDWidget() {
  fun applyWidgetUI(
    selfUI: (ui: MFDViewUI) -> Unit,
    titleUI: (ui: MFDTextUI) -> Unit,
    valueUI: (ui: MFDTextUI) -> Unit
  ) {
    // Each callback runs once, in this order: whole UI, title, value.
    selfUI(ui)
    titleUI(ui.title)
    valueUI(ui.value)
  }
}
