/*
 * Turns a server error into the request for the sheet shown when a ride preorder session has
 * expired. It reuses the error's title and message and reads the image, button labels and button
 * presets from the error's keyed values.
 */
package com.belnolin.my.sdk.promo.ride.common.domain.error

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet.MPRRidePreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

fun MFDError.ServerError.asRidePreorderSessionExpiredSheetRequest(): MPRRidePreorderSessionExpiredSheetRequest {
    // Arguments are positional, so their order must match the constructor. Missing keys become
    // empty strings, and the preset strings are converted by ButtonWidgetPreset.from.
    return MPRRidePreorderSessionExpiredSheetRequest(
        this.getErrorValue("IMAGE").orEmpty(),
        this.title,
        this.message,
        this.getErrorValue("LEFT_BUTTON").orEmpty(),
        ButtonWidgetPreset.from(this.getErrorValue("LEFT_BUTTON_PRESET").orEmpty()),
        this.getErrorValue("RIGHT_BUTTON").orEmpty(),
        ButtonWidgetPreset.from(this.getErrorValue("RIGHT_BUTTON_PRESET").orEmpty())
    )
}
