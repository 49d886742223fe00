/*
 * Drives a month-by-month date picker sheet: it loads header and body from
 * MRTCalendarPickerFeature, keeps the SDK's available dates, and rebuilds a Sunday-first day grid
 * whenever the shown month changes. initializeWithRequest must run first, because its body
 * callback fills the date cache and the min/max month bounds that changeMonth and the navigation
 * flags read. All screen data flows out through one StateFlow, while date selection and saving are
 * passed on to the feature object and the state's selectedDate is kept in step.
 */
package com.belnolin.my.rent.ui.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.calendar_picker.feature.MRTCalendarPickerFeature
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemData
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemUI
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerItemWidget
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MRTCalendarPickerViewModel : ViewModel() {

    /**
     * Single source of truth for the screen; each method writes through update with copy, so
     * fields it does not name keep their current values.
     */
    private val _uiState = MutableStateFlow(value = MRTCalendarPickerUiState())
    val uiState: StateFlow<MRTCalendarPickerUiState> = _uiState.asStateFlow()

    /**
     * Last body's availableDate list, kept so changeMonth can rebuild grids without asking the
     * feature again; each body callback replaces it rather than merging.
     */
    private var availableDatesCache: List<MRTCalendarPickerItemWidget> = emptyList()
    /**
     * Bounds come from the earliest and latest parseable available date; both stay null when none
     * parse, which makes both navigation checks return false.
     */
    private var minAvailableMonth: Calendar? = null
    private var maxAvailableMonth: Calendar? = null

    fun initializeWithRequest(request: MRTCalendarPickerSheetRequest) {
        viewModelScope.launch {
            // Clears any earlier error before the feature reports header and body.
            _uiState.update { it.copy(error = null) }

            // Header and body arrive through separate callbacks; the header callback sets only
            // header, the body callback sets everything else.
            MRTCalendarPickerFeature.onSheetInit(
                request = request,
                onHeader = { header ->
                    _uiState.update { it.copy(header = header) }
                },
                onBody = { body ->
                    // Cache all available dates
                    val dates = body.calendar.ui.availableDate
                    availableDatesCache = dates

                    // Compute min/max available months for navigation bounds
                    computeMonthBoundaries(dates)

                    // Sync current month to the initially selected date
                    val initialDate = body.calendar.data.selectedDate
                    val initialMonth = calendarFromDateString(initialDate.date)
                        ?: Calendar.getInstance()

                    // Grid and month text are built for the initially selected date's month
                    val grid = generateCalendarGrid(
                        month = initialMonth,
                        availableDates = dates,
                    )

                    _uiState.update {
                        // Order above matters: computeMonthBoundaries has to run before the
                        // navigation flags are computed, since they read minAvailableMonth and
                        // maxAvailableMonth; a selected date that fails to parse falls back to the
                        // current month.
                        it.copy(
                            body = body,
                            gridItems = grid,
                            currentMonth = initialMonth,
                            currentMonthLabel = formatMonthYear(initialMonth),
                            weekDayHeaders = body.weekDayHeaders,
                            selectedDate = initialDate,
                            canNavigatePrev = computeCanNavigatePrev(initialMonth),
                            canNavigateNext = computeCanNavigateNext(initialMonth),
                        )
                    }
                },
            )
        }
    }

    fun selectDate(item: MRTCalendarPickerItemWidget) {
        // Only selectedDate changes in state here, then the feature is notified; the grid is not
        // rebuilt.
        _uiState.update { it.copy(selectedDate = item.data.date) }
        MRTCalendarPickerFeature.onDateSelected(item)
    }

    fun saveButtonClick(selectedDate: (MRTDate) -> Unit) {
        viewModelScope.launch {
            // The caller's callback runs before the saved date is written back into state.
            MRTCalendarPickerFeature.onSaveButtonClick(
                onSave = {
                    selectedDate(it)
                    _uiState.update { state -> state.copy(selectedDate = it) }
                },
            )
        }
    }

    /**
     * Navigate by [monthsBack] months from the current month.
     * Positive values navigate forward, negative values navigate backward.
     *
     * Navigation is skipped when the current state's flags
     * (canNavigatePrev/canNavigateNext) disallow that direction.
     */
    fun changeMonth(monthsBack: Int) {
        // Works on a clone so the Calendar held in state is never mutated; add rolls the year
        // over, so December plus 1 gives January of the next year.
        val newMonth = (_uiState.value.currentMonth.clone() as Calendar).apply {
            add(Calendar.MONTH, monthsBack)
        }

        // Update navigation bounds after changing month
        val canPrev = computeCanNavigatePrev(newMonth)
        // These flags describe the target month, while the guards below check the flags of the
        // month currently shown.
        val canNext = computeCanNavigateNext(newMonth)

        // Skip the update if navigation in that direction is not allowed
        if (monthsBack < 0 && !_uiState.value.canNavigatePrev) return
        // A step of zero passes both guards and just rebuilds the current month's grid.
        if (monthsBack > 0 && !_uiState.value.canNavigateNext) return

        val grid = generateCalendarGrid(
            month = newMonth,
            availableDates = availableDatesCache,
        )

        _uiState.update {
            it.copy(
                currentMonth = newMonth,
                currentMonthLabel = formatMonthYear(newMonth),
                gridItems = grid,
                canNavigatePrev = canPrev,
                canNavigateNext = canNext,
            )
        }
    }

    // ──────────────────────────────────────────────
    // Private helpers
    // ──────────────────────────────────────────────

    private fun formatMonthYear(calendar: Calendar): String {
        // Passes Calendar's zero-based month (January is 0) straight to the feature.
        return MRTCalendarPickerFeature.formatMonthYear(
            month = calendar.get(Calendar.MONTH),
            year = calendar.get(Calendar.YEAR),
        )
    }

    /**
     * Compute min/max available months from cached availableDates.
     * Sets boundaries used to show/hide month navigation arrows.
     */
    private fun computeMonthBoundaries(availableDates: List<MRTCalendarPickerItemWidget>) {
        // yyyy-MM-dd matches the strings that generateCalendarGrid builds and compares.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // Blank dates are dropped and unparseable ones skipped, then the Date values sort
        // chronologically, so first and last give the bounds whatever the input order.
        val dates = availableDates
            .filter { it.data.date.date.isNotBlank() }
            .mapNotNull { runCatching { sdf.parse(it.data.date.date) }.getOrNull() }
            .sorted()

        minAvailableMonth = dates.firstOrNull()?.let { Calendar.getInstance().apply { time = it } }
        maxAvailableMonth = dates.lastOrNull()?.let { Calendar.getInstance().apply { time = it } }
    }

    /**
     * True if the given month is after the month of minAvailableMonth (can navigate back).
     */
    private fun computeCanNavigatePrev(month: Calendar): Boolean {
        val min = minAvailableMonth ?: return false
        // Months are compared as year*12+month: March 2024 is 2024*12+2 = 24290 and January 2024
        // is 24288, so from March the user can go back.
        return month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) >
            min.get(Calendar.YEAR) * 12 + min.get(Calendar.MONTH)
    }

    /**
     * True if the given month is before the month of maxAvailableMonth (can navigate forward).
     */
    private fun computeCanNavigateNext(month: Calendar): Boolean {
        val max = maxAvailableMonth ?: return false
        // Uses the same month index; a month equal to the max month gives false.
        return month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <
            max.get(Calendar.YEAR) * 12 + max.get(Calendar.MONTH)
    }

    private fun calendarFromDateString(dateStr: String): Calendar? {
        return runCatching {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // A null parse result throws at !!, which runCatching turns into null just like a
            // parse error.
            Calendar.getInstance().apply { time = sdf.parse(dateStr)!! }
        }.getOrNull()
    }

    private fun isSameYearMonth(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.MONTH) == b.get(Calendar.MONTH)

    /**
     * Build the full calendar grid for a given month.
     * Leading cells before the first day are empty placeholders; each day is the
     * real MRTCalendarPickerItemWidget from the SDK if available, or a disabled item
     * carrying the day number.
     */
    private fun generateCalendarGrid(
        month: Calendar,
        availableDates: List<MRTCalendarPickerItemWidget>,
    ): List<MRTCalendarPickerItemWidget> {
        val items = mutableListOf<MRTCalendarPickerItemWidget>()

        val firstDayOfMonth = (month.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
        }

        // Sunday = 1 in Calendar.DAY_OF_WEEK, leading blanks = dayOfWeek - 1
        val leadingBlanks = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1

        // Leading empty cells
        repeat(leadingBlanks) {
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a month starting on a Wednesday (4)
            // gets 3 blanks and the grid starts on Sunday; no trailing blanks follow the last day.
            items.add(createEmptyItem())
        }

        // getActualMaximum gives 28 to 31, for example 29 for February 2024.
        val daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        for (day in 1..daysInMonth) {
            val cal = (firstDayOfMonth.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, day)
            }
            val dateStr = sdf.format(cal.time)

            // Each day scans the whole list, and when a date appears more than once the first
            // widget wins; a matched SDK widget goes into the grid unchanged, keeping its own
            // enabled and selected flags.
            val match = availableDates.firstOrNull { it.data.date.date == dateStr }
            if (match != null) {
                items.add(match)
            } else {
                // Day number without match -> disabled
                items.add(createDisabledItem(dayText = day.toString(), dateStr))
            }
        }

        return items
    }

    /**
     * Placeholder cell with blank text and isEnabled false, used only for the leading offset
     * cells.
     */
    private fun createEmptyItem(): MRTCalendarPickerItemWidget {
        return MRTCalendarPickerItemWidget(
            ui = MRTCalendarPickerItemUI(date = ""),
            data = MRTCalendarPickerItemData(date = MRTDate(date = "", display = "", isEnabled = false), isToday = false, isSelected = false)
        )
    }

    /**
     * The UI shows dayText, while the data keeps the full yyyy-MM-dd string with isEnabled false.
     */
    private fun createDisabledItem(dayText: String, date: String): MRTCalendarPickerItemWidget {
        return MRTCalendarPickerItemWidget(
            ui = MRTCalendarPickerItemUI(date = dayText),
            data = MRTCalendarPickerItemData(date = MRTDate(date = date, display = "", isEnabled = false), isToday = false, isSelected = false)
        )
    }
}
