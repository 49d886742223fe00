/*
 * Holds the immutable state of the hourly form screen: the loaded page, the loading, submitting
 * and error flags, and, for most bottom sheets, a visibility flag paired with the request that
 * fills that sheet. The defaults describe a screen that is still loading, with no page and every
 * sheet hidden. Updates are made by copying the data class with the changed fields.
 */
package com.belnolin.my.rent.ui.form_hourly.state

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPage
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageBody
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageFooter
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageHeader
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetRequest
import com.belnolin.my.sdk.rent.upsell.feature.sheet.MRTUpsellSheetRequest

/**
 * UI state for Form Hourly screen.
 */
data class MRTFormHourlyUiState(
    val page: MRTFormHourlyPage? = null,
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val error: String? = null,

    val showMinimumDurationSheet: Boolean = false,
    val minimumDurationRequest: MRTMinimumDurationSheetRequest? = null,

    val showMinimumDurationPickerSheet: Boolean = false,
    val minimumDurationPickerRequest: MRTDurationPickerHourlySheetRequest? = null,

    val showUpsellSheet: Boolean = false,
    val upsellRequest: MRTUpsellSheetRequest? = null,

    val dialogSheetRequest: MRTDialogSheetRequest? = null,

    val showOutsideAreaSheet: Boolean = false,

    val showDriverNotesSheet: Boolean = false,
    val driverNotesRequest: MRTDriverNotesSheetRequest? = null,
) {
    // Shortcuts to the sections of the page UI
    val header: MRTFormHourlyPageHeader? get() = page?.ui?.header
    /**
     * Each shortcut returns null while page is null or the page has no ui section, so callers must
     * handle the loading state.
     */
    val body: MRTFormHourlyPageBody? get() = page?.ui?.body
    /**
     * This is a getter rather than a stored field, so it reads page again on every access and
     * always matches the current page after a copy.
     */
    val footer: MRTFormHourlyPageFooter? get() = page?.ui?.footer
}
