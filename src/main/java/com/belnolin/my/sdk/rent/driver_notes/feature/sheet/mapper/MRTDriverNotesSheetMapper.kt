/*
 * Builds the opening state of the driver-notes sheet from a request: a header title, a notes input
 * field and a save button. Label, placeholder and titles come from calls to t with fixed keys. The
 * input widget carries the request's notes twice, once as display text with a "current/max"
 * counter string and once as plain numbers in its data.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.sheet.mapper

import com.belnolin.my.sdk.rent.driver_notes.feature.MRTDriverNotesFeature
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheet
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetBody
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetHeader
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetUI
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesInputWidget
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesInputWidgetData
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesInputWidgetUI
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesSaveButtonWidget
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesSaveButtonWidgetData
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesSaveButtonWidgetUI

/**
 * Nothing here compares the notes against maxLength, and the save button is built enabled for
 * every request.
 */
internal suspend fun MRTDriverNotesFeature.buildInitialSheet(
    request: MRTDriverNotesSheetRequest
): MRTDriverNotesSheet {
    // Counted once so that the counter string and the widget data report the same number. Kotlin
    // String.length counts UTF-16 code units, not visible characters.
    val currentLength = request.currentNotes.length

    // Example: notes "Gate 4" with maxLength 200 give text "Gate 4", counter "6/200", and data
    // maxLength 200 and currentLength 6.
    return MRTDriverNotesSheet(
        request = request,
        ui = MRTDriverNotesSheetUI(
            header = MRTDriverNotesSheetHeader(
                title = t("driver_notes_sheet_title")
            ),
            body = MRTDriverNotesSheetBody(
                input = MRTDriverNotesInputWidget(
                    ui = MRTDriverNotesInputWidgetUI(
                        label = t("driver_notes_sheet_label"),
                        placeholder = t("driver_notes_sheet_placeholder"),
                        text = request.currentNotes,
                        characterCount = "$currentLength/${request.maxLength}",
                    ),
                    data = MRTDriverNotesInputWidgetData(
                        maxLength = request.maxLength,
                        currentLength = currentLength,
                    ),
                ),
                saveButton = MRTDriverNotesSaveButtonWidget(
                    ui = MRTDriverNotesSaveButtonWidgetUI(
                        title = t("driver_notes_sheet_save_button")
                    ),
                    data = MRTDriverNotesSaveButtonWidgetData(isEnabled = true),
                ),
            )
        )
    )
}
