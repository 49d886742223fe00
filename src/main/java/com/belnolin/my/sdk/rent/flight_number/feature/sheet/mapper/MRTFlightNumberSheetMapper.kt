/*
 * Turns a flight-number sheet request into the first sheet state shown to the user. The request's
 * value goes both into the input's visible text and into its length counter, while the limit comes
 * straight from the request. Every label, placeholder and title is looked up through feature.t by
 * a fixed key. The save button's enabled flag is worked out once from whether that starting value
 * is empty, and the original request travels with the built UI.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.sheet.mapper

import com.belnolin.my.sdk.rent.flight_number.feature.MRTFlightNumberFeature
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheet
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetBody
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetHeader
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetUI
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberInputWidget
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberInputWidgetData
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberInputWidgetUI
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberSaveButtonWidget
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberSaveButtonWidgetData
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberSaveButtonWidgetUI

internal suspend fun buildInitialSheet(
    feature: MRTFlightNumberFeature,
    request: MRTFlightNumberSheetRequest,
): MRTFlightNumberSheet {
    // currentLength gets the current character count, not the limit. For example, "GA123" with
    // the default limit gives maxLength 15 and counterMaxLength 5.
    val value = request.currentFlightNumber
    // Save starts enabled only when the prefill is not empty, so "" gives isEnabled false and
    // "GA123" gives true; the length is not compared with maxLength here.
    val isInputNotEmpty = value.isNotEmpty()

    // The request is stored unchanged beside the UI, so maxLength and the starting value stay with
    // the sheet.
    return MRTFlightNumberSheet(
        request = request,
        ui = MRTFlightNumberSheetUI(
            header = MRTFlightNumberSheetHeader(
                title = feature.t("flight_number_sheet_title"),
            ),
            body = MRTFlightNumberSheetBody(
                input = MRTFlightNumberInputWidget(
                    ui = MRTFlightNumberInputWidgetUI(
                        label = feature.t("flight_number_sheet_label"),
                        placeholder = feature.t("flight_number_sheet_placeholder"),
                        text = value,
                    ),
                    data = MRTFlightNumberInputWidgetData(
                        maxLength = request.maxLength,
                        currentLength = value.length,
                    ),
                ),
                saveButton = MRTFlightNumberSaveButtonWidget(
                    ui = MRTFlightNumberSaveButtonWidgetUI(
                        title = feature.t("flight_number_sheet_save_button"),
                    ),
                    data = MRTFlightNumberSaveButtonWidgetData(
                        isEnabled = isInputNotEmpty,
                    ),
                ),
            ),
        ),
    )
}
