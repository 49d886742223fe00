/*
 * Holds a passenger summary widget's data with its private UI description, and exposes that UI
 * only through applyWidgetUI, which hands each part of it to a caller-supplied callback.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerSeat.MSTSummaryPassengerSeatWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryPassengerWidget(
  val data: MSTSummaryPassengerData,
  private val ui: MSTSummaryPassengerUI
) : MFDWidget() {

  /**
   * Each callback runs once, synchronously, in a fixed order: the whole UI, then toggle, title,
   * mandatory sign, right arrow and seat list.
   */
  fun applyWidgetUI(
    selfUI: (MFDViewUI) -> Unit,
    toggleUI: (MFDToggleWidget) -> Unit,
    titleUI: (MFDTextUI) -> Unit,
    mandatorySignUI: (MFDTextUI) -> Unit,
    arrowRightUI: (MFDImageUI) -> Unit,
    seatsUI: (List<MSTSummaryPassengerSeatWidget>) -> Unit
  ) {
    ui.also {
      // The UI object itself is passed as the MFDViewUI, so the container's own styling comes from
      // it.
      selfUI(it)
      toggleUI(it.toggle)
      titleUI(it.title)
      mandatorySignUI(it.mandatorySign)
      arrowRightUI(it.arrowRight)
      seatsUI(it.seats)
    }
  }
}
