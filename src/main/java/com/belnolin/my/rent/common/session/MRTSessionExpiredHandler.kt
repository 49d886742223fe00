/*
 * Keeps the session-expired confirmation sheet as observable state: show asks the feature to build
 * the sheet UI on a coroutine and publishes it, and onButtonClick hands the feature a way to clear
 * it plus the navigation callback.
 */
package com.belnolin.my.rent.common.session

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetUI
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.MRTPreorderSessionExpiredSheetFeature
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MRTSessionExpiredHandler(
    private val coroutineScope: CoroutineScope
) {
    /**
     * Null means no sheet is shown.
     */
    private val _sheetUI = MutableStateFlow<MRTConfirmationSheetUI?>(null)
    val sheetUI: StateFlow<MRTConfirmationSheetUI?> = _sheetUI.asStateFlow()

    fun show(request: MRTPreorderSessionExpiredSheetRequest?) {
        coroutineScope.launch {
            // A null request launches a coroutine that does nothing, leaving any current sheet
            // unchanged.
            request?.let {
                MRTPreorderSessionExpiredSheetFeature.onSheetInit(it) { ui ->
                    _sheetUI.value = ui
                }
            }
        }
    }

    fun onButtonClick(navigateToRentHome: () -> Unit) {
        coroutineScope.launch {
            MRTPreorderSessionExpiredSheetFeature.onButtonClick(
                {
                    // Clearing the value hides the sheet for collectors of sheetUI.
                    _sheetUI.value = null
                },
                navigateToRentHome
            )
        }
    }
}
