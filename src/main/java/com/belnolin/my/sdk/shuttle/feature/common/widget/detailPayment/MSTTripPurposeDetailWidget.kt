/*
 * Wraps a serializable, parcelable trip-purpose UI description and passes its parts to
 * caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTTripPurposeDetailWidget(private val ui: MSTTripPurposeDetailUI) : MFDWidget() {
  /**
   * Calls the three callbacks synchronously, in order: container, then icon, then text.
   */
  fun applyWidgetUI(
    selfUI: (MFDViewUI) -> Unit,
    iconUI: (MFDImageUI) -> Unit,
    tripPurposeUI: (MFDTextUI) -> Unit
  ) {
    with(ui) {
      // The nested UI type extends MFDViewUI, so the whole ui object serves as the container's
      // view settings.
      selfUI(ui)
      iconUI(icon)
      tripPurposeUI(tripPurpose)
    }
  }

  /**
   * Read from the JSON keys "icon" and "trip_purpose".
   */
  @Parcelize
  @Serializable
  data class MSTTripPurposeDetailUI(
    @SerialName("icon") val icon: MFDImageUI,
    @SerialName("trip_purpose") val tripPurpose: MFDTextUI
  ) : MFDViewUI()
}
