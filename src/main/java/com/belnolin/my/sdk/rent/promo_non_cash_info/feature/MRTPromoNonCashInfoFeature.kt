/*
 * Keeps the current promo non-cash info sheet and routes its events. onSheetInit builds the
 * initial sheet from the request, stores it in the shared sheet property, then passes it to the
 * caller. The click handlers only run the caller's lambda. Reading sheet before onSheetInit has
 * run throws, because it is lateinit.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheet
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.MRTPromoNonCashInfoSheetRequest
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet.mapper.buildInitialSheet

/** SDK - MY Rent - Promo Non Cash Info feature */
internal object MRTPromoNonCashInfoFeature : MRTBaseFeature() {

    lateinit var sheet: MRTPromoNonCashInfoSheet

    suspend fun onSheetInit(
        request: MRTPromoNonCashInfoSheetRequest,
        onSheetReady: (MRTPromoNonCashInfoSheet) -> Unit
    ) {
        val sheet = buildInitialSheet(request = request)
        // Stored before the callback runs, so code inside onSheetReady can already read
        // this.sheet.
        this.sheet = sheet
        onSheetReady(sheet)
    }

    suspend fun onOkayButtonClick(onClick: () -> Unit) {
        onClick()
    }

    suspend fun onViewPromoClick(onClick: () -> Unit) {
        onClick()
    }
}
