/*
 * Holds one immutable snapshot of the daily form screen: page header, body and footer, plus
 * loading, submitting and error flags and which sheets are shown.
 */
package com.belnolin.my.rent.ui.form_daily.state

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageBody
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageFooter
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageHeader

/**
 * By default isLoading is true, and the header, body, footer, error and every sheet field are null
 * or false.
 */
data class MRTFormDailyUiState(
    val header: MRTFormDailyPageHeader? = null,
    val body: MRTFormDailyPageBody? = null,
    val footer: MRTFormDailyPageFooter? = null,
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val error: String? = null,
    val dialogSheetRequest: MRTDialogSheetRequest? = null,
    val showOutsideAreaSheet: Boolean = false,
    val showDriverNotesSheet: Boolean = false,
    val driverNotesRequest: MRTDriverNotesSheetRequest? = null,
)
