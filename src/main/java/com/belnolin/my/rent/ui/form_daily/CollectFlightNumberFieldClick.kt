/*
 * Connects the flight-number field click to the daily-form feature, passing the sheet request it
 * produces to the caller's openSheet callback.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature

/**
 * Suspending; the value returned is the result of onFlightNumberFieldClick.
 */
private suspend fun collectFlightNumberFieldClick(openSheet: (MRTFlightNumberSheetRequest) -> Unit) =
    MRTFormDailyFeature.onFlightNumberFieldClick { request ->
        openSheet(request)
    }
