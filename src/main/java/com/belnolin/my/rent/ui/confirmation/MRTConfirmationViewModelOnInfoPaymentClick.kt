/*
 * Passes the caller's platform-fee info sheet request, unchanged, into OpenPlatformFeeInfoSheet
 * and emits it through the view model's _sideEffect.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest

internal suspend fun MRTConfirmationViewModel.onInfoPaymentClickSideEffect(
    request: MRTPlatformFeeInfoSheetRequest,
) {
    _sideEffect.send(SideEffect.OpenPlatformFeeInfoSheet(request))
}
