package com.belnolin.my.sdk.rent.form_hourly.feature

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest

// Suspend action that forwards the captured callbacks to MRTFormHourlyFeature.onContinueToPayment.
internal fun continueToPayment(
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    showPickupOutsideRentalAreaSheet: (MRTDialogSheetRequest) -> Unit,
    showDropOffOutsideRentalAreaSheet: (MRTDialogSheetRequest) -> Unit,
    showPickupAndDropOffOutsideRentalAreaSheet: (MRTDialogSheetRequest) -> Unit,
    showMinimumDurationSheet: (MRTMinimumDurationSheetRequest) -> Unit,
    showUpsellSheet: (MRTUpsellSheetRequest) -> Unit,
    showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
    navigateToConfirmationPage: (MRTConfirmationPageRequest) -> Unit
): suspend () -> Unit = {
    MRTFormHourlyFeature.onContinueToPayment(
        onStart = showLoading,
        onFinish = hideLoading,
        onPickupOutsideArea = showPickupOutsideRentalAreaSheet,
        onDropoffOutsideArea = showDropOffOutsideRentalAreaSheet,
        onBothOutsideArea = showPickupAndDropOffOutsideRentalAreaSheet,
        onMinimumDuration = showMinimumDurationSheet,
        onUpsell = showUpsellSheet,
        onPreorderSessionExpired = showPreorderSessionExpiredSheet,
        onConfirmation = navigateToConfirmationPage
    )
}
