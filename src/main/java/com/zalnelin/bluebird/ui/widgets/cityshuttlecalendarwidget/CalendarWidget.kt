/*
 * Shows a month grid of selectable shuttle travel dates and reports departure and return choices
 * to a host through the Action callbacks. Binding stores the incoming state, derives the first and
 * last navigable months from the available dates, picks the month to show from the departure date,
 * and seeds the selection list. Then applyUI rebuilds the grid adapter and the summary labels. The
 * selection list is shared: the grid adapter, the clear icon and the summary text all read or
 * replace it. Month navigation by buttons or horizontal swipe changes year and month and then
 * calls applyUI again with the stored state.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.feature.calendar.MSTCalendarFeature
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateData
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateUI
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleCalendarWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toFormat
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseWidget<CalendarWidget, WidgetData<MSTCalendarWidget>, CalendarWidget.Action>(context, attrs) {

    /**
     * Last state passed to onBind, kept so that month navigation can redraw with applyUI without a
     * new bind; it stays null until the first bind that has available dates.
     */
    private var currentWidgetData: WidgetData<MSTCalendarWidget>? = null

    lateinit var binding: CityShuttleCalendarWidgetBinding

    /**
     * Chosen dates, where index 0 is read as the departure and index 1 as the return; the adapter
     * callback replaces the whole list, and the clear icon edits it in place.
     */
    private var selectedCalendarDateWidget: MutableList<MSTCalendarDateWidget> = mutableListOf()
    private var travelType: MSTTravelType = MSTTravelType.DEPARTURE

    /**
     * Year and month shown in the grid; month is one-based (1 to 12), which is why one is added to
     * the zero-based Calendar.MONTH.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private var month = Calendar.getInstance().get(Calendar.MONTH) + 1

    // Month bounds based on available dates
    private var minYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Until calculateMonthBounds runs, both bounds equal the current month, so navigation is
     * disabled in both directions.
     */
    private var minMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private var maxYear = Calendar.getInstance().get(Calendar.YEAR)
    private var maxMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    
    // Gesture detection for swipe
    private var gestureDetector: GestureDetector? = null

    /**
     * Data-binding entry for the app:widget attribute; a null value is ignored, so the view keeps
     * whatever it last showed.
     */
    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter(
            value = ["app:widget"],
            requireAll = false
        )
        fun bindWidget(view: CalendarWidget, data: WidgetData<MSTCalendarWidget>?) {
            data?.let { view.onBind(data) }
        }
    }

    /**
     * The swipe setup attaches to binding.recyclerView, so it must run after the inflate and
     * addView.
     */
    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = CityShuttleCalendarWidgetBinding
            .inflate(layoutInflater, this, false)
        addView(binding.root)
        setupSwipeGesture()
    }

    override fun onBind(widgetData: WidgetData<MSTCalendarWidget>): CalendarWidget {
        val state = widgetData.data
        // With no available dates the bind is dropped entirely, and currentWidgetData, bounds and
        // selection keep their previous values.
        if (state.data.availableDate.isEmpty()) return this
        
        // Calculate month bounds based on available dates
        currentWidgetData = widgetData
        // Bounds are computed before applyUI, because applyUI calls updateNavigationButtons, which
        // reads them.
        calculateMonthBounds(state.data.availableDate)
        
        travelType = state.data.travelType
        // Month choice and selection are set before applyUI, because applyUI builds the adapter
        // for the current year and month and ends by rendering the summary from the selection
        // list.
        setMonthSelected(state)
        setSelectedCalendarDate(state)
        applyUI(state)
        setOnNextMonth(widgetData)
        setOnPreviousMonth(widgetData)
        // Hands the live selection list itself to the host, so later edits to it are seen by
        // whoever keeps the reference.
        binding.btnSubmit.setOnClickListener {
            action?.onSubmitCalendar(
                selectedCalendarDateWidget
            )
        }


        binding.txtArrivalDateValue.setOnClickListener {
            // The add-date request is raised only for non-scheduled trips, and then when the
            // return date is missing or round trip is off. The proposed state turns round trip on
            // and uses the current first and second selections; the return stays null when only
            // one date is chosen.
            if (!state.data.isSchedule) {
                if (state.data.returnDate?.asDateString().isNullOrEmpty() || state.data.returnDate?.asDateString()
                        .isNullOrEmpty() == false && !state.data.isRoundTrip
                ) {
                    action?.onAddDate(
                        state.copy(
                            data = state.data.copy(
                                isRoundTrip = true,
                                returnDate = selectedCalendarDateWidget.getOrNull(1)?.data?.date,
                                departureDate = selectedCalendarDateWidget.firstOrNull()?.data?.date
                            )
                        )
                    )
                }
            }
        }


        return this
    }


    /**
     * Copies only non-zero month and year from the departure date, so a missing or zeroed
     * departure leaves the shown month unchanged.
     */
    private fun setMonthSelected(widget: MSTCalendarWidget) {
        widget.data.departureDate?.let {
            if (!it.month.isNullOrZero()) this.month = it.month
            if (!it.year.isNullOrZero()) this.year = it.year
        }
    }

    private fun setSelectedCalendarDate(widget: MSTCalendarWidget) {
        // Rebuilds the selection from the bound state, discarding whatever the user picked before.
        selectedCalendarDateWidget.clear()
        
        // Always show departure date if available
        if (widget.data.departureDate?.asDateString()?.isNullOrEmpty() == false && widget.data.departureDate?.asDateString() != "0000-00-00") {
            val date = DateUtils.stringToDate(
                widget.data.departureDate?.asDateString()?:"", "yyyy-MM-dd"
            )
            // The cell label is the day rendered as two digits, for example "05" for the fifth.
            val formattedDate = date.toFormat("dd")
            widget.data.departureDate?.let { departureDate ->
                selectedCalendarDateWidget.add(
                    MSTCalendarDateWidget(
                        MSTCalendarDateData(departureDate),
                        MSTCalendarDateUI(displayDate = MFDTextUI(formattedDate))
                    )
                )
            }
        }
        
        // Only show return date if available AND round trip is enabled
        if (widget.data.returnDate?.asDateString()?.isNullOrEmpty() == false && widget.data.returnDate?.asDateString() != "0000-00-00" && widget.data.isRoundTrip) {
            val dateReturn = DateUtils.stringToDate(
                widget.data.returnDate?.asDateString() ?: "", "yyyy-MM-dd"
            )
            val formattedDateReturn = dateReturn.toFormat("dd")
            widget.data.returnDate?.let { returnDate ->
                selectedCalendarDateWidget.add(
                    MSTCalendarDateWidget(
                        MSTCalendarDateData(returnDate),
                        MSTCalendarDateUI(displayDate = MFDTextUI(formattedDateReturn))
                    )
                )
            }
        }
    }


    /**
     * Called on every bind and every month change. Each call creates a new layout manager and
     * adapter, so per-adapter state from the previous month is dropped.
     */
    fun applyUI(widget: MSTCalendarWidget): CityShuttleCalendarWidgetBinding =
        binding.apply {
            val monthName = convertDataToMonth(month - 1)
            tvPeriod.text =
                context.getString(R.string.city_shuttle_calender_result_date, monthName, year.toString())

            // Update navigation button states
            updateNavigationButtons()

            // Seven columns give one row per week, matching the seven-day leading-blank layout
            // from getNewListCalendar.
            recyclerView.layoutManager = GridLayoutManager(context, 7)
            val calendarAdapter = CalendarAdapter(
                isRoundTrip = widget.data.isRoundTrip,
                travelType = travelType,
                year = year,
                month = month
            ) { selectedDates ->
                this@CalendarWidget.selectedCalendarDateWidget = selectedDates.toMutableList()

                setSelectedDate(widget, selectedDates)
            }
            // The adapter must be attached before applyWidgetUI, because its calendar lambda calls
            // renderCalendar, which looks the adapter up from the RecyclerView.
            recyclerView.adapter = calendarAdapter

            widget.applyWidgetUI(
                root::applyUI,
                { renderCalendar(it.orEmpty()) },
                txtDepartureDateLabel::applyUI,
                txtDepartureDateValue::applyUI,
                txtArrivalDateLabel::applyUI,
                txtArrivalDateValue::applyUI,
                btnSubmit::applyUI
            )

            iconAddDate.isVisible = !widget.data.isRoundTrip

            // In round-trip mode the return field starts as the no-date text; otherwise it shows
            // the add-date prompt. setSelectedDate at the end may overwrite this once dates are
            // known.
            txtArrivalDateValue.text =
                if (widget.data.isRoundTrip) context.getString(R.string.city_shuttle_calendar_no_date) else {
                    context.getString(R.string.city_shuttle_calendar_add_date)
                }
            // The return field uses the primary color only when it works as an add-date action,
            // meaning neither round trip nor scheduled; otherwise it is greyed.
            txtArrivalDateValue.setTextColor(
                if (widget.data.isRoundTrip) ContextCompat.getColor(context, R.color.greySolidDisabled) else {
                    if (widget.data.isSchedule) ContextCompat.getColor(context, R.color.greySolidDisabled) else ContextCompat.getColor(
                        context, R.color.primary
                    )
                }
            )
            txtArrivalDateValue.typeface =
                if (widget.data.isRoundTrip) ResourcesCompat.getFont(
                    context, R.font.ubuntu_regular
                ) else ResourcesCompat.getFont(context, R.font.ubuntu_bold)

            txtArrivalDateValue.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, if (widget.data.isRoundTrip) {
                    16f
                } else 12f
            )
            iconClearDate.isVisible = widget.data.isRoundTrip
            iconClearDate.setOnClickListener {
                // Clearing is ignored in RETURN travel mode.
                if (travelType != MSTTravelType.RETURN) {
                    // Sorting by date string puts the earliest first, so removing index 1 drops
                    // the later date and keeps the departure.
                    val sorted = selectedCalendarDateWidget.sortedBy { string ->
                        string.data.date.asDateString()
                    }.toMutableList()
                    if (sorted.size > 1) {
                        sorted.removeAt(1)
                        selectedCalendarDateWidget.clear()
                        selectedCalendarDateWidget.addAll(sorted)
                        setSelectedDate(widget, selectedCalendarDateWidget)
                        // The adapter is told directly so the grid highlight matches the shortened
                        // list without a full rebuild.
                        val adapter = recyclerView.adapter as? CalendarAdapter
                        adapter?.setSelectedDates(selectedCalendarDateWidget)
                    }
                    // With exactly one date left, the host is told only in round-trip mode; with
                    // any other count it is told regardless. In both cases the proposed state
                    // turns round trip off and keeps the first date as departure.
                    if (selectedCalendarDateWidget.size == 1) {
                        if (widget.data.isRoundTrip) {
                            action?.onClearDate(
                                widget.copy(
                                    data = widget.data.copy(
                                        isRoundTrip = false,
                                        returnDate = null,
                                        departureDate = selectedCalendarDateWidget.firstOrNull()?.data?.date
                                    )
                                )
                            )
                        }
                    } else {
                        action?.onClearDate(
                            widget.copy(
                                data = widget.data.copy(
                                    isRoundTrip = false,
                                    returnDate = null,
                                    departureDate = selectedCalendarDateWidget.firstOrNull()?.data?.date
                                )
                            )
                        )
                    }
                }
            }
            // Final step of every redraw: syncs the summary labels and submit button with the
            // current selection.
            setSelectedDate(widget, selectedCalendarDateWidget)
        }

    /**
     * Converts the raw date list into grid cells for the shown month and passes them to the
     * adapter along with the current selection; nothing happens if the adapter is not a
     * CalendarAdapter.
     */
    fun renderCalendar(date: List<MSTCalendarDateWidget>) {
        val newListCalendar = getNewListCalendar(date)
        val adapter = binding.recyclerView.adapter as? CalendarAdapter
        adapter?.setData(newListCalendar, selectedCalendarDateWidget)
    }

    fun getNewListCalendar(
        data: List<MSTCalendarDateWidget>
    ): MutableList<MSTCalendarDateWidget> {
        val mutableData = data.toMutableList()
        val list = mutableListOf<MSTCalendarDateWidget>()

        // The day is pinned to 1 so a current day such as 31 cannot push a shorter target month
        // forward; this first day also gives the weekday used for the blank cells.
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.YEAR] = year
        val dayOfMonth = calendar.getActualMaximum(Calendar.DATE)
        // DAY_OF_WEEK counts Sunday as 1, so a month that starts on a Wednesday (4) gets three
        // blank cells, Sunday to Tuesday, before day 1.
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        // Empty cells before the first day of the month
        for (i in 1 until dayOfWeek) {
            // Blank cells carry an all-zero date and empty text so they take a grid slot without
            // showing a day.
            val widgetData = MSTCalendarDateData(date = MSTDate(0, 0, 0))
            val textUi = MFDTextUI(text = "")
            val widgetUi = MSTCalendarDateUI(displayDate = textUi)
            val widget = MSTCalendarDateWidget(
                data = widgetData, ui = widgetUi
            )
            list.add(widget)
        }

        // Read back from the calendar so the comparison below uses the same year and month the
        // grid was built for.
        val monthDate = calendar.get(Calendar.MONTH) + 1
        val yearDate = calendar.get(Calendar.YEAR)
        
        val filteredList = mutableListOf<MSTCalendarDateWidget>()
        // Keeps only entries whose parsed month and year match the shown month; an unparsable part
        // becomes 0 through orZero and so never matches.
        mutableData.forEach {
            val month = DateUtils.stringToDate(it.data.date.asDateString(), "yyyy-MM-dd").toFormat("MM")
            val year = DateUtils.stringToDate(it.data.date.asDateString(), "yyyy-MM-dd").toFormat("yyyy")
            if (month.toIntOrNull().orZero() == monthDate && year.toIntOrNull().orZero() == yearDate) {
                filteredList.add(it)
            }
        }
        // Adds one cell for every day of the month, for example 1 to 29 for February in a leap
        // year; if two entries fall on the same day, find keeps the first.
        for (i in 1..dayOfMonth) {
            val derivedItem =
                filteredList.find { DateUtils.stringToDate(it.data.date.asDateString(), "yyyy-MM-dd").toFormat("dd").toIntOrNull().orZero() == i }
            derivedItem?.let {
                var deriveDate = it.copy(
                    ui = MSTCalendarDateUI(MFDTextUI(text = "$i"))
                )

                // In RETURN mode, an available day before the earliest selected date is shown
                // disabled, so a return cannot be picked before the departure.
                if (travelType == MSTTravelType.RETURN) {
                    val backDate = isBackDate(MSTDate(i, monthDate, yearDate))
                    if (backDate) {
                        deriveDate = deriveDate.copy(
                            ui = MSTCalendarDateUI(
                                displayDate = MFDTextUI(text = "$i").apply { isEnable = false }
                            )
                        )
                    }
                }
                list.add(deriveDate)
            } ?: kotlin.run {
                // Days with no available entry get a disabled cell whose date has only the day
                // set, with month and year zero.
                val widgetData = MSTCalendarDateData(
                    date = MSTDate(i, 0, 0)
                )

                val textUi = MFDTextUI(text = "$i").apply { isEnable = false }

                val uiData = MSTCalendarDateUI(displayDate = textUi)
                val widget = MSTCalendarDateWidget(
                    data = widgetData, ui = uiData
                )

                list.add(widget)
            }
        }

        return list
    }

    /**
     * Compares date strings lexicographically against the earliest selected date string. With an
     * empty selection the reference is the empty string, so no date counts as earlier.
     */
    fun isBackDate(date: MSTDate): Boolean {
        val selected = selectedCalendarDateWidget.sortedBy {
            it.data.date.asDateString()
        }.toMutableList().firstOrNull()?.data?.date?.asDateString() ?: ""
        return date.asDateString() < selected
    }

    /**
     * The two modes index differently: the full name takes a zero-based index (hence month - 1 at
     * the period title), while the short form takes a one-based month and cuts the first three
     * characters.
     */
    fun convertDataToMonth(value: Int, isShort: Boolean = false): String {
        return if (isShort) resources.getStringArray(R.array.months_array)[value - 1].substring(
            0, 3
        )
        else resources.getStringArray(R.array.months_array)[value]
    }

    /**
     * Sets the summary for zero, one or two selections and then asks the calendar feature for the
     * submit button and title UI.
     */
    fun setSelectedDate(widget: MSTCalendarWidget, selectedDates: List<MSTCalendarDateWidget>) {
        // No selection: both fields show the no-date text in grey, and the return field is changed
        // only in round-trip mode.
        if (selectedDates.isNullOrEmpty()) {
            binding.clDepartureDate.setBackgroundResource(R.drawable.bg_rounded_all_grey)
            binding.txtDepartureDateValue.text =
                context.getString(R.string.city_shuttle_calendar_no_date)
            binding.txtDepartureDateValue.setTextColor(
                ContextCompat.getColor(
                    context, R.color.greySolidDisabled
                )
            )
            if (widget.data.isRoundTrip) {
                binding.clArrivalDate.setBackgroundResource(R.color.white)
                binding.txtArrivalDateValue.text =
                    context.getString(R.string.city_shuttle_calendar_no_date)
                binding.txtArrivalDateValue.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.greySolidDisabled
                    )
                )
            }
        } else {
            // One date outside round-trip mode: the departure is shown as day, short month and
            // year, for example "5 Mar 2024" if the string resource orders them that way, and the
            // return field reverts to its add-date prompt.
            if (selectedDates.size == 1 && !widget.data.isRoundTrip) {
                val firstDate = selectedDates.first().data.date
                val newDate = context.getString(
                    R.string.city_shuttle_calendar_departure_date_value,
                    firstDate.day.toString(), convertDataToMonth(firstDate.month, true),
                    firstDate.year.toString()
                )
                binding.clDepartureDate.setBackgroundResource(R.color.white)
                binding.txtDepartureDateValue.text = newDate
                binding.txtDepartureDateValue.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.blackNew
                    )
                )
                binding.txtArrivalDateValue.text =
                    if (widget.data.isRoundTrip) context.getString(R.string.city_shuttle_calendar_no_date) else {
                        context.getString(R.string.city_shuttle_calendar_add_date)
                    }
            } else {
                // Otherwise the dates are sorted so the earliest is always the departure. The
                // return field is first reset to grey no-date and is filled from the last sorted
                // date only when there are two or more.
                val sorted = selectedDates.sortedBy { string ->
                    string.data.date.asDateString()
                }
                binding.clDepartureDate.setBackgroundResource(R.color.white)
                val firstDate = sorted.first().data.date
                val newDate = context.getString(
                    R.string.city_shuttle_calendar_departure_date_value,
                    firstDate.day.toString(), convertDataToMonth(firstDate.month, true),
                    firstDate.year.toString()
                )
                binding.txtDepartureDateValue.text = newDate
                binding.txtDepartureDateValue.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.blackNew
                    )
                )
                binding.txtArrivalDateValue.text =
                    context.getString(R.string.city_shuttle_calendar_no_date)
                binding.txtArrivalDateValue.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.greySolidDisabled
                    )
                )
                if (sorted.size > 1) {
                    binding.clArrivalDate.setBackgroundResource(R.color.white)
                    val secondDate = sorted.last().data.date
                    val newSecondDate = context.getString(
                        R.string.city_shuttle_calendar_departure_date_value,
                        secondDate.day.toString(), convertDataToMonth(secondDate.month, true),
                        secondDate.year.toString()
                    )
                    binding.txtArrivalDateValue.text = newSecondDate
                    binding.txtArrivalDateValue.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.blackNew
                        )
                    )
                }
            }
            // Runs after the branches above and overrides their return background: it is grey
            // while a round trip still lacks its second date, and white otherwise.
            binding.clArrivalDate.setBackgroundResource(
                if (selectedDates.size < 2 && widget.data.isRoundTrip) R.drawable.bg_rounded_all_grey
                else R.color.white
            )
        }
        // A new Main-dispatcher scope is created on each call. Departure and return are passed in
        // list order, not in the sorted order used for the labels.
        CoroutineScope(Dispatchers.Main).launch {
            MSTCalendarFeature.onSelectedCalendar(
                departureDate = selectedDates.firstOrNull()?.data?.date,
                returnDate = selectedDates.getOrNull(1)?.data?.date,
                isRoundTrip = widget.data.isRoundTrip,
                { mfdButtonUI ->
                    binding.btnSubmit.applyUI(mfdButtonUI)
                }
            ) { textUI ->
                action?.renderTitleUi(textUI)
            }
        }
    }

    /**
     * Host callbacks: the title and submit updates come from the calendar feature, and the add and
     * clear callbacks receive a proposed new widget state rather than changing this view.
     */
    interface Action {
        fun renderTitleUi(textUI: MFDTextUI)
        fun onSubmitCalendar(
            selectedCalendarDateWidget: MutableList<MSTCalendarDateWidget>
        )

        fun onAddDate(calendarWidget: MSTCalendarWidget)
        fun onClearDate(calendarWidget: MSTCalendarWidget)
    }

    private fun setOnNextMonth(widget: WidgetData<MSTCalendarWidget>) {
        binding.cvNextMonth.setOnClickListener {
            navigateToNextMonth()
        }
    }

    private fun setOnPreviousMonth(widget: WidgetData<MSTCalendarWidget>) {
        binding.cvPrevMonth.setOnClickListener {
            navigateToPreviousMonth()
        }
    }
    
    /**
     * Calculate month bounds based on available dates
     * Min date is the earliest month with available dates
     * Max date is the latest month with available dates
     */
    fun calculateMonthBounds(availableDates: List<MSTCalendarDate>) {
        // Empty input or input with only zero-year or zero-month entries leaves the existing
        // bounds as they were.
        if (availableDates.isEmpty()) return
        
        // Filter out empty/default dates
        val validDates = availableDates.filter { 
            it.date.year > 0 && it.date.month > 0 
        }
        
        if (validDates.isEmpty()) return
        
        // Find min date
        val minDate = validDates.minByOrNull { it.date.asDateString() }
        minDate?.let {
            minYear = it.date.year
            minMonth = it.date.month
        }

        val maxDate = validDates.maxByOrNull { it.date.asDateString() }
        maxDate?.let {
            maxYear = it.date.year
            maxMonth = it.date.month
        }
    }
    
    /**
     * Update navigation button states based on current month and bounds
     */
    fun updateNavigationButtons() {
        // Check if can go to previous month
        val canGoPrevious = year > minYear || (year == minYear && month > minMonth)
        binding.cvPrevMonth.isEnabled = canGoPrevious
        binding.cvPrevMonth.alpha = if (canGoPrevious) 1.0f else 0.3f
        
        // Check if can go to next month
        val canGoNext = year < maxYear || (year == maxYear && month < maxMonth)
        binding.cvNextMonth.isEnabled = canGoNext
        binding.cvNextMonth.alpha = if (canGoNext) 1.0f else 0.3f
    }
    
    /**
     * Setup swipe gesture for navigating months
     */
    fun setupSwipeGesture() {
        // A fling counts as a month swipe only when it is mostly horizontal and both distance and
        // velocity exceed 100, in pixels and pixels per second.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            private val SWIPE_THRESHOLD = 100
            private val SWIPE_VELOCITY_THRESHOLD = 100
            
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A missing start event is treated as starting at 0, so the difference becomes the
                // end coordinate itself.
                val diffX = e2.x - (e1?.x ?: 0f)
                val diffY = e2.y - (e1?.y ?: 0f)
                
                if (abs(diffX) > abs(diffY) &&
                    abs(diffX) > SWIPE_THRESHOLD &&
                    abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    
                    // A positive difference is a rightward swipe.
                    if (diffX > 0) {
                        // Swipe right - go to previous month
                        navigateToPreviousMonth()
                    } else {
                        // Swipe left - go to next month
                        navigateToNextMonth()
                    }
                    return true
                }
                return false
            }
        })
        
        // The listener feeds every touch to the detector but returns false, so it never takes over
        // events and taps still reach the date cells.
        binding.recyclerView.addOnItemTouchListener(object : androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent): Boolean {
                gestureDetector?.onTouchEvent(e)
                return false
            }
            
            override fun onTouchEvent(rv: androidx.recyclerview.widget.RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
    
    /**
     * Check if can navigate to previous month
     */
    fun canNavigateToPreviousMonth(): Boolean {
        // Same rule as the previous-button state in updateNavigationButtons; the two must stay in
        // step so swipes and buttons agree.
        return year > minYear || (year == minYear && month > minMonth)
    }
    
    /**
     * Check if can navigate to next month
     */
    fun canNavigateToNextMonth(): Boolean {
        return year < maxYear || (year == maxYear && month < maxMonth)
    }
    
    /**
     * Navigate to previous month
     */
    fun navigateToPreviousMonth() {
        if (canNavigateToPreviousMonth()) {
            // Going from January wraps to December, and year is then reduced because the new month
            // is 12; this only works because month is updated before year.
            month = if (month == 1) 12 else month - 1
            year = if (month == 12) year - 1 else year
            // Redraws from the stored state, which rebuilds the adapter and the summary; before
            // any bind this does nothing.
            currentWidgetData?.data?.let { applyUI(it) }
        }
    }
    
    /**
     * Navigate to next month
     */
    fun navigateToNextMonth() {
        if (canNavigateToNextMonth()) {
            // Going from December wraps to January, and the year check reads the already updated
            // month, so only that wrap increments the year.
            month = if (month == 12) 1 else month + 1
            year = if (month == 1) year + 1 else year
            currentWidgetData?.data?.let { applyUI(it) }
        }
    }
}
