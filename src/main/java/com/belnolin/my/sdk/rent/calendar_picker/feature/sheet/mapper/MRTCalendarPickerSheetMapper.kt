/*
 * Builds the initial calendar picker sheet from a request. The header title and save button text
 * come from t lookups, and the calendar widget gets the dates that generateListOfDate builds from
 * the request, today's date and the selected date. The selected date is also stored as the
 * widget's data. getCurrentDate wraps the getTodayDate string in an MRTDate with a localized
 * display text.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.mapper

import com.belnolin.my.sdk.foundation.utils.extension.calendarHeaderNames
import com.belnolin.my.sdk.foundation.utils.extension.getTodayDate
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.rent.calendar_picker.feature.MRTCalendarPickerFeature
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheet
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetBody
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetHeader
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetUI
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerData
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerUI
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char

/**
 * MRT Calendar Picker Sheet Mapper.
 *
 * This mapper is responsible to contently transform MRTCalendarPickerSheetRequest and
 * MRTCalendarPickerFeature into MRTCalendarPickerSheet model.
 */

suspend fun MRTCalendarPickerFeature.buildInitialSheet(
    request: MRTCalendarPickerSheetRequest
): MRTCalendarPickerSheet {
    // Today's date is computed first because generateListOfDate needs it as an input.
    val currentDate = getCurrentDate()
    val header = MRTCalendarPickerSheetHeader(
        title = t("date_picker_sheet_header_title")
    )

    val listOfDate = generateListOfDate(
        request,
        currentDate,
        request.selectedDate
    )
    val calendar = MRTCalendarPickerUI(availableDate = listOfDate)
    // The request's selectedDate goes both into generateListOfDate and into the widget data, so
    // the highlighted value matches the request.
    val data = MRTCalendarPickerData(selectedDate = request.selectedDate)
    val body = MRTCalendarPickerSheetBody(
        calendar = MRTCalendarPickerWidget(
            ui = calendar,
            data = data
        ),
        saveButton = t("date_picker_sheet_save_button"),
        weekDayHeaders = DayOfWeekNames.calendarHeaderNames()
    )

    val sheetUi = MRTCalendarPickerSheetUI(
        header = header,
        body = body
    )

    return MRTCalendarPickerSheet(request = request, ui = sheetUi)
}

fun MRTCalendarPickerFeature.getCurrentDate(): MRTDate {
    val defaultDateFormat = getTodayDate()
    // Renders a date as "<weekday>, <day> <month> <year>", with names from the localNames helpers;
    // dayOfMonth zero-pads, so the 5th of a month in 2024 gives "<weekday>, 05 <month> 2024".
    val localDateFormat = LocalDate.Format {
        dayOfWeek(DayOfWeekNames.localNames(true))
        chars(", ")
        dayOfMonth()
        char(' ')
        monthName(MonthNames.localNames(true))
        char(' ')
        year()
    }

    // LocalDate.parse accepts only ISO "yyyy-MM-dd" text; any other string throws, and the raw
    // string is then shown unchanged.
    val formattedDate = try {
        LocalDate.parse(defaultDateFormat)
            .format(localDateFormat)
    } catch (e: Exception) {
        defaultDateFormat
    }

    // date keeps the raw string while display holds the formatted text, and today is always marked
    // enabled.
    return MRTDate(
        date = defaultDateFormat,
        display = formattedDate,
        isEnabled = true
    )
}
