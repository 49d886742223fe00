/*
 * Drives a calendar date-picker sheet. onSheetInit builds the sheet from a request, stores it in
 * the shared sheet property and hands its header and body to the caller. onDateSelected writes the
 * picked date into that stored sheet, and onSaveButtonClick returns the stored selection; viewing
 * and saving each send a tracking event. generateListOfDate turns a request's available dates into
 * day cells.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.rent.calendar_picker.analytics.MRTCalendarPickerEvents
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheet
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetBody
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetHeader
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemData
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemUI
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames

object MRTCalendarPickerFeature : MRTBaseFeature() {

    /**
     * Only onSheetInit sets this, so calling onDateSelected or onSaveButtonClick first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheet: MRTCalendarPickerSheet

    suspend fun onSheetInit(
        request: MRTCalendarPickerSheetRequest,
        onHeader: (MRTCalendarPickerSheetHeader) -> Unit,
        onBody: (MRTCalendarPickerSheetBody) -> Unit
    ) {
        // Initialize sheet
        sheet = buildInitialSheet(request)

        // Invoke lambda for each section of the sheet
        onHeader.invoke(sheet.ui.header)
        onBody.invoke(sheet.ui.body)

        // Tracking
        MTL.track(event = MRTCalendarPickerEvents.PickupDatePickerView.invoke(sheet))
    }

    fun onDateSelected(selectedItem: MRTCalendarPickerItemWidget) {
        // Overwrites the selection inside the stored sheet; only the latest call is kept until
        // save.
        selectedItem.data.date.let { sheet.ui.body.calendar.data.selectedDate = it }
    }

    suspend fun onSaveButtonClick(onSave: (MRTDate) -> Unit) {
        // Holds the last date set by onDateSelected, or the one from buildInitialSheet if none was
        // picked.
        val selectedDate = sheet.ui.body.calendar.data.selectedDate

        // Tracking
        MTL.track(event = MRTCalendarPickerEvents.PickupDateSave.invoke(sheet))

        // Save
        onSave.invoke(selectedDate)
    }

    fun formatMonthYear(month: Int, year: Int): String {
        // month is used directly as a list index, so an out-of-range value throws
        // IndexOutOfBoundsException.
        val monthName = MonthNames.localNames(false).names[month]
        return "$monthName $year"
    }

    suspend fun generateListOfDate(
        request: MRTCalendarPickerSheetRequest,
        startDate: MRTDate,
        endDate: MRTDate
    ): List<MRTCalendarPickerItemWidget> {
        // Gives one cell per available date, in request order; an empty list gives no cells, and
        // LocalDate.parse throws on text that is not an ISO date.
        return request.availableDate.map { item ->
            val localDate = LocalDate.parse(item.date)
            // Pads to two digits, so day 5 shows as "05".
            val day = localDate.dayOfMonth.toString().padStart(2, '0')
            val dateString = item.date
            val dateDisplay = localDate.format(MRTDate.fullDisplayFormat())

            val ui = MRTCalendarPickerItemUI(
                date = day
            )

            // Every cell is enabled; selected and today come from exact string matches against
            // endDate and startDate.
            val data = MRTCalendarPickerItemData(
                date = MRTDate(
                    date = dateString,
                    display = dateDisplay,
                    isEnabled = true
                ),
                isSelected = endDate.date == dateString,
                isToday = startDate.date == dateString
            )

            MRTCalendarPickerItemWidget(
                ui = ui,
                data = data
            )
        }
    }
}
