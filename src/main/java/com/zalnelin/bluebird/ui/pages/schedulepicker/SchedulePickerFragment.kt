/*
 * Lets the user pick a pickup day (today or tomorrow), an hour and a five-minute step, then hands
 * the chosen Date and a timezone label to the onAction callback from the navigation argument.
 * onViewCreated calls mainView, which sets the labels and seeds the shared Calendar dateTimePicker
 * in setCurrentDateTime. It then builds the wheels in renderPicker, which calls renderHour, which
 * calls renderMinute, so each wheel change rebuilds the wheels after it. The stateDay and
 * stateHour flags decide whether the hour and minute lists start at the earliest allowed value or
 * at zero. renderButton runs after the wheels exist, because selectDate indexes their displayed
 * values, and the save buttons pass through sanitizeTheDayAfterTomorrow before the sheet closes.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SchedulePickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.ServiceTypeEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isTheDayAfterTomorrow
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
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

class SchedulePickerFragment : BaseFragment() {
    companion object {
        /**
         * Puts the param into the same arguments bundle that navArgs reads, so the lazy flags
         * below behave the same as when the screen is opened through navigation.
         */
        fun newInstance(param: SchedulePickerParam) = SchedulePickerFragment().apply {
            arguments = SchedulePickerFragmentArgs(param).toBundle()
        }
    }

    val args by navArgs<SchedulePickerFragmentArgs>()
    /**
     * True only for the RENT category of the GOLDENBIRD product; it drives the description, the
     * button labels and whether setCurrentDateTime starts from setDateTo.
     */
    private val isGoldenBirdRent by lazy {
        args.param.category == CategoryEnum.RENT && args.param.product == ProductEnum.GOLDENBIRD
    }
    private val isGoldenBird by lazy {
        args.param.product == ProductEnum.GOLDENBIRD
    }

    /**
     * Airport transfer counts only for GOLDENBIRD RIDE bookings whose serviceType passes
     * isGoldenBirdAirportTransfer; renderPicker then rounds its earliest time up to the next five
     * minutes.
     */
    private val isGoldenBirdAirport by lazy {
        args.param.product == ProductEnum.GOLDENBIRD && args.param.category == CategoryEnum.RIDE
                && ServiceTypeEnum.isGoldenBirdAirportTransfer(args.param.serviceType)
    }

    /**
     * Earliest allowed moment: renderPicker and renderMinute use it to decide where the hour and
     * minute lists start. Falls back to the current time when the param has none.
     */
    private val initialDate by lazy { args.param.initialDate ?: Date() }
    /**
     * Value shown as selected when the picker opens in schedule or rent mode; also falls back to
     * the current time.
     */
    private val setDateTo by lazy { args.param.setDateTo ?: Date() }

    private val viewModel: SchedulePickerViewModel by viewModel()

    lateinit var binding: SchedulePickerFragmentBinding

    var isGBRentDaily: Boolean = false
    var isGBRentDailyTomorrow: Boolean = false
    /**
     * True when the chosen day differs from the initial day; renderHour then starts the hour list
     * at 00 instead of at the initial hour.
     */
    var stateDay = false
    /**
     * True when the chosen hour differs from the first hour listed; renderMinute then starts the
     * minute list at 00.
     */
    var stateHour = false

    /**
     * Labels for the day wheel: index 0 is today and index 1 tomorrow, except in
     * daily-rent-tomorrow mode, where the only entry is tomorrow.
     */
    var days: Array<String> = arrayOf()

    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Produces text such as "09 : 05", with spaces around the colon.
     */
    @SuppressLint("SimpleDateFormat")
    val timeFormat = SimpleDateFormat("HH : mm", Locale.getDefault())

    /**
     * The single selection state: every wheel listener changes it, renderCurrentDateTime formats
     * it and sanitizeTheDayAfterTomorrow reads it on save.
     */
    var dateTimePicker = Calendar.getInstance()

    /**
     * Taken once when the fragment is created, so the today and tomorrow labels stay fixed while
     * the sheet is open, even across midnight.
     */
    val dateToday = Date()

    val dateTomorrow = Date().add(Calendar.DATE, 1)

    /**
     * Each hour entry's value equals its index, and each minute entry equals its index times five;
     * the listeners in renderHour and renderMinute rely on this to turn wheel positions back into
     * numbers.
     */
    object CustomTimePickerUtils {
        val HOURS_ARRAY =
            arrayOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15",
                "16", "17", "18", "19", "20", "21", "22", "23")
        val MINUTES_ARRAY =
            arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.schedule_picker_fragment,
            container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    private fun mainView(binding: SchedulePickerFragmentBinding, model: SchedulePickerViewModel) {
        // Observed with the view lifecycle, so timezone updates stop once the view is destroyed;
        // the request that fills it is sent last in this method.
        model.timezoneResponse.observe(viewLifecycleOwner) { handleTimezoneText(it) }
        binding.setViewModel(model)

        // Holds only for a GOLDENBIRD rent whose rentHour counts as daily and whose initial date
        // is tomorrow; in that mode the day wheel holds only tomorrow.
        isGBRentDailyTomorrow = isGoldenBirdRent
            && RentDailyLegacyUtils.isRentalGBDaily(args.param.rentHour) && initialDate.isTomorrow
        isGBRentDaily = RentDailyLegacyUtils.isRentalGBDaily(args.param.rentHour)

        binding.tvDescription.text = when {
            isGBRentDaily -> {
                getString(R.string.schedule_picker_desc_rent_daily)
            }
            isGoldenBirdRent -> {
                getString(R.string.schedule_picker_desc_rent)
            }
            isGoldenBirdAirport -> {
                getString(R.string.schedule_picker_desc_airport_transfer)
            }
            else -> ""
        }
        binding.tvDescription.isVisible = isGoldenBirdRent || isGoldenBirdAirport

        binding.btnAction.text = when (args.param.category) {
            CategoryEnum.DELIVERY -> {
                getString(R.string.schedule_picker_delivery_button)
            }
            else -> {
                getString(R.string.schedule_picker_button)
            }
        }
        binding.tvResult.text = when (args.param.category) {
            CategoryEnum.DELIVERY -> {
                getString(R.string.schedule_picker_delivery_title)
            }
            CategoryEnum.RIDE -> {
                getString(R.string.schedule_picker_title_rent)
            }
            CategoryEnum.RENT -> {
                getString(R.string.schedule_picker_title_rent)
            }
            else -> {
                getString(R.string.schedule_picker_title)
            }
        }
        // The when has only an else branch, so the save label is general_save for every category.
        binding.btnSave.text = when (args.param.category) {
            else -> {
                getString(R.string.general_save)
            }
        }
        // The firstInit case must come before the plain rent case, or a first-time GOLDENBIRD rent
        // would show the delete label instead of back.
        binding.btnDelete.text = when {
            isGoldenBirdRent && args.param.firstInit -> {
                getString(R.string.schedule_picker_rent_back)
            }
            isGoldenBirdRent -> {
                getString(R.string.schedule_picker_rent_delete)
            }
            isGoldenBird || isGoldenBirdAirport -> {
                getString(R.string.schedule_picker_rent_back)
            }
            else -> {
                getString(R.string.schedule_picker_delete)
            }
        }

        // Must run before renderPicker, because renderHour reads the hour in dateTimePicker to
        // choose the preselected wheel entry.
        setCurrentDateTime()

        renderPicker(getPickupTimePicker())
        renderButton()
        model.getTimezonePickUp()
    }

    /**
     * Returns how many hours the hour list is shifted, and 0 when differentLocation is false or
     * missing. toHours truncates toward zero, so a location at +05:30 against a device at +07:00
     * gives -5400000 ms, which becomes -1 hour.
     */
    private fun getPickupTimePicker(): Int {
        val date = Date().time
        // This device offset includes daylight saving at the current moment, unlike the location's
        // raw offset.
        val currentTimezone = TimeZone.getDefault().getOffset(date)
        val offsetLocation = getOffset(args.param.validateTimezone?.locationTimezone.orEmpty())
        val offsetHours = TimeUnit.MILLISECONDS.toHours((offsetLocation - currentTimezone).toLong()).toInt()
        return if (args.param.validateTimezone?.differentLocation.orFalse()) {
            // The device offset at this moment, such as +07:00, is taken from the location raw
            // offset of 8 hours, so the hour list shifts by 8 - 7 = 1. The raw offset ignores daylight
            // saving, and an unknown or empty ID maps to GMT, which gives 0.
            offsetHours
        } else {
            0
        }
    }

    /**
     * Returns the zone's standard offset from UTC in milliseconds.
     */
    private fun getOffset(timeZoneParam: String): Int {
        return TimeZone.getTimeZone(timeZoneParam).rawOffset
    }

    /**
     * In schedule or daily-rent mode, shows Delete and Save and preselects setDateTo through
     * selectDate. Otherwise it shows the single action button and keeps the time computed in
     * setCurrentDateTime.
     */
    private fun renderButton() {
        if (args.param.isSchedule || isGBRentDaily) {
            selectDate()
            binding.btnDelete.isVisible = true
            binding.btnSave.isVisible = true
            binding.btnAction.isVisible = false

            binding.btnDelete.setOnClickListener {
                if (args.param.category == CategoryEnum.RIDE) {
                    // For a RIDE that is a mandatory GOLDENBIRD airport schedule, the delete
                    // callback is skipped, but the sheet still closes below.
                    if (isGoldenBird && isGoldenBirdAirport && args.param.isMandatorySchedule) {
                        // do nothing
                    } else {
                        args.param.onDeleteAction.invoke()
                    }
                } else {
                    args.param.onDeleteAction.invoke()
                }

                dismissBottomSheetWidget()
            }
            binding.btnSave.setOnClickListener {
                // The date is sent to onAction before the sheet is dismissed.
                sanitizeTheDayAfterTomorrow()
                dismissBottomSheetWidget()
            }
        } else {
            binding.btnDelete.isVisible = false
            binding.btnSave.isVisible = false
            binding.btnAction.isVisible = true
            binding.btnAction.setOnClickListener {
                sanitizeTheDayAfterTomorrow()
                dismissBottomSheetWidget()
            }
        }
    }

    private fun handleTimezoneText(timezone: String) {
        binding.timeZone.text = timezone
    }

    /**
     * Fixes the date when the calendar day and the day wheel disagree. For example, if
     * dateTimePicker is on tomorrow but the wheel shows index 0 (Today), one day is taken off. In
     * daily-rent-tomorrow mode index 0 means tomorrow, so nothing changes. A date two days ahead
     * with the wheel on Tomorrow also moves back one day.
     */
    private fun sanitizeTheDayAfterTomorrow() {
        val datePicker = Date(this.dateTimePicker.timeInMillis)
        // Removes every "*" from the timezone label; a missing label is sent as an empty string.
        val timezone = viewModel.timezone?.replace("*", "")
        val expectedDate = when {
            datePicker.isTomorrow && binding.dayPicker.value == 0 -> {
                datePicker.add(Calendar.DATE, if (isGBRentDailyTomorrow) 0 else -1)
            }
            datePicker.isTheDayAfterTomorrow && binding.dayPicker.value == 1 -> {
                datePicker.add(Calendar.DATE, -1)
            }
            else -> {
                datePicker
            }
        }

        args.param.onAction.invoke(expectedDate, timezone ?: "")
    }

    /**
     * Preselects all three wheels from setDateTo. Only the day of the month is compared with
     * initialDate, so 5 Jan and 5 Feb both put the day wheel on index 0.
     */
    private fun selectDate() {
        val calendarInitDate = Calendar.getInstance()
        val calendarSetDateTo = Calendar.getInstance()
        calendarInitDate.time = initialDate
        calendarSetDateTo.time = setDateTo

        val resultStringDay: String
        if (calendarInitDate[Calendar.DAY_OF_MONTH] == calendarSetDateTo[Calendar.DAY_OF_MONTH]) {
            binding.dayPicker.value = 0
            resultStringDay = getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday)
        } else {
            binding.dayPicker.value = 1
            resultStringDay = getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
        }
        // Zero-padded, for example 7 becomes "07", so it matches the wheel entries; indexOf gives
        // -1 when the hour is not in the current list.
        val hoursStringSetDate =
            if (calendarSetDateTo[Calendar.HOUR_OF_DAY] < 10)
                "0" + calendarSetDateTo[Calendar.HOUR_OF_DAY].toString()
            else
                calendarSetDateTo[Calendar.HOUR_OF_DAY].toString()
        binding.hoursPicker.value = binding.hoursPicker.displayedValues.indexOf(hoursStringSetDate)
        val minutesStringSetDate =
            if (calendarSetDateTo[Calendar.MINUTE] < 10)
                "0" + calendarSetDateTo[Calendar.MINUTE].toString()
            else
                calendarSetDateTo[Calendar.MINUTE].toString()
        // A minute that is not a multiple of five, such as 07, is not in the list, so indexOf
        // gives -1 here as well.
        binding.minutesPicker.value = binding.minutesPicker.displayedValues.indexOf(minutesStringSetDate)
        val setDate = dateFormat.format(calendarSetDateTo.time)
        val setTime = timeFormat.format(calendarSetDateTo.time)
        setResult(resultStringDay, setDate, setTime)
    }

    /**
     * Schedule and rent modes start from setDateTo and set the state flags from how it differs
     * from initialDate. Other modes round initialDate up. For example, 10:12 leaves 2, so 18
     * minutes are added to give 10:30; 10:15 leaves 0, so 20 minutes are added to give 10:35.
     */
    private fun setCurrentDateTime() {
        if (args.param.isSchedule || isGoldenBirdRent) {
            val calendarInitDate = Calendar.getInstance()
            val calendarSetDateTo = Calendar.getInstance()
            calendarInitDate.time = initialDate
            calendarSetDateTo.time = setDateTo

            // Compares only the day field of the two dates, not the month or year.
            if (calendarInitDate[Calendar.DATE] != calendarSetDateTo[Calendar.DATE]) stateDay =
                true
            if (calendarInitDate[Calendar.HOUR_OF_DAY] != calendarSetDateTo[Calendar.HOUR_OF_DAY]) stateHour =
                true
            dateTimePicker.time = setDateTo
        } else {
            dateTimePicker.time = initialDate
            val leftoverCurrentDateTime = dateTimePicker[Calendar.MINUTE] % 5
            if (5 - leftoverCurrentDateTime != 0) {
                dateTimePicker.add(Calendar.MINUTE, 20 - leftoverCurrentDateTime)
            } else {
                dateTimePicker.add(Calendar.MINUTE, 15)
            }
        }
        renderCurrentDateTime()
    }

    /**
     * Any day that is not today gets the tomorrow label, including the day after tomorrow.
     */
    private fun renderCurrentDateTime() {
        val currentDateFormatted = dateFormat.format(dateTimePicker.time)
        val currentTimeFormatted = timeFormat.format(dateTimePicker.time)
        val resultStringDay = if (dateTimePicker.isToday()) {
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday)
        } else {
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
        }
        setResult(resultStringDay, currentDateFormatted, currentTimeFormatted)
    }

    /**
     * Builds the earliest allowed time in initDate. An airport transfer rounds up to the next five
     * minutes, so 10:12 becomes 10:15 and 10:15 becomes 10:20. A non-airport rent keeps the minute
     * as it is. Every other case adds the same 16 to 20 minutes as setCurrentDateTime.
     */
    private fun renderPicker(timeZonePicker: Int?) {
        val initDate = Calendar.getInstance()
        initDate.time = initialDate
        if (isGoldenBirdRent || isGoldenBirdAirport) {
            if (isGoldenBirdAirport) {
                initDate.add(Calendar.MINUTE, 5 - initDate.get(Calendar.MINUTE) % 5)
            }
        } else {
            val leftoverCurrentDateTime = initDate[Calendar.MINUTE] % 5
            if (5 - leftoverCurrentDateTime != 0) {
                initDate.add(Calendar.MINUTE, 20 - leftoverCurrentDateTime)
            } else {
                initDate.add(Calendar.MINUTE, 15)
            }
        }

        // Turning off wrapping stops users from scrolling from the last entry to the first.
        binding.dayPicker.wrapSelectorWheel = false
        binding.hoursPicker.wrapSelectorWheel = false
        binding.minutesPicker.wrapSelectorWheel = false
        days = arrayOf(
                getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday),
                getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow))

        if (isGBRentDailyTomorrow) {
            days = arrayOf(getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow))
        }

        binding.dayPicker.minValue = 0
        // The range is set before displayedValues so that the array length matches the range.
        binding.dayPicker.maxValue = days.size - 1
        binding.dayPicker.displayedValues = days
        // Assumes each change flips between the two days: choosing the Today label moves
        // dateTimePicker back one day, and choosing anything else moves it forward one day and
        // sets stateDay so the hour list starts at 00.
        binding.dayPicker.setOnValueChangedListener { picker, _, _ ->
            val currentDayDescription = getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday)
            this.stateDay = if (days[picker.value] == currentDayDescription) {
                dateTimePicker.add(Calendar.DATE, -1)
                false
            } else {
                dateTimePicker.add(Calendar.DATE, +1)
                true
            }
            if (isGBRentDailyTomorrow) this.stateDay = false
            // Tomorrow (index 1) also starts the hour list at 00, except in daily-rent-tomorrow
            // mode, where index 0 is already tomorrow.
            renderHour(initDate, timeZonePicker, !isGBRentDailyTomorrow && picker.value == 1)
            renderCurrentDateTime()
        }
        if (isGBRentDailyTomorrow) this.stateDay = false
        // On first render, the next-day flag comes from whether setDateTo falls tomorrow.
        renderHour(initDate, timeZonePicker, if (!isGBRentDailyTomorrow) setDateTo.isTomorrow else false)
    }

    /**
     * The hour list starts at the initial hour plus the zone shift, or at 0 on a later day. For
     * example, 21:30 with a shift of 1 starts at 22 and lists "22" and "23". A negative start
     * becomes 0, and a start above 23 is capped at 23.
     */
    private fun renderHour(initDate: Calendar, timeZonePicker: Int?, isNextDay: Boolean) {
        val appendHour = if (this.stateDay) 0 else initDate[Calendar.HOUR_OF_DAY]
        val startHour = appendHour + timeZonePicker.orZero()

        val hoursStartArray = if(startHour < 0 || isNextDay) {
            0
        } else {
            startHour.coerceAtMost(CustomTimePickerUtils.HOURS_ARRAY.size - 1)
        }

        val hours =
                CustomTimePickerUtils.HOURS_ARRAY.slice(hoursStartArray until CustomTimePickerUtils.HOURS_ARRAY.size)
                        .toTypedArray()
        val defaultHour =
                if (dateTimePicker[Calendar.HOUR_OF_DAY] < 10)
                    "0" + dateTimePicker[Calendar.HOUR_OF_DAY].toString()
                else
                    dateTimePicker[Calendar.HOUR_OF_DAY].toString()
        // Gives -1 when the selected hour is earlier than the first hour listed; the else branch
        // below then moves the wheel to the first entry.
        val selectedHourPosition = hours.indexOf(defaultHour)

        // The old array is cleared first so it is never paired with the new, possibly larger
        // range.
        binding.hoursPicker.displayedValues = null
        binding.hoursPicker.minValue = 0
        binding.hoursPicker.maxValue = hours.size - 1
        binding.hoursPicker.displayedValues = hours
        if (selectedHourPosition >= 0) {
            binding.hoursPicker.value = selectedHourPosition
            if (isGBRentDailyTomorrow && hoursStartArray <= hours.size) {
                val finalHour = hours[selectedHourPosition].toIntOrNull().orZero()
                dateTimePicker[Calendar.HOUR_OF_DAY] = finalHour
            }
        } else {
            binding.hoursPicker.value = 0
            dateTimePicker[Calendar.HOUR_OF_DAY] = appendHour + timeZonePicker.orZero()
        }
        // When this is false, the selection sits on the first hour listed, and renderMinute keeps
        // the early minutes hidden.
        stateHour = dateTimePicker[Calendar.HOUR_OF_DAY] != hoursStartArray
        binding.hoursPicker.setOnValueChangedListener { picker, _, _ ->
            dateTimePicker[Calendar.HOUR_OF_DAY] = CustomTimePickerUtils.HOURS_ARRAY[picker.value].toInt() + hoursStartArray
            stateHour = dateTimePicker[Calendar.HOUR_OF_DAY] != hoursStartArray
            renderMinute(initDate)
            renderCurrentDateTime()
        }
        renderMinute(initDate)
    }

    private fun renderMinute(initDate: Calendar) {
        // Appending Minute and Minute Picker
        val appendMinute = initDate[Calendar.MINUTE]
        // The early minutes are hidden only when both the day and the hour are the earliest
        // allowed. For example, an initial minute of 37 gives 37 / 5 = 7, so the list starts at
        // "35".
        val minutesStartArray: Int =
            if (!stateDay && !stateHour) appendMinute / 5 else 0
        val minutes =
            CustomTimePickerUtils.MINUTES_ARRAY.slice(minutesStartArray until CustomTimePickerUtils.MINUTES_ARRAY.size)
                .toTypedArray()
        val defaultMinute =
            if (dateTimePicker[Calendar.MINUTE] < 10)
                "0" + dateTimePicker[Calendar.MINUTE].toString()
            else
                dateTimePicker[Calendar.MINUTE].toString()
        val selectedMinutePosition = minutes.indexOf(defaultMinute)

        binding.minutesPicker.displayedValues = null
        binding.minutesPicker.minValue = 0
        binding.minutesPicker.maxValue = minutes.size - 1
        binding.minutesPicker.displayedValues = minutes
        if (selectedMinutePosition >= 0) {
            binding.minutesPicker.value = selectedMinutePosition
        } else {
            binding.minutesPicker.value = 0
            dateTimePicker[Calendar.MINUTE] = 0
        }
        // Rereads the minute from the entry shown, so dateTimePicker always matches the wheel,
        // even when the fallback above moved it to the first entry.
        dateTimePicker[Calendar.MINUTE] = binding.minutesPicker.displayedValues.getOrNull(binding.minutesPicker.value)
                ?.toIntOrNull().orZero()
        // Minute Picker
        binding.minutesPicker.setOnValueChangedListener { picker, _, _ ->
            dateTimePicker[Calendar.MINUTE] =
                    CustomTimePickerUtils.MINUTES_ARRAY[minutesStartArray + picker.value].toInt()
            // The listener adds minutesStartArray to the wheel position before indexing. For
            // example, a start of 7 and position 2 give MINUTES_ARRAY[9], which is 45.
            renderCurrentDateTime()
        }
        renderCurrentDateTime()
    }

    private fun setResult(days: String, dates: String, time: String) {
    }

    /**
     * Combines the string resource and the date formatted with "dd MMM", separated by a comma and
     * a space; the same text is used as a label and as a comparison key in the day listener.
     */
    private fun getFormatTodayTomorrowNoDate(@StringRes resId: Int, date: Date): String {
        return "${getString(resId)}, ${date.toFormat("dd MMM")}"
    }
}
