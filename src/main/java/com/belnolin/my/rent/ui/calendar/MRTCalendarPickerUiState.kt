/*
 * Holds the immutable state of a month-by-month calendar picker: optional sheet header and body,
 * grid items, the shown month with its label and weekday headers, the selected date, and flags for
 * moving between months.
 */
package com.belnolin.my.rent.ui.calendar

import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetBody
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetHeader
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import java.util.Calendar

/**
 * Defaults give an empty picker showing the month current at construction, with both navigation
 * flags off.
 */
data class MRTCalendarPickerUiState(
    val header: MRTCalendarPickerSheetHeader? = null,
    val body: MRTCalendarPickerSheetBody? = null,
    val gridItems: List<MRTCalendarPickerItemWidget> = emptyList(),
    val currentMonth: Calendar = Calendar.getInstance(),
    val currentMonthLabel: String = "",
    val weekDayHeaders: List<String> = emptyList(),
    val selectedDate: MRTDate? = null,
    val canNavigatePrev: Boolean = false,
    val canNavigateNext: Boolean = false,
    private val error: String? = null
)
