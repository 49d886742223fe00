/*
 * Hands the form's driver-notes field click to the daily-form feature and forwards the sheet
 * request it supplies to openSheet.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature

/**
 * Suspending, so callers need a coroutine; the result is whatever onDriverNotesFieldClick returns.
 */
private suspend fun CollectDriverNotesFieldClick(openSheet: (MRTDriverNotesSheetRequest) -> Unit) =
    MRTFormDailyFeature.onDriverNotesFieldClick { request ->
        openSheet(request)
    }
