/*
 * Keeps the current flight-number sheet as shared state and rebuilds it on each user event.
 * onSheetInit must run first, because the other handlers read sheet and a lateinit property throws
 * until it is assigned. A text change builds a new immutable sheet by copying the nested input and
 * save-button widgets, stores it, then passes it to the callback. Saving reads the stored text,
 * normalizes it and hands the resulting string to the callback.
 */
package com.belnolin.my.sdk.rent.flight_number.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.flight_number.domain.models.MRTFlightNumber
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheet
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.mapper.buildInitialSheet

internal object MRTFlightNumberFeature : MRTBaseFeature() {

    /**
     * Replaced as a whole on every update; the save handler reads its input text, so it must
     * reflect the latest change.
     */
    lateinit var sheet: MRTFlightNumberSheet

    suspend fun onSheetInit(
        request: MRTFlightNumberSheetRequest,
        block: (MRTFlightNumberSheet) -> Unit
    ) {
        val initialSheet = buildInitialSheet(this, request)
        sheet = initialSheet
        block(initialSheet)
    }

    suspend fun onFlightNumberTextChanged(
        input: String,
        block: (MRTFlightNumberSheet) -> Unit
    ) {
        val maxLength = sheet.request.maxLength

        // Truncates to the request's limit, e.g. maxLength 6 turns "SU12345" into "SU1234"; take
        // throws if maxLength is negative.
        val text = input
            .take(maxLength)

        val inputWidget = sheet.ui.body.input
        val inputUi = inputWidget.ui.copy(
            text = text
        )
        val inputData = inputWidget.data.copy(
            currentLength = text.length
        )
        val updatedInput = inputWidget.copy(
            ui = inputUi,
            data = inputData,
        )

        val saveButtonWidget = sheet.ui.body.saveButton
        // Enabled only when the truncated text contains a non-whitespace character, so "   " keeps
        // saving disabled.
        val saveButtonData = saveButtonWidget.data.copy(
            isEnabled = text.isNotBlank(),
        )
        val updatedSaveButton = saveButtonWidget.copy(
            data = saveButtonData,
        )

        val updatedBody = sheet.ui.body.copy(
            input = updatedInput,
            saveButton = updatedSaveButton,
        )

        val updatedUi = sheet.ui.copy(
            body = updatedBody,
        )

        val updatedSheet = sheet.copy(
            ui = updatedUi,
        )

        sheet = updatedSheet
        block(updatedSheet)
    }

    suspend fun onSaveButtonClick(
        block: (String) -> Unit
    ) {
        val input = sheet.ui.body.input
        val text = input.ui.text

        val flightNumber = MRTFlightNumber.normalize(text)

        block(flightNumber)
    }

}
