/*
 * Holds the state of a non-cash promo info sheet and passes show, okay and view-promo events to
 * the shared feature object, each in a coroutine launched in the supplied scope. The sheet flow
 * starts as null and is filled when the feature reports a ready sheet. Either button callback
 * clears it back to null, and a view-promo click also runs the caller's navigation after clearing.
 */
package com.belnolin.my.rent.common.promo

import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.MRTPromoNonCashInfoFeature
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheet
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MRTPromoNonCashInfoHandler(
    private val coroutineScope: CoroutineScope
) {
    private val _sheetUI = MutableStateFlow<MRTPromoNonCashInfoSheet?>(null)
    internal val sheetUI: StateFlow<MRTPromoNonCashInfoSheet?> = _sheetUI.asStateFlow()

    fun show(request: MRTPromoNonCashInfoSheetRequest) {
        coroutineScope.launch {
            MRTPromoNonCashInfoFeature.onSheetInit(
                request = request,
                onSheetReady = { ui -> _sheetUI.value = ui }
            )
        }
    }

    fun onOkayButtonClick() {
        coroutineScope.launch {
            MRTPromoNonCashInfoFeature.onOkayButtonClick(
                onClick = { _sheetUI.value = null }
            )
        }
    }

    /**
     * Navigation runs only if the feature invokes the click callback, and only after the sheet has
     * been cleared.
     */
    fun onViewPromoClick(onNavigate: () -> Unit) {
        coroutineScope.launch {
            MRTPromoNonCashInfoFeature.onViewPromoClick(
                onClick = {
                    _sheetUI.value = null
                    onNavigate()
                }
            )
        }
    }
}
