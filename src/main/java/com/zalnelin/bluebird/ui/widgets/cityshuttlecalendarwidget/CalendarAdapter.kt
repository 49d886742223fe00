/*
 * Renders one month of a shuttle booking calendar as a grid of date cells and keeps the dates the
 * user has chosen. setData or setSelectedDates fills the adapter's own lists and redraws every
 * cell. onBindViewHolder then styles each cell: handleDefaultViewItem sets the default text color,
 * and when dates are selected, setSelectedItem applies a selected or in-range look. A tap on an
 * enabled cell runs onSelectedDate, which edits the shared selectedDates list, passes that list to
 * the callback and redraws every cell so the range shading follows. Cells with empty display text
 * are drawn as blanks with transparent text.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleItemCalendarDateBinding
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isSunday
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.toFormat
import java.util.Calendar

/**
 * isRoundTrip chooses between two-date and one-date selection in onSelectedDate. A travelType of
 * RETURN makes taps on the first selected date do nothing. year and month name the shown grid, and
 * month is 1-based: it is compared with the parsed "MM" value and reduced by one for Calendar.
 * These are var and are read at bind time, so changing them affects the cells only after a redraw.
 */
class CalendarAdapter(
    var isRoundTrip: Boolean,
    var travelType: MSTTravelType,
    var year: Int,
    var month: Int,
    val onItemSelectedListener: (List<MSTCalendarDateWidget>) -> Unit
) : RecyclerView.Adapter<CalendarAdapter.Holder>() {

    /**
     * Cells of the shown month in grid order; each index is the adapter position of its cell.
     */
    private var items = mutableListOf<MSTCalendarDateWidget>()
    /**
     * Current selection in tap order, not date order. onSelectedDate keeps it to at most two
     * entries, or one when isRoundTrip is false, but setData and setSelectedDates accept any size.
     */
    private var selectedDates = mutableListOf<MSTCalendarDateWidget>()

    /**
     * Copies both lists into the adapter's own lists, so later changes to the caller's lists do
     * not reach the grid, then redraws every cell.
     */
    fun setData(
        list: List<MSTCalendarDateWidget>,
        selectedDates: List<MSTCalendarDateWidget>

    ) {
        items.clear()
        items.addAll(list)
        this.selectedDates.clear()
        this.selectedDates.addAll(selectedDates)
        notifyDataSetChanged()
    }

    /**
     * Replaces only the selection and keeps the cells. It redraws all cells because one change can
     * move range shading across many of them.
     */
    fun setSelectedDates(selectedDates: List<MSTCalendarDateWidget>) {
        this.selectedDates.clear()
        this.selectedDates.addAll(selectedDates)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: CityShuttleItemCalendarDateBinding = CityShuttleItemCalendarDateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView does not put it into its recycled
        // view pool for reuse.
        holder.setIsRecyclable(false)
        holder.bind(
            data = items[position],
            position = position,
            onItemSelectedListener = onItemSelectedListener
        )
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(val binding: CityShuttleItemCalendarDateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: MSTCalendarDateWidget,
            position: Int,
            onItemSelectedListener: (List<MSTCalendarDateWidget>) -> Unit
        ) {
            with(binding) {
                tvDate.applyUI(data.ui.displayDate)
                ivDots.visibility = if (isDateEmpty(data)) View.VISIBLE else View.GONE
                containerItem.isEnabled = data.ui.displayDate.text.isNotEmpty()
                // Each bind starts from the plain rounded background, so a background left by
                // earlier selected or in-range styling does not remain.
                binding.containerDate.setBackgroundResource(R.drawable.bg_calendar_rounded)
                // The default text color goes on first; the selection styling below may then
                // override both background and text color.
                handleDefaultViewItem(binding, data)
                // Selection styling runs only when at least one date is chosen. With none, the
                // cell keeps its default look and goes straight to the click listeners.
                if (!selectedDates.size.isNullOrZero()) {
                    // Blank cells skip the selection styling and the click listeners below
                    if (data.ui.displayDate.text.isEmpty()) return
                    when (selectedDates.size) {
                        1 -> {
                            // With one selected date, only the grid whose year and month match
                            // draws it as selected, and only on the cell whose day number equals
                            // the selected day's display text. Month and year come from parsing
                            // the date string as yyyy-MM-dd and reformatting it. A value that does
                            // not parse as a number becomes 0 and so matches no grid.
                            val selectedMonth = DateUtils.stringToDate(
                                selectedDates.first().data.date.asDateString(),
                                "yyyy-MM-dd"
                            ).toFormat("MM")

                            val selectedYear = DateUtils.stringToDate(
                                selectedDates.first().data.date.asDateString(),
                                "yyyy-MM-dd"
                            ).toFormat("yyyy")

                            if (selectedMonth.toIntOrNull().orZero() == month && selectedYear.toIntOrNull().orZero() == year && data.ui.displayDate.text.toInt() == selectedDates.first().ui.displayDate.text.toInt()) {
                                setSelectedItem(
                                    binding = binding,
                                    selected = true,
                                    inRange = false,
                                    widget = data
                                )
                            }
                        }
                        else -> {
                            if (data.ui.displayDate.text.isNotEmpty()) {

                                // Sorting by the yyyy-MM-dd string puts the dates in calendar
                                // order. So first and last below are the day numbers of the
                                // earliest and latest chosen dates, whatever the tap order.
                                val sortedDates = selectedDates.sortedBy { it.data.date.asDateString() }

                                val first = sortedDates.first().ui.displayDate.text.toInt()
                                val last = sortedDates.last().ui.displayDate.text.toInt()

                                // Month and year of the first and last list entries, which follow
                                // tap order; they decide which of the branches below apply.
                                val firstSelectedMonth = DateUtils.stringToDate(
                                    selectedDates.first().data.date.asDateString(),
                                    "yyyy-MM-dd"
                                ).toFormat("MM")

                                val firstSelectedYear = DateUtils.stringToDate(
                                    selectedDates.first().data.date.asDateString(),
                                    "yyyy-MM-dd"
                                ).toFormat("yyyy")

                                val lastSelectedMonth = DateUtils.stringToDate(
                                    selectedDates.last().data.date.asDateString(),
                                    "yyyy-MM-dd"
                                ).toFormat("MM")

                                val lastSelectedYear = DateUtils.stringToDate(
                                    selectedDates.last().data.date.asDateString(),
                                    "yyyy-MM-dd"
                                ).toFormat("yyyy")

                                // Number of days in the earliest date's month, for example 29 for
                                // February 2024. It bounds the shading after first in that month.
                                val daysInCurrentSelectedMont = buildCalendar(sortedDates.first().data.date).getActualMaximum(
                                    Calendar.DAY_OF_MONTH
                                )

                                // When both entries share a month number, the grid whose month and
                                // year match draws the days numbered first and last as selected.
                                // Both checks can apply to different cells of the same grid.
                                if (firstSelectedMonth.toIntOrNull().orZero() == lastSelectedMonth.toIntOrNull().orZero()) {
                                    if (firstSelectedMonth.toIntOrNull().orZero() == month && firstSelectedYear.toIntOrNull().orZero() == year && data.ui.displayDate.text.toInt() == first) {
                                        setSelectedItem(
                                            binding = binding,
                                            selected = true,
                                            inRange = false,
                                            widget = data
                                        )
                                    }
                                    if (lastSelectedMonth.toIntOrNull().orZero() == month && lastSelectedYear.toIntOrNull().orZero() == year && data.ui.displayDate.text.toInt() == last) {
                                        setSelectedItem(
                                            binding = binding,
                                            selected = true,
                                            inRange = false,
                                            widget = data
                                        )
                                    }
                                }

                                // When both ends lie in this grid's month and year, the days
                                // strictly between them are shaded. For 10 to 14 that is 11, 12
                                // and 13; the ends keep the selected look set above.
                                if (firstSelectedMonth.toIntOrNull().orZero() == month && lastSelectedMonth.toIntOrNull().orZero() == month && firstSelectedYear.toIntOrNull().orZero() == year && lastSelectedYear.toIntOrNull().orZero() == year) {
                                    if (data.ui.displayDate.text.toInt() in (first + 1) until last) {
                                        setSelectedItem(
                                            binding = binding,
                                            selected = false,
                                            inRange = true,
                                            widget = data
                                        )
                                    }
                                }

                                // The selection spans more than one month. In the earlier month, days after
                                // first up to month end are shaded. In the later month, days
                                // before last are shaded. For Jan 30 to Feb 2 that is Jan 31 and
                                // Feb 1. Months in between are shaded whole.
                                if (firstSelectedMonth.toIntOrNull().orZero() != lastSelectedMonth.toIntOrNull().orZero() || firstSelectedYear.toIntOrNull().orZero() != lastSelectedYear.toIntOrNull().orZero()) {
                                    // year * 12 + month turns a date into a running month count,
                                    // so March 2024 gives 24291. This lets months be compared
                                    // across year boundaries.
                                    val monthKey = data.data.date.year * 12 + data.data.date.month
                                    if (monthKey > sortedDates.first().data.date.year * 12 + sortedDates.first().data.date.month && monthKey < sortedDates.last().data.date.year * 12 + sortedDates.last().data.date.month) {
                                        setSelectedItem(
                                            binding = binding,
                                            selected = false,
                                            inRange = true,
                                            widget = data
                                        )
                                    }
                                    if (data.data.date.year == sortedDates.first().data.date.year && data.data.date.month == sortedDates.first().data.date.month) {
                                        if (data.ui.displayDate.text.toInt() in (first + 1)..daysInCurrentSelectedMont) {
                                            setSelectedItem(
                                                binding = binding,
                                                selected = false,
                                                inRange = true,
                                                widget = data
                                            )
                                        }
                                        // In the earliest month the day of first is drawn
                                        // selected, not shaded; the range above starts one day
                                        // later.
                                        if (data.ui.displayDate.text.toInt() == first) {
                                            setSelectedItem(
                                                binding = binding,
                                                selected = true,
                                                inRange = false,
                                                widget = data
                                            )
                                        }
                                    }
                                    if (data.data.date.year == sortedDates.last().data.date.year && data.data.date.month == sortedDates.last().data.date.month) {
                                        if (data.ui.displayDate.text.toInt() in 1 until last) {
                                            setSelectedItem(
                                                binding = binding,
                                                selected = false,
                                                inRange = true,
                                                widget = data
                                            )
                                        }
                                        if (data.ui.displayDate.text.toInt() == last) {
                                            setSelectedItem(
                                                binding = binding,
                                                selected = true,
                                                inRange = false,
                                                widget = data
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The handler acts only on enabled dates; disabled cells still get the listener
                // but ignore taps.
                containerItem.setOnClickListener {
                    // For RETURN travel, a tap on the date that is first in the list is ignored,
                    // so the first choice can't be removed or doubled through onSelectedDate.
                    if (travelType == MSTTravelType.RETURN) {
                        if (data.data.date.asDateString() != selectedDates.firstOrNull()?.data?.date?.asDateString()) {
                            if (data.ui.displayDate.isEnable) {
                                onSelectedDate(data)
                                // The callback receives the adapter's own mutable list, not a
                                // copy, so it also sees later taps unless it copies the list.
                                onItemSelectedListener(selectedDates)
                                // Full redraw, because a new selection can change the styling of
                                // any cell in the range.
                                notifyDataSetChanged()
                            }
                        }
                    } else {
                        if (data.ui.displayDate.isEnable) {
                            onSelectedDate(data)
                            onItemSelectedListener(selectedDates)
                            notifyDataSetChanged()
                        }
                    }
                }
                // Taps on the inner date box or the text are forwarded to the container, so every
                // part of the cell runs the same handler.
                binding.containerDate.setOnClickListener { containerItem.performClick() }
                binding.tvDate.setOnClickListener {
                    containerItem.performClick()
                }
            }
        }
    }

    /**
     * MSTDate months are 1-based while Calendar months start at 0, hence the minus one. A null day
     * becomes 0, which a lenient Calendar rolls to the last day of the previous month. Time-of-day
     * fields keep the current time.
     */
    private fun buildCalendar(date: MSTDate) = Calendar.getInstance().apply {
        set(Calendar.YEAR, date.year)
        set(Calendar.MONTH, date.month - 1)
        set(Calendar.DATE, date.day.orZero())
    }

    /**
     * Builds a date from the grid's own year and month plus a cell's day text, for the today and
     * Sunday checks. Text that is not a number gives day 0, and so the previous month's last day.
     */
    private fun buildCalendar(text: String) = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DATE, text.toIntOrNull().orZero())
    }

    // True when the cell shows today's date; drives the dot indicator
    private fun isDateEmpty(data: MSTCalendarDateWidget): Boolean {
        return if (data.ui.displayDate.text.isNotEmpty()) buildCalendar(data.ui.displayDate.text).isToday() else false
    }

    /**
     * Updates selectedDates for a tap. The list keeps tap order, and bind sorts by date when it
     * draws a range.
     */
    private fun onSelectedDate(data: MSTCalendarDateWidget) {
        if (isRoundTrip) {
            when (selectedDates.size) {
                // With one date chosen, the tap becomes the second entry whether it is earlier or
                // later than the first. For example, tapping the 5th after the 12th gives a range
                // from the 5th to the 12th.
                1 -> {
                    selectedDates.add(data)
                }
                2 -> {
                    when {
                        // Tapping the first date again replaces the second entry with the tapped
                        // cell, leaving two entries for that same date.
                        selectedDates.first().data.date == data.data.date -> {
                            selectedDates.removeAt(1)
                            selectedDates.add(data)
                        }
                        // Tapping the second date removes it, leaving only the first.
                        selectedDates.last().data.date == data.data.date -> selectedDates.removeAt(
                            1
                        )

                        // Any other date replaces the second end and keeps the first.
                        selectedDates.size == 2 -> {
                            selectedDates.removeAt(1)
                            selectedDates.add(data)
                        }
                    }
                }

                else -> {
                    // With no selection, or more than two entries from setData, the tap starts a
                    // new selection holding just that date.
                    selectedDates.clear()
                    selectedDates.add(data)
                }
            }
        } else {
            // One-way: tapping the date already in first place clears it and leaves an empty list.
            // Any other tap replaces the whole selection with that date.
            if (selectedDates.size > 0) {
                if (selectedDates.first().data.date == data.data.date) {
                    selectedDates.removeAt(0)
                } else {
                    selectedDates.clear()
                    selectedDates.add(data)
                }
            } else {
                selectedDates.clear()
                selectedDates.add(data)
            }
        }
    }

    /**
     * The when picks one look in priority order: selected first, then today, then Sunday, then
     * in-range. So a today cell inside a range gets only the primary text color and no shaded
     * background. A Sunday in range gets the shaded background with orange-red text. The today and
     * Sunday checks use the grid's year and month with the cell's day text.
     */
    private fun setSelectedItem(
        binding: CityShuttleItemCalendarDateBinding,
        selected: Boolean,
        inRange: Boolean,
        widget: MSTCalendarDateWidget
    ) {
        when {
            selected -> setDisplaySelectedItem(
                binding,
                R.drawable.bg_calendar_selected_blue,
                R.color.white,
                context = binding.root.context
            )
            buildCalendar(widget.ui.displayDate.text).isToday() -> {
                setDisplaySelectedItem(
                    binding,
                    context = binding.root.context,
                    textColorRes = (R.color.primary)
                )
            }
            buildCalendar(widget.ui.displayDate.text).isSunday() -> {
                setDisplaySelectedItem(
                    binding,
                    R.color.colorBlueWhite,
                    R.color.redColorOrange,
                    context = binding.root.context
                )
            }
            inRange -> setDisplaySelectedItem(
                binding,
                R.color.colorBlueWhite,
                context = binding.root.context
            )
            else -> setDisplaySelectedItem(binding, context = binding.root.context)
        }
    }

    /**
     * Sets only the cell's text color before any selection styling. Today comes first, then
     * enabled Sundays, then disabled dates in grey, then the normal color; today keeps the primary
     * color even when disabled. A blank cell's text is made transparent.
     */
    private fun handleDefaultViewItem(
        binding: CityShuttleItemCalendarDateBinding,
        data: MSTCalendarDateWidget
    ) {
        with(binding.tvDate) {
            when {
                data.ui.displayDate.text.isNotEmpty() -> {
                    when {
                        buildCalendar(data.ui.displayDate.text).isToday() -> {
                            setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.primary
                                )
                            )
                        }
                        buildCalendar(data.ui.displayDate.text).isSunday() && data.ui.displayDate.isEnable.orFalse() -> {
                            setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.redNew3
                                )
                            )
                        }
                        !data.ui.displayDate.isEnable.orFalse() -> {
                            setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.whiteTwo
                                )
                            )
                        }
                        else -> setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.blackCardNew
                            )
                        )
                    }
                }
                else -> setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.transparent)
                )
            }
        }
    }

    /**
     * The defaults give the unselected look, so a call with only binding and context resets a
     * cell; the else branch of setSelectedItem does exactly this.
     */
    private fun setDisplaySelectedItem(
        binding: CityShuttleItemCalendarDateBinding,
        backgroundRes: Int = R.drawable.bg_calendar_rounded,
        textColorRes: Int = R.color.blackCardNew,
        context: Context
    ) {
        with(binding) {
            containerDate.setBackgroundResource(backgroundRes)
            tvDate.setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }
}
