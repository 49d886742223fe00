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
            pickupDate = date,
            loadingState = {
                _isLoading.value = true
                viewModelScope.launch {
                    // The callbacks cannot suspend, so the dialog effect goes out from a separate
                    // coroutine and may reach collectors after the state change.
                    sendShowLoadingDialog()
                }
            },
            completeState = {
                _isLoading.value = false
                viewModelScope.launch {
                    sendHideLoadingDialog()
                }
            },
            headerState = { _headerState.value = it },
            bodyState = { _bodyState.value = it },
            footerState = { _footerState.value = it },
            sessionExpiredHandler = { sessionExpiredHandler.show(it) }
        )

        // Scroll is sent only when onPickupTimeSaved returns without throwing.
        _sideEffect.send(MRTConfirmationViewModel.SideEffect.ScrollToOrderSummary)

    } catch (e: Exception) {
        // Clears the flag even if completeState never ran before the exception.
        _isLoading.value = false
        _sideEffect.send(MRTConfirmationViewModel.SideEffect.ShowError(
            message = e.message ?: "Failed to update pickup time"
        ))
    }
}
