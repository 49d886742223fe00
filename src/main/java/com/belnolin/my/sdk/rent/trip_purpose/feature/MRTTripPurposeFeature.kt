/*
 * Drives the trip-purpose sheet by keeping one sheet value and, on each user event, replacing it
 * with an updated immutable copy that is pushed to the caller through onUpdate. onSheetInit must
 * run first, because every other handler reads the lateinit sheet and would throw
 * UninitializedPropertyAccessException before it is set. Typed text is truncated to the request's
 * maxLength, written into the input and save button state, and then used to fetch history
 * suggestions. Picking a suggestion, clearing, and saving all read or overwrite the same shared
 * sheet.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.trip_purpose.domain.models.MRTTripPurpose
import com.belnolin.my.sdk.rent.trip_purpose.domain.usecases.MRTGetLastTripPurposeUseCase
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheet
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeHistoryItemWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeHistoryItemWidgetData
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeHistoryItemWidgetUI

import org.koin.core.component.inject

internal object MRTTripPurposeFeature : MRTBaseFeature() {

    /**
     * Resolved by Koin on first access; it returns a Result holding trip purposes that match the
     * typed text.
     */
    val getLastTripPurpose: MRTGetLastTripPurposeUseCase by inject()

    /**
     * The only state here; handlers replace it with copies rather than mutating it.
     */
    private lateinit var sheet: MRTTripPurposeSheet

    suspend fun onSheetInit(
        request: MRTTripPurposeSheetRequest,
        onUpdate: (MRTTripPurposeSheet) -> Unit
    ) {
        sheet = buildInitialSheet(this, request)
        onUpdate(sheet)
    }

    suspend fun onTripPurposeTextChanged(
        input: String,
        onUpdate: (MRTTripPurposeSheet) -> Unit
    ) {
        val maxLength = sheet.request.maxLength
        // Example: with maxLength 5, the input "airport" becomes "airpo", and currentLength is
        // then 5.
        val text = if (input.length > maxLength) input.take(maxLength) else input
        val focused = text.isNotEmpty()
        // Save stays enabled on empty text when the request already carried a purpose, so an
        // existing value can still be saved over.
        val enabled = focused || sheet.request.currentTripPurpose.isNotEmpty()

        sheet = sheet.copy(ui = sheet.ui.copy(body = sheet.ui.body.copy(
                input = sheet.ui.body.input.copy(
                    ui = sheet.ui.body.input.ui.copy(
                        text = text
                    ),
                    data = sheet.ui.body.input.data.copy(
                        currentLength = text.length,
                        showClearButton = focused
                    )
                ),
                saveButton = sheet.ui.body.saveButton.copy(
                    data = sheet.ui.body.saveButton.data.copy(isEnabled = enabled)
                )
            )))
        // Emitted before the lookup, so the input and counter update without waiting on the
        // suspend call below.
        onUpdate(sheet)

        // Empty text skips the lookup and clears the suggestions with a second update, so the
        // caller receives two updates for this event.
        if (text.isEmpty()) {
            sheet = sheet.copy(ui = sheet.ui.copy(
                    body = sheet.ui.body.copy(historyItems = emptyList())
                ))
            onUpdate(sheet)
            return
        }

        try {
            // A failed Result and a thrown exception both leave the suggestions as they were; only
            // a success replaces them.
            val result = getLastTripPurpose.invoke(text)
            if (result.isSuccess) {
                val historyItems = result
                    .getOrThrow()
                    .map { it.toWidget() }

                sheet = sheet.copy(ui = sheet.ui.copy(
                        body = sheet.ui.body.copy(historyItems = historyItems)
                    ))
                onUpdate(sheet)
            }
        } catch (e: Exception) {
            // Lookup failures leave the current sheet unchanged
        }
    }

    suspend fun onHistoryItemSelected(
        input: String,
        onUpdate: (MRTTripPurposeSheet) -> Unit
    ) {
        val maxLength = sheet.request.maxLength
        // Uses the same truncation rule as typing, so a selected item never exceeds maxLength.
        val text = if (input.length > maxLength) input.take(maxLength) else input

        // A selection always shows the clear button, hides the suggestions and enables save,
        // whatever the request's current purpose is.
        sheet = sheet.copy(ui = sheet.ui.copy(
            body = sheet.ui.body.copy(
                input = sheet.ui.body.input.copy(
                    ui = sheet.ui.body.input.ui.copy(
                        text = text
                    ),
                    data = sheet.ui.body.input.data.copy(
                        currentLength = text.length,
                        showClearButton = true
                    )
                ),
                historyItems = emptyList(),
                saveButton = sheet.ui.body.saveButton.copy(
                    data = sheet.ui.body.saveButton.data.copy(isEnabled = true)
                )
            )
        ))
        onUpdate(sheet)
    }

    suspend fun onClearButtonClick(
        onUpdate: (MRTTripPurposeSheet) -> Unit
    ) {
        // After clearing, save is enabled only when the request had a non-empty current purpose,
        // which matches the empty-text case while typing.
        val enabled = sheet.request.currentTripPurpose.isNotEmpty()
        sheet = sheet.copy(ui = sheet.ui.copy(
            body = sheet.ui.body.copy(
                input = sheet.ui.body.input.copy(
                    ui = sheet.ui.body.input.ui.copy(
                        text = ""
                    ),
                    data = sheet.ui.body.input.data.copy(
                        currentLength = 0,
                        showClearButton = false
                    )
                ),
                historyItems = emptyList(),
                saveButton = sheet.ui.body.saveButton.copy(
                    data = sheet.ui.body.saveButton.data.copy(isEnabled = enabled)
                )
            )
        ))
        onUpdate(sheet)
    }

    suspend fun onSaveButtonClick(
        onSave: (String) -> Unit
    ) {
        // Passes the input text as shown, which can be empty when save was enabled by an existing
        // purpose.
        onSave(sheet.ui.body.input.ui.text)
    }

    /**
     * Maps a domain purpose to a history row: its text for display and its numberOfUsed count as
     * data.
     */
    fun MRTTripPurpose.toWidget(): MRTTripPurposeHistoryItemWidget =
        MRTTripPurposeHistoryItemWidget(
            MRTTripPurposeHistoryItemWidgetUI(tripPurpose),
            MRTTripPurposeHistoryItemWidgetData(numberOfUsed)
        )

}
