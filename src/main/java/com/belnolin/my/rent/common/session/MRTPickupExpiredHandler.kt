/*
 * Tracks a pickup-expired confirmation sheet and the request that produced it, passing each action
 * to the shared feature object in a coroutine launched in the given scope. The UI flow stays null
 * until the feature pushes a sheet through its update callback, and dismiss callbacks set it back
 * to null.
 */
package com.belnolin.my.rent.common.session

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetUI
import com.belnolin.my.sdk.rent.pickup_expired.feature.MRTPickupExpiredSheetFeature
import com.belnolin.my.sdk.rent.pickup_expired.feature.sheet.MRTPickupExpiredSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MRTPickupExpiredHandler(
    private val coroutineScope: CoroutineScope
) {
    private val _sheetUI = MutableStateFlow<MRTConfirmationSheetUI?>(null)
    val sheetUI: StateFlow<MRTConfirmationSheetUI?> = _sheetUI.asStateFlow()

    /**
     * Set before the feature call, so it holds the request even if no sheet is ever pushed; only
     * the cancel path resets it to null, so editing the pickup time keeps it.
     */
    var currentRequest: MRTPickupExpiredSheetRequest? = null
        private set

    /**
     * A null request still launches a coroutine, but that coroutine changes nothing.
     */
    fun show(request: MRTPickupExpiredSheetRequest?) {
        coroutineScope.launch {
            if (request != null) {
                currentRequest = request
                MRTPickupExpiredSheetFeature.onSheetInit(
                    request = request,
                    updateSheet = { ui -> _sheetUI.value = ui }
                )
            }
        }
    }

    fun onEditPickupTimeClick(onEditPickupTime: (MRTPickupTimePickerSheetRequest) -> Unit) {
        coroutineScope.launch {
            MRTPickupExpiredSheetFeature.onEditPickupTimeClick(
                dismissSheet = { _sheetUI.value = null },
                presentSheet = onEditPickupTime
            )
        }
    }

    fun onCancelClick(onCancel: () -> Unit = {}) {
        coroutineScope.launch {
            MRTPickupExpiredSheetFeature.onCancelClick(
                dismissSheet = { 
                    _sheetUI.value = null 
                    currentRequest = null
                },
                request = onCancel
            )
        }
    }
}
