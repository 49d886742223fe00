/*
 * Turns a server error's key-value details into request objects for bottom sheets: a general
 * confirmation sheet, and a pickup-expired sheet that wraps a confirmation request and adds pickup
 * date, time bounds and a minute step. Both builders read fields through getErrorValueOrEmpty and
 * use the error's own title first when it is not blank.
 */
package com.belnolin.my.sdk.rent.common.domain.model.error

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetRequest
import com.belnolin.my.sdk.rent.pickup_expired.feature.sheet.MRTPickupExpiredSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

/**
 * Builds the sheet entirely from error values, including both button presets, which are passed as
 * raw strings to ButtonWidgetPreset.from.
 */
internal fun MFDError.ServerError.asErrorConfirmationSheet(): MRTConfirmationSheetRequest {
  val leftButton = this.getErrorValueOrEmpty("LEFT_BUTTON")
  val leftButtonPreset = this.getErrorValueOrEmpty("LEFT_BUTTON_PRESET")
  val rightButton = this.getErrorValueOrEmpty("RIGHT_BUTTON")
  val rightButtonPreset = this.getErrorValueOrEmpty("RIGHT_BUTTON_PRESET")
  val image = this.getErrorValueOrEmpty("IMAGE")
  // A non-blank title on the error wins; a blank or whitespace-only one falls back to the TITLE
  // value, so the server may send the title either way.
  val title = this.title.takeIf { it.isNotBlank() } ?: this.getErrorValueOrEmpty("TITLE")
  val message = this.getErrorValueOrEmpty("MESSAGE")

  return MRTConfirmationSheetRequest(
    image = image,
    title = title,
    message = message,
    leftButton = leftButton,
    leftButtonPreset = ButtonWidgetPreset.from(leftButtonPreset),
    rightButton = rightButton,
    rightButtonPreset = ButtonWidgetPreset.from(rightButtonPreset),
  )
}

/**
 * Button labels come from SECONDARY_BUTTON and PRIMARY_BUTTON, and the presets are fixed to
 * OUTLINE on the left and PRIMARY on the right, so any preset keys in the error are ignored here.
 */
internal fun MFDError.ServerError.asPickupExpiredSheetRequest(): MRTPickupExpiredSheetRequest {
  val image = this.getErrorValueOrEmpty("IMAGE")
  val title = this.title.takeIf { it.isNotBlank() } ?: this.getErrorValueOrEmpty("TITLE")
  val message = this.getErrorValueOrEmpty("MESSAGE")
  val leftButton = this.getErrorValueOrEmpty("SECONDARY_BUTTON")
  val leftButtonPreset = ButtonWidgetPreset.OUTLINE
  val rightButton = this.getErrorValueOrEmpty("PRIMARY_BUTTON")
  val rightButtonPreset = ButtonWidgetPreset.PRIMARY

  val confirmationSheetRequest = MRTConfirmationSheetRequest(
    image = image,
    title = title,
    message = message,
    leftButton = leftButton,
    leftButtonPreset = leftButtonPreset,
    rightButton = rightButton,
    rightButtonPreset = rightButtonPreset,
  )

  val minPickupDate = this.getErrorValueOrEmpty("DATE")
  val minPickupStartTime = this.getErrorValueOrEmpty("START_TIME")
  val minPickupEndTime = this.getErrorValueOrEmpty("END_TIME")
  // A missing or non-numeric MINUTE_STEP makes toIntOrNull return null and the step becomes 5; for
  // example "15" gives 15 and "x" gives 5.
  val minuteStep = this.getErrorValueOrEmpty("MINUTE_STEP").toIntOrNull() ?: 5

  return MRTPickupExpiredSheetRequest(
    parent = confirmationSheetRequest,
    date = minPickupDate,
    startTime = minPickupStartTime,
    endTime = minPickupEndTime,
    minuteStep = minuteStep,
  )
}
