/*
 * Builds the display model for the trip-purpose input bottom sheet from earlier trip purposes and
 * the current text. Each earlier purpose becomes a history row with an empty icon and a gray
 * label. The title, hint and button labels come from translation keys through translate, which is
 * inherited from MSTBaseUseCase.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.order.MSTLastTripPurpose
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTInputTripPurposeBottomSheet
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose.MSTTripPurposeHistoryData
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose.MSTTripPurposeHistoryUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose.MSTTripPurposeHistoryWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformInputTripPurposeUseCase: MSTBaseUseCase() {
  /**
   * Keeps the input order, with one history row per entry, so an empty list gives a sheet with no
   * history rows. tripPurpose is put into the edit field unchanged.
   */
  suspend operator fun invoke(
    lastTripPurposes: List<MSTLastTripPurpose>,
    tripPurpose: String
  ): MSTInputTripPurposeBottomSheet {
    // A null tripPurpose becomes an empty string for both the stored value and the shown label, so
    // that row still appears, only blank.
    val data = lastTripPurposes.map {
      MSTTripPurposeHistoryWidget(
        data = MSTTripPurposeHistoryData(
          tripPurposeHistoryItem = it.tripPurpose.orEmpty()
        ), ui = MSTTripPurposeHistoryUI(
          icon = MFDImageUI.empty(),
          name = MFDTextUI(
            text = it.tripPurpose.orEmpty(),
            color = MFDColor.GRAY_SUBTITLE.color()
          )
        )
      )
    }

    val title = translate("bottomsheet_input_trip_purpose_title")

    // The placeholder is set in disabled gray. The typed text is given no explicit color, so it
    // keeps whatever default MFDTextUI applies.
    return MSTInputTripPurposeBottomSheet(
      title = MFDTextUI(
        text = title,
        color = MFDColor.BLUE_PRIMARY.color()
      ),
      inputTripPurpose = MFDEditTextUI(
        text = MFDTextUI(
          text = tripPurpose
        ), placeholder = MFDTextUI(
          text = translate("bottomsheet_input_trip_purpose_hint"),
          color = MFDColor.GRAY_DISABLED.color()
        )
      ),
      button = MFDButtonUI.primary(
        text = translate("bottomsheet_input_trip_purpose_button")
      ),
      tripPurposeHistory = data
    )
  }
}
