/*
 * Recognises a server error whose code maps to the preorder-session-expired code, and turns a
 * server error's key-value details into a request for the matching bottom sheet. The conversion
 * does not check the code itself, so it works on any server error.
 */
package com.belnolin.my.sdk.promo.common.domain.error

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet.MPRPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

val MFDError.ServerError.isPreorderSessionExpired: Boolean
  get() = MRTErrorCode.fromCode(errorCode) == MRTErrorCode.PreorderSessionExpired

fun MFDError.ServerError.asPreorderSessionExpiredSheetRequest(): MPRPreorderSessionExpiredSheetRequest {
  // Each missing error value becomes an empty string, so a request is still built when the server
  // sends none of these keys. Title and message come straight from the error.
  val image = getErrorValue("IMAGE") ?: ""
  val leftButton = getErrorValue("LEFT_BUTTON") ?: ""
  // Preset strings, including the empty fallback, are parsed by ButtonWidgetPreset.from.
  val leftButtonPreset = ButtonWidgetPreset.from(getErrorValue("LEFT_BUTTON_PRESET") ?: "")

  val rightButton = getErrorValue("RIGHT_BUTTON") ?: ""
  val rightButtonPreset = ButtonWidgetPreset.from(getErrorValue("RIGHT_BUTTON_PRESET") ?: "")

  return MPRPreorderSessionExpiredSheetRequest(
    image = image,
    title = title,
    message = message,
    leftButton = leftButton,
    leftButtonPreset = leftButtonPreset,
    rightButton = rightButton,
    rightButtonPreset = rightButtonPreset
  )
}
