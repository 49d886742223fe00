/*
 * Runs a bottom-sheet picker that lets the user choose a pickup day (today or tomorrow), hour and
 * minute, and passes the result to the caller's callbacks. The mutable calendar `dateTimePicker`
 * holds the current choice. `setCurrentDateTime` seeds it, `renderPicker` builds the day wheel and
 * then `renderHour` and `renderMinute`, which each limit their wheel to times no earlier than the
 * allowed start. The flags `stateDay` and `stateHour` tell those methods when the lower limit no
 * longer applies. `mainView` fixes the call order, the save and action buttons send the date and
 * the view model's timezone text through `onAction`, and every exit dismisses the sheet.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SchedulePickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment.CustomTimePickerUtils
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceTypeEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isTheDayAfterTomorrow
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class RideSchedulePickerFragment : BaseFragment() {

    /**
     * Labels shown on the day wheel: normally Today and Tomorrow, or only Tomorrow for a daily
     * golden-bird rent that starts tomorrow.
     */
    private var days = arrayOf<String?>()
    val args by navArgs<RideSchedulePickerFragmentArgs>()

    val isGoldenBirdRent by lazy {
        args.param.category == CategoryEnum.RENT && args.param.product == ProductEnum.GOLDENBIRD
    }

    val isGoldenBird by lazy {
        args.param.product == ProductEnum.GOLDENBIRD
    }

    val isGoldenBirdAirport by lazy {
        args.param.product == ProductEnum.GOLDENBIRD &&
            args.param.category == CategoryEnum.RIDE &&
            ServiceTypeEnum.isGoldenBirdAirportTransfer(args.param.serviceType)
    }

    /**
     * Earliest allowed time; the hour and minute limits are computed from it, and it falls back to
     * the moment of first access.
     */
    private val initialDate by lazy { args.param.initialDate ?: Date() }
    /**
     * Previously chosen schedule, used to restore the wheels in schedule mode.
     */
    private val setDateTo by lazy { args.param.setDateTo ?: Date() }

    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH : mm", Locale.getDefault())

    /**
     * True when the chosen hour is not the first allowed hour, so the minute wheel offers every
     * minute instead of starting at the earliest one.
     */
    private var stateHour = false
    /**
     * True when a later day than the earliest allowed day is chosen, so the hour and minute wheels
     * start at zero.
     */
    private var stateDay = false

    /**
     * Working calendar for the current selection; every wheel listener writes into it and it is
     * what gets sent on save.
     */
    private var dateTimePicker = Calendar.getInstance()
    /**
     * Both dates are captured once, when the fragment is constructed, and they serve as the Today
     * and Tomorrow labels.
     */
    private val dateToday = Date()
    private val dateTomorrow = Date().add(Calendar.DAY_OF_MONTH, 1)
    private var isGBRentDaily = false
    private var isGBRentDailyTomorrow = false

    lateinit var binding: SchedulePickerFragmentBinding

    val viewModel: SchedulePickerViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.schedule_picker_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: SchedulePickerFragmentBinding, model: SchedulePickerViewModel) {
        binding.apply {
            // The timezone label is filled asynchronously: `getTimezonePickUp` at the end of this
            // method triggers `timezoneResponse`.
            viewModel = model.apply {
                timezoneResponse.observe(viewLifecycleOwner, { handleTimezoneText(it) })
            }

            // Needs all three conditions: golden-bird rent, a daily rent duration, and a start
            // date of tomorrow; this flag later reduces the day wheel to a single entry.
            isGBRentDailyTomorrow = isGoldenBirdRent &&
                RentDailyLegacyUtils.isRentalGBDaily(args.param.rentHour) &&
                initialDate.isTomorrow

            // Depends only on `rentHour`, not on the category, and takes precedence over the other
            // description texts below.
            isGBRentDaily =
                RentDailyLegacyUtils.isRentalGBDaily(args.param.rentHour)

            tvDescription.text =
                if (isGBRentDaily) {
                    getString(R.string.schedule_picker_desc_rent_daily)
                } else if (isGoldenBirdRent) {
                    getString(R.string.schedule_picker_desc_rent)
                } else if (isGoldenBirdAirport) {
                    getString(R.string.schedule_picker_desc_airport_transfer)
                } else ""
            tvDescription.visibility =
                if (isGoldenBirdRent || isGoldenBirdAirport) View.VISIBLE else View.GONE

            btnAction.text = when (args.param.category) {
                CategoryEnum.DELIVERY -> getString(R.string.schedule_picker_delivery_button)
                else -> getString(R.string.schedule_picker_button)
            }

            tvResult.text = when (args.param.category) {
                CategoryEnum.DELIVERY -> getString(R.string.schedule_picker_delivery_title)
                CategoryEnum.RENT -> getString(R.string.schedule_picker_title_rent)
                CategoryEnum.RIDE -> getString(R.string.schedule_picker_title_rent)
                else -> getString(R.string.schedule_picker_title)
            }

            btnSave.text = getString(R.string.general_save)

            btnDelete.text =
                if (isGoldenBirdRent && args.param.firstInit) {
                    getString(R.string.schedule_picker_rent_back)
                } else if (isGoldenBirdRent) {
                    getString(R.string.schedule_picker_rent_delete)
                } else if (isGoldenBird || isGoldenBirdAirport) {
                    getString(R.string.schedule_picker_rent_back)
                } else {
                    getString(R.string.schedule_picker_delete)
                }

            // Order matters: the calendar must be seeded before the wheels are built, and
            // `renderButton` may call `selectDate`, which looks up values in the wheel lists that
            // `renderPicker` has just filled.
            setCurrentDateTime()

            renderPicker(getPickupTimePicker())
            renderButton()

            model.getTimezonePickUp()
        }
    }

    // Hour difference between the pickup location timezone and the device timezone
    private fun getPickupTimePicker(): Int {
        val timezone = args.param.validateTimezone?.locationTimezone.orEmpty()

        val timeZoneLocation = getOffset(timezone)

        val offSetHour = TimeUnit.MILLISECONDS.toHours(timeZoneLocation.toLong()).toInt()

        if (args.param.validateTimezone?.differentLocation.orFalse()) {
            val timeZoneLocal =
                TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(Date().time).toLong()).toInt()

            return offSetHour - timeZoneLocal
        }

        return 0
    }

    private fun getOffset(timeZoneParam: String): Int {
        // `rawOffset` ignores daylight saving, while the device side uses `getOffset` at the
        // current time, which includes it; an ID that `TimeZone` does not recognize resolves to
        // GMT.
        val tz = TimeZone.getTimeZone(timeZoneParam)
        return tz.rawOffset
    }

    fun renderButton() {
        binding.apply {

            // Schedule mode (or daily rent) shows Save and Delete and restores the earlier choice;
            // otherwise a single action button confirms a new pick.
            if (args.param.isSchedule || isGBRentDaily) {
                selectDate()
                btnDelete.visibility = View.VISIBLE
                btnSave.visibility = View.VISIBLE
                btnAction.visibility = View.GONE

                btnDelete.setOnClickListener {
                    // For RIDE, the delete callback is skipped only for a golden-bird airport
                    // transfer whose schedule is mandatory; every other case invokes it, and the
                    // sheet closes either way.
                    if (args.param.category == CategoryEnum.RIDE) {

                        if (isGoldenBird) {
                            if (!isGoldenBirdAirport || !args.param.isMandatorySchedule) {
                                args.param.onDeleteAction.invoke()
                            }
                        } else if (!isGoldenBirdAirport) {
                            args.param.onDeleteAction.invoke()
                        }
                    } else {
                        args.param.onDeleteAction.invoke()
                    }

                    dismissBottomSheetWidget()
                }

                btnSave.setOnClickListener {
                    sanitizeTheDayAfterTomorrow()
                    dismissBottomSheetWidget()
                }
            } else {
                btnDelete.visibility = View.GONE
                btnSave.visibility = View.GONE
                btnAction.visibility = View.VISIBLE

                btnAction.setOnClickListener {
                    sanitizeTheDayAfterTomorrow()
                    dismissBottomSheetWidget()
                }
            }
        }
    }

    private fun handleTimezoneText(timezone: String?) {
        binding.timeZone.text = timezone
    }

    /**
     * Sends the selection through `onAction`, taking one day off when the calendar is a day ahead
     * of the selected label: tomorrow while index 0 is selected, or the day after tomorrow while
     * Tomorrow is selected. In the daily-rent-tomorrow case index 0 is the Tomorrow label, so the
     * first case adds 0 days.
     */
    fun sanitizeTheDayAfterTomorrow() {
        val data = Date(dateTimePicker.timeInMillis)

        // Asterisks are removed from the timezone text, and a null timezone is sent as an empty
        // string.
        val tz = viewModel.timezone?.replace("*", "")

        if (data.isTomorrow && binding.dayPicker.value == 0) {
            args.param.onAction.invoke(data.add(Calendar.DAY_OF_MONTH, if (isGBRentDailyTomorrow) 0 else -1), tz.orEmpty())
        } else if (data.isTheDayAfterTomorrow && binding.dayPicker.value == 1) {
            args.param.onAction.invoke(data.add(Calendar.DAY_OF_MONTH, -1), tz.orEmpty())
        } else {
            args.param.onAction.invoke(data, tz.orEmpty())
        }
    }

    /**
     * Restores the wheels from `setDateTo`, choosing index 0 or 1 on the day wheel by comparing
     * only the day-of-month fields of `initialDate` and `setDateTo`.
     */
    fun selectDate() {
        val initCal = Calendar.getInstance()
        val setCal = Calendar.getInstance()
        initCal.setTime(initialDate)
        setCal.setTime(setDateTo)

        val result =
            if (initCal.get(Calendar.DATE) == setCal.get(Calendar.DATE)) {
                binding.dayPicker.value = 0
                getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday)
            } else {
                binding.dayPicker.value = 1
                getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
            }


        // Hours and minutes are zero-padded (9:05 becomes "09" and "05") so they match the strings
        // that `renderHour` and `renderMinute` placed in the wheels.
        val hoursStr =
            if (setCal.get(Calendar.HOUR_OF_DAY) < 10) "0" + setCal.get(Calendar.HOUR_OF_DAY) else setCal.get(Calendar.HOUR_OF_DAY).toString()
        binding.hoursPicker.value = binding.hoursPicker.displayedValues.indexOf(hoursStr)
        val minutesStr =
            if (setCal.get(Calendar.MINUTE) < 10) "0" + setCal.get(Calendar.MINUTE) else setCal.get(Calendar.MINUTE).toString()
        binding.minutesPicker.value = binding.minutesPicker.displayedValues.indexOf(minutesStr)
        val dateResult: String = dateFormat.format(setCal.getTime())
        val timeResult: String = timeFormat.format(setCal.getTime())
        setResult(result, dateResult, timeResult)
    }

    /**
     * Seeds `dateTimePicker` by priority: a preselected date, then the saved schedule (for
     * schedule mode or golden-bird rent), then the earliest time plus a lead. The first two
     * branches also set the state flags by comparing day and hour against `initialDate`.
     */
    private fun setCurrentDateTime() {
        val preselectDate = args.param.preselectDate

        if (preselectDate != null) {
            val calDate = Calendar.getInstance()
            val calDefault = Calendar.getInstance()

            calDate.setTime(preselectDate)
            calDate.set(Calendar.SECOND, 0)
            calDate.set(Calendar.MILLISECOND, 0)

            // Rounds the minute up to the next multiple of 5, e.g. 10:12 becomes 10:15; 10:58
            // becomes 11:00 because `Calendar.add` carries into the hour.
            fun validMinute() {
                val modMinute = calDate.get(Calendar.MINUTE).rem(5)
                if (modMinute != 0) {
                    calDate.add(Calendar.MINUTE, 5 - modMinute)
                }
            }

            fun isDifferentDate(): Boolean {
                return calDefault.get(Calendar.DAY_OF_MONTH) != calDate.get(Calendar.DAY_OF_MONTH)
            }

            fun isDifferentHour(): Boolean {
                return calDate.get(Calendar.HOUR_OF_DAY) != calDefault.get(Calendar.HOUR_OF_DAY)
            }

            validMinute()

            calDefault.setTime(initialDate)

            if (isDifferentDate()) stateDay = true
            if (isDifferentHour()) stateHour = true

            // The seconds and milliseconds of the preselected time were zeroed above, so the
            // stored time sits exactly on the 5-minute grid.
            dateTimePicker.setTime(calDate.getTime())
        } else if (args.param.isSchedule || isGoldenBirdRent) {
            val initCal = Calendar.getInstance()
            val setCal = Calendar.getInstance()

            initCal.setTime(initialDate)
            setCal.setTime(setDateTo)

            fun isDifferentDate(): Boolean {
                return initCal.get(Calendar.DAY_OF_MONTH) != setCal.get(Calendar.DAY_OF_MONTH)
            }

            fun isDifferentHour(): Boolean {
                return initCal.get(Calendar.HOUR_OF_DAY) != setCal.get(Calendar.HOUR_OF_DAY)
            }

            if (isDifferentDate()) stateDay = true
            if (isDifferentHour()) stateHour = true

            dateTimePicker.setTime(setCal.time)
        } else {
            dateTimePicker.setTime(initialDate)
            // Adds a lead, e.g. 10:12 has remainder 2, so 18 minutes are added and the result is
            // 10:30; 10:10 becomes 10:30 as well.
            val modMinute = dateTimePicker.get(Calendar.MINUTE).rem(5)
            if (5 - modMinute != 0) {
                dateTimePicker.add(Calendar.MINUTE, 20 - modMinute)
            } else {
                dateTimePicker.add(Calendar.MINUTE, 15)
            }
        }

        renderCurrentDateTime()
    }

    private fun renderCurrentDateTime() {
        val dateResult: String = dateFormat.format(dateTimePicker.getTime())
        val timeResult: String = timeFormat.format(dateTimePicker.getTime())
        // The label depends only on whether the calendar falls today; any other date shows the
        // Tomorrow label.
        val result =
            if (dateTimePicker.isToday()) getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday) else getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
        setResult(result, dateResult, timeResult)
    }

    private fun renderPicker(timeZonePicker: Int?) {
        val initCal = Calendar.getInstance()
        initCal.setTime(initialDate)
        // For non-rent bookings the earliest selectable time gets the same lead as in
        // `setCurrentDateTime`, so the wheels and the seeded time begin at the same point.
        if (!isGoldenBirdRent) {
            val modMinute = initCal.get(Calendar.MINUTE).rem(5)
            if (5 - modMinute != 0) {
                initCal.add(Calendar.MINUTE, 20 - modMinute)
            } else {
                initCal.add(Calendar.MINUTE, 15)
            }
        }

        // With wrapping off, the wheels cannot scroll from the last value back to the first, which
        // would jump across the allowed range.
        binding.dayPicker.setWrapSelectorWheel(false)
        binding.hoursPicker.setWrapSelectorWheel(false)
        binding.minutesPicker.setWrapSelectorWheel(false)

        days = arrayOf(
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday),
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
        )

        if (isGBRentDailyTomorrow) {
            days = arrayOf(
                getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
            )
        }

        binding.dayPicker.apply {
            minValue = 0
            maxValue = days.size - 1
            displayedValues = days
            // Moving the calendar by one day, instead of setting an absolute date, relies on the
            // day wheel having only two adjacent entries. Whether today is selected is found by
            // comparing against a freshly built Today label.
            setOnValueChangedListener { _, _, _ ->
                stateDay = if (days[value] == getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday)) {
                    dateTimePicker.add(Calendar.DAY_OF_MONTH, -1)
                    false
                } else {
                    dateTimePicker.add(Calendar.DAY_OF_MONTH, 1)
                    true
                }

                // With only a Tomorrow entry the hours must keep their lower limit, so `stateDay`
                // is forced back to false.
                if (isGBRentDailyTomorrow) {
                    stateDay = false
                }

                renderHour(
                    initCal,
                    timeZonePicker,
                    if (isGBRentDailyTomorrow) false else value == 1
                )
                renderCurrentDateTime()
            }
        }

        if (isGBRentDailyTomorrow) {
            stateDay = false
        }

        // The first render treats a `setDateTo` of tomorrow as the next day, which opens the full
        // hour range.
        renderHour(
            initCal,
            timeZonePicker,
            if (isGBRentDailyTomorrow) false else setDateTo.isTomorrow
        )
    }

    /**
     * Rebuilds the hour wheel from `hourStart` upward and keeps the current hour if it is in
     * range; otherwise it moves the calendar to the first allowed hour. The listener is set again
     * on each call because it captures the current `hourStart`.
     */
    fun renderHour(initDate: Calendar, timeZonePicker: Int?, isNextDay: Boolean){

        val newHour =
            if (stateDay) {
                0
            } else {
                initDate.get(Calendar.HOUR_OF_DAY)
            }

        // First offered hour is the earliest hour plus the timezone difference, e.g. 14 + 1 = 15.
        // It falls to 0 when the sum is negative or a next day is shown, and stops at 23.
        val hourStart = (if (newHour + timeZonePicker.orZero() >= 0 && !isNextDay) newHour + timeZonePicker.orZero() else 0)
            .coerceAtMost(CustomTimePickerUtils.HOURS_ARRAY.size - 1)

        // Index 0 of the wheel always shows `hourStart`, so wheel positions are offsets from that
        // hour.
        val hoursData = CustomTimePickerUtils.HOURS_ARRAY.slice(hourStart until CustomTimePickerUtils.HOURS_ARRAY.size).toTypedArray()

        val searchHoursCurrent =
            if (dateTimePicker.get(Calendar.HOUR_OF_DAY) < 10) "0" + dateTimePicker.get(Calendar.HOUR_OF_DAY) else dateTimePicker.get(Calendar.HOUR_OF_DAY).toString()

        val hourIndex = hoursData.indexOf(searchHoursCurrent)

        binding.hoursPicker.apply {
            // `displayedValues` is cleared before the range changes, so a shorter new range is
            // never checked against the longer old array.
            displayedValues = null
            minValue = 0
            maxValue = hoursData.size - 1
            displayedValues = hoursData
            if (hourIndex >= 0) {
                value = hourIndex
                if (isGBRentDailyTomorrow) {
                    if (hourStart <= hoursData.size) {
                        val newHours = hoursData[hourIndex].toIntOrNull().orZero()
                        dateTimePicker.set(Calendar.HOUR_OF_DAY, newHours)
                    }
                }
            } else {
                value = 0
                // The calendar moves to the earliest hour, which keeps it in line with the first
                // entry now selected.
                dateTimePicker.set(Calendar.HOUR_OF_DAY, newHour + timeZonePicker.orZero())
            }
        }

        // Staying on the first allowed hour keeps the minute limit; any other hour lifts it in
        // `renderMinute`.
        stateHour = dateTimePicker.get(Calendar.HOUR_OF_DAY) != hourStart

        binding.hoursPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            dateTimePicker.set(Calendar.HOUR_OF_DAY, CustomTimePickerUtils.HOURS_ARRAY[picker.value].toInt() + hourStart)
            stateHour = dateTimePicker.get(Calendar.HOUR_OF_DAY) != hourStart
            renderMinute(initDate)
            renderCurrentDateTime()
        }

        renderMinute(initDate)
    }

    private fun renderMinute(initDate: Calendar) {
        // Start index into `MINUTES_ARRAY`, taken from the earliest minute divided by 5; e.g.
        // minute 30 gives index 6. It is 0 when a later day or a later hour is chosen.
        val newMinutes =
            if (stateDay || stateHour) {
                0
            } else {
                initDate.get(Calendar.MINUTE) / 5
            }

        val minutesData = CustomTimePickerUtils.MINUTES_ARRAY.slice(newMinutes until CustomTimePickerUtils.MINUTES_ARRAY.size).toTypedArray()

        val searchMinutesCurrent =
            if (dateTimePicker.get(Calendar.MINUTE) < 10) "0" + dateTimePicker.get(Calendar.MINUTE) else dateTimePicker.get(
                Calendar.MINUTE
            ).toString()

        val minuteIndex = minutesData.indexOf(searchMinutesCurrent)

        binding.minutesPicker.apply {
            displayedValues = null
            minValue = 0
            maxValue = minutesData.size - 1
            displayedValues = minutesData
            if (minuteIndex >= 0) {
                value = minuteIndex
            } else {
                value = 0
                dateTimePicker.set(Calendar.MINUTE, 0)
            }
            // Reads the minute back from the selected entry, so the calendar holds exactly what
            // the wheel shows, including after a fallback to the first entry.
            val newMinuteData = displayedValues.getOrNull(value)?.toIntOrNull().orZero()
            dateTimePicker.set(Calendar.MINUTE, newMinuteData)
        }

        binding.minutesPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val minutesIndexArray = CustomTimePickerUtils.MINUTES_ARRAY[newMinutes + picker.value]
            dateTimePicker.set(
                Calendar.MINUTE, minutesIndexArray.toInt()
            )
            renderCurrentDateTime()
        }

        renderCurrentDateTime()
    }

    /**
     * Builds a label such as "<Today text>, dd MMM". The day wheel listener compares these
     * strings, so every label must come from this method to match.
     */
    private fun getFormatTodayTomorrowNoDate(idString: Int, date: Date): String {
        val strDayText = getString(idString)
        return "$strDayText, ${date.toFormat("dd MMM")}"
    }

    private fun setResult(days: String, dates: String, time: String) {}

    companion object {
        /**
         * Packs the parameter into the navigation-args bundle so that `navArgs` can read it even
         * when the fragment is created outside a navigation graph.
         */
        fun newInstance(param: RideSchedulePickerParam): RideSchedulePickerFragment {
            return RideSchedulePickerFragment().apply {
                val args = RideSchedulePickerFragmentArgs(param)
                arguments = args.toBundle()
            }
        }
    }
}
