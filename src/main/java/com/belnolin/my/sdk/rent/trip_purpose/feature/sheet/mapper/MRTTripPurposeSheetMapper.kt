/*
 * Builds the first state of the trip purpose sheet from a request. The existing text fills the
 * input, and its length sets the counter, the clear button and the save button. Strings looked up
 * by key through feature.t supply the title, label, placeholder and button title, and the history
 * list starts empty.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.mapper

import com.belnolin.my.sdk.rent.trip_purpose.feature.MRTTripPurposeFeature
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheet
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetBody
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetHeader
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetUI
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeInputWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeInputWidgetData
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeInputWidgetUI
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeSaveButtonWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeSaveButtonWidgetData
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeSaveButtonWidgetUI

internal suspend fun buildInitialSheet(
    feature: MRTTripPurposeFeature,
    request: MRTTripPurposeSheetRequest
): MRTTripPurposeSheet {
    val text = request.currentTripPurpose
    // String.length counts UTF-16 code units, so an emoji can add 2 to currentLength. The value is
    // not clamped, so a 120-character text with a maxLength of 100 gives a currentLength of 120.
    val length = text.length
    // One flag drives both the clear button and the save button. An empty text gives length 0,
    // which hides clear and disables save, while "Client visit" gives 12 and turns both on.
    val isAbleToSave = length > 0

    // The returned sheet keeps the original request next to the UI built from it, so maxLength and
    // the starting text stay reachable from the sheet.
    return MRTTripPurposeSheet(
        request = request,
        ui = MRTTripPurposeSheetUI(
            header = MRTTripPurposeSheetHeader(
                title = feature.t("trip_purpose_sheet_title")
            ),
            body = MRTTripPurposeSheetBody(
                input = MRTTripPurposeInputWidget(
                    ui = MRTTripPurposeInputWidgetUI(
                        label = feature.t("trip_purpose_sheet_label"),
                        placeholder = feature.t("trip_purpose_sheet_placeholder"),
                        text = text
                    ),
                    data = MRTTripPurposeInputWidgetData(
                        maxLength = request.maxLength,
                        currentLength = length,
                        showClearButton = isAbleToSave
                    )
                ),
                historyItems = emptyList(),

                saveButton = MRTTripPurposeSaveButtonWidget(
                    ui = MRTTripPurposeSaveButtonWidgetUI(
                        title = feature.t("trip_purpose_sheet_save_button")
                    ),
                    data = MRTTripPurposeSaveButtonWidgetData(
                        isEnabled = isAbleToSave
                    )
                )
            )
        ),
    )
}
