/*
 * Keeps the driver-notes sheet as state in a singleton object and emits a fresh copy after each
 * change. onSheetInit must run before the other two methods, because they read the lateinit sheet
 * and would throw before it is set. Text changes are cut to the request's maxLength, and a save
 * click hands the stored text to the caller's callback.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheet
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.mapper.buildInitialSheet

object MRTDriverNotesFeature : MRTBaseFeature() {
    lateinit var sheet: MRTDriverNotesSheet

    suspend fun onSheetInit(request: MRTDriverNotesSheetRequest, emit: (MRTDriverNotesSheet) -> Unit) {
        sheet = buildInitialSheet(request)
        emit(sheet)
    }

    suspend fun onNotesTextChanged(text: String, emit: (MRTDriverNotesSheet) -> Unit) {
        // Cut the text to the request's limit and update the input's counter
        val limitedText: String = if (text.length > sheet.request.maxLength)
            // Example: with maxLength 200 and a 250-character text, take keeps the first 200
            // characters and the counter reads "200/200".
            text.take(sheet.request.maxLength)
        else {
            text
        }
        // The character count and currentLength both come from limitedText, so they always agree.
        sheet = sheet.copy(
            ui = sheet.ui.copy(
                body = sheet.ui.body.copy(
                    input = sheet.ui.body.input.copy(
                        ui = sheet.ui.body.input.ui.copy(
                            text = limitedText,
                            characterCount = "${limitedText.length}/${sheet.request.maxLength}",
                        ),
                        data = sheet.ui.body.input.data.copy(currentLength = limitedText.length),
                    )
                )
            )
        )
        emit(sheet)
    }

    suspend fun onSaveButtonClick(updateDriverNotesOnOrderDetail: (String) -> Unit) {
        // Sends the stored text, which is already limited, rather than whatever was last typed.
        updateDriverNotesOnOrderDetail(sheet.ui.body.input.ui.text)
    }
}
