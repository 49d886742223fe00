/*
 * Builds the first state of the pickup time picker sheet from a request. buildInitialSheet picks
 * the initial hour and minute from the request's available entries. It fetches translated header,
 * caption and save button texts through feature.t. It then returns the widget, those texts and the
 * original request together as the sheet.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.mapper

import com.belnolin.my.sdk.rent.pickup_time_picker.feature.MRTPickupTimePickerFeature
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheet
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetBody
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetHeader
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetUI
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTHourPickerData
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTHourPickerUI
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTHourPickerWidget
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTMinutePickerData
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTMinutePickerUI
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTMinutePickerWidget
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTPickupTimePickerUI
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget.MRTPickupTimePickerWidget

suspend fun buildInitialSheet(
    feature: MRTPickupTimePickerFeature,
    request: MRTPickupTimePickerSheetRequest
): MRTPickupTimePickerSheet {
    // Every available entry's hour goes into the hour picker in request order, so a repeated hour
    // appears twice.
    val hours = request.availableHourAndMinutes.map { it.hour }

    // Prefer the entry matching the selected hour, else fall back to the first available one
    val selectedHourAndMinutes = request.availableHourAndMinutes.firstOrNull {
        it.hour == request.selectedTime.hour
    } ?: request.availableHourAndMinutes.firstOrNull()

    // With no available entries at all, the minute list is empty and the hour falls back to the
    // requested hour.
    val minutes = selectedHourAndMinutes?.minutes ?: emptyList()
    val hour = selectedHourAndMinutes?.hour ?: request.selectedTime.hour
    // Example: a requested time of 10:15 with an entry for hour 10 offering minutes [0, 30] gives
    // minute 0. If that entry has no minutes, the minute stays 15.
    val minute = minutes.firstOrNull { it == request.selectedTime.minute }
        ?: minutes.firstOrNull()
        ?: request.selectedTime.minute

    val header = MRTPickupTimePickerSheetHeader(feature.t("time_picker_sheet_header_title"))
    val widget = MRTPickupTimePickerWidget(
        MRTPickupTimePickerUI(
            MRTHourPickerWidget(MRTHourPickerUI(hours), MRTHourPickerData(hour)),
            MRTMinutePickerWidget(MRTMinutePickerUI(minutes), MRTMinutePickerData(minute))
        )
    )
    val caption = feature.t("time_picker_sheet_caption")
    val saveButton = feature.t("time_picker_sheet_save_button")

    // The returned sheet keeps the unchanged request next to the built UI.
    return MRTPickupTimePickerSheetUI(
        header,
        MRTPickupTimePickerSheetBody(widget, caption, saveButton)
    ).let { sheetUI ->
        MRTPickupTimePickerSheet(request, sheetUI)
    }
}
