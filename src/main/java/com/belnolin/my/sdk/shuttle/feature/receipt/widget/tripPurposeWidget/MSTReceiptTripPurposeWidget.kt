/*
 * Wraps one trip purpose UI, read from the "ui" key and kept private, so callers reach it only
 * through applyWidgetUI, which calls its three callbacks synchronously in a fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.tripPurposeWidget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTReceiptTripPurposeWidget(
  @SerialName("ui")
  private val ui: MSTReceiptTripPurposeUI
) : MFDWidget() {

  // Hands the widget's own UI and each sub-element's UI to the given callbacks
  fun applyWidgetUI(selfUI: (MFDViewUI) -> Unit, titleUI: (MFDTextUI) -> Unit, purposeUI: (MFDTextUI) -> Unit) {
    // The whole UI is passed as its MFDViewUI supertype, so selfUI sees only base view data.
    selfUI(ui)
    titleUI(ui.title)
    purposeUI(ui.purpose)
  }
}
