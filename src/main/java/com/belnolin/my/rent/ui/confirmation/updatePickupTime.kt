/*
 * Saves a chosen pickup time through the confirmation feature, whose callbacks toggle loading,
 * refresh page sections and may open the session-expired sheet. Success scrolls to the order
 * summary; any exception clears loading and sends an error.
 */
package com.belnolin.my.rent.ui.confirmation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.confirmation.feature.MRTConfirmationFeature
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal suspend fun MRTConfirmationViewModel.updatePickupTime(time: MRTTime, date: String) {
    try {
        MRTConfirmationFeature.onPickupTimeSaved(
            pickupTime = time,
            pickupTimeZone = date,
            showLoading = {
                _isLoading.value = true
                viewModelScope.launch {
                    // The callbacks aren't suspending, so dialog events are launched in
                    // viewModelScope while _isLoading changes at once.
                    sendShowLoadingDialog()
                }
            },
            hideLoading = {
                _isLoading.value = false
                viewModelScope.launch {
                    sendHideLoadingDialog()
                }
            },
            applyPageHeader = { _headerState.value = it },
            applyPageBody = { _bodyState.value = it },
            applyPageFooter = { _footerState.value = it },
            openPreorderSessionExpiredSheet = { sessionExpiredHandler.show(it) }
        )

        _sideEffect.send(MRTConfirmationViewModel.SideEffect.ScrollToOrderSummary)

    } catch (e: Exception) {
        // An exception may skip hideLoading, so _isLoading is cleared here.
        _isLoading.value = false
        _sideEffect.send(MRTConfirmationViewModel.SideEffect.ShowError(
            message = e.message ?: "Failed to update pickup time"
        ))
    }
}
