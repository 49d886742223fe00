/*
 * Shows a reschedule picker with a two-entry day wheel (today and tomorrow), an hour wheel and a
 * five-minute wheel, and returns the chosen moment with a timezone label through the callback in
 * the navigation argument. The Calendar in dateTimePicker holds the selection. It is seeded from
 * setDateTo, and then each wheel listener edits one field of it and re-renders the summary text.
 * renderPicker sets up the day wheel and calls renderHour, which rebuilds the hour list and calls
 * renderMinute, so a change on a higher wheel rebuilds every wheel below it. The flags stateDay
 * and stateHour decide whether the hour and minute lists start at the earliest allowed slot or at
 * zero.
 */
package com.zalnelin.bluebird.ui.pages.reschedulepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ReschedulePickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.isTheDayAfterTomorrow
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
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

class ReschedulePickerFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any earlier access throws UninitializedPropertyAccessException, so
     * initObserver and initPage must run after the view is inflated.
     */
    lateinit var binding: ReschedulePickerFragmentBinding
    private val viewModel: ReschedulePickerViewModel by viewModel()
    /**
     * Base for the earliest selectable slot, falling back to the current time; read lazily because
     * navArgs can only resolve once arguments are attached.
     */
    private val initialDate: Date by lazy {
        args.param.initialDate ?: Date()
    }
    /**
     * Preselected moment; it seeds dateTimePicker, and comparing it with initialDate sets the
     * starting flags.
     */
    private val setDateTo: Date by lazy {
        args.param.setDateTo ?: Date()
    }

    private var days: Array<String> = emptyArray()
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH : mm", Locale.getDefault())
    /**
     * The current selection, changed in place by all three wheel listeners and read by
     * adjustDateForDayPicker on confirm.
     */
    private var dateTimePicker = Calendar.getInstance()
    /**
     * stateDay true means tomorrow is chosen, so every hour is offered; stateHour true means the
     * hour is past the first allowed one, so every minute is offered.
     */
    private var stateDay: Boolean = false
    private var stateHour: Boolean = false
    /**
     * Both are captured once at construction, so the labels keep the day on which the fragment was
     * created.
     */
    private val dateToday = Date()
    private val dateTomorrow = Date().add(Calendar.DAY_OF_MONTH, 1)

    private val args: ReschedulePickerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.reschedule_picker_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.timezoneLiveData.observe(viewLifecycleOwner) { handleTimezoneText(it) }
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()

        viewModel.getTimeZonePickUp(args.param.coordinate)
        // Everything in this block, including wheel setup and the confirm listener, runs only when
        // orderDetail is non-null.
        args.param.orderDetail?.run {
            binding.apply {
                categoryName.text = getString(category_2.displayName.orZero())
                serviceName.text = takeServiceName(fragmentLanguage)
                containerPointDropoff.visibility =
                    if (takeDropOffAddress().isNullOrEmpty()) View.GONE else View.VISIBLE
                imageArrow.visibility =
                    if (takeDropOffAddress().isNullOrEmpty()) View.GONE else View.VISIBLE
                locationNameDropoff.text = takeDropOffAddress().orEmpty()
                locationNamePickup.text = takePickupAddress().orEmpty()
                productImage.loadImageNoCache(
                    toServiceTypeBundle().takeIcon(),
                    toServiceTypeBundle().getPlaceHolderIcon()
                )
            }
            // dateTimePicker must be seeded before renderPicker, because renderHour and
            // renderMinute look up its hour and minute to preselect wheel entries.
            setCurrentDateTime()
            val timeZonePicker = getPickupTimePicker()
            renderPicker(timeZonePicker)
            // Confirm applies the day correction, hands the result to onAction, then closes the
            // sheet.
            binding.btnAction.setOnClickListener {
                adjustDateForDayPicker()
                dismissBottomSheetWidget()
            }
        }
    }

    // Hour difference between the pickup location's timezone and the device's timezone,
    // or 0 when the pickup is in the same location.
    private fun getPickupTimePicker(): Int {
        val timeZonePickup = args.param.validateTimezone?.locationTimezone.orEmpty()
        // rawOffset is the zone's standard offset without daylight saving, while the device offset
        // below comes from getOffset at the current instant, which includes it. TimeUnit.toHours
        // truncates, so +05:30 counts as 5.
        val offsetPickUp = getOffset(timeZonePickup)
        val gmtInHourPickUp = TimeUnit.MILLISECONDS.toHours(offsetPickUp.toLong()).toInt()

        return if (args.param.validateTimezone?.differentLocation.orFalse()) {
            // A device offset of +07:00 gives 7 and -05:00 gives -5. With a pickup zone at +9
            // hours the result is 9 - 7 = 2.
            val pickUpHour = TimeUnit.MILLISECONDS.toHours(
                TimeZone.getDefault().getOffset(Date().time).toLong()
            ).toInt()
            gmtInHourPickUp - pickUpHour
        } else 0
    }

    /**
     * Standard offset in milliseconds; TimeZone.getTimeZone returns GMT for an ID it doesn't
     * recognise, which gives 0.
     */
    private fun getOffset(timeZoneParam: String): Int {
        val timeZone = TimeZone.getTimeZone(timeZoneParam)
        return timeZone.rawOffset
    }

    private fun handleTimezoneText(timezone: String?) {
        binding.timeZone.text = timezone
    }

    /**
     * Reconciles the stored date with the day wheel. A stored date of tomorrow with the wheel on
     * today (index 0), or of the day after tomorrow with the wheel on tomorrow (index 1), moves
     * back one day. Any other date is passed on unchanged.
     */
    private fun adjustDateForDayPicker() {
        val date = Date(dateTimePicker.timeInMillis)
        // Asterisks are stripped from the label before it goes to the callback.
        val timezone = viewModel.getTimezone().orEmpty().replace("*", "")
        val dayPicker = binding.dayPicker.value
        val newDate = when {
            date.isTomorrow && dayPicker == 0 -> {
                date.adjustDate(-1)
            }

            date.isTheDayAfterTomorrow && dayPicker == 1 -> {
                date.adjustDate(-1)
            }

            else -> {
                date
            }
        }
        args.param.onAction(newDate, timezone)
    }

    /**
     * Works on a fresh Calendar, so the receiver Date is left untouched; a negative count moves
     * backward, and month or year boundaries roll over.
     */
    private fun Date.adjustDate(daysToAdd: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)
        return calendar.time
    }

    private fun setCurrentDateTime() {
        val initialCalendar = Calendar.getInstance()
        val setDateToCalendar = Calendar.getInstance()

        initialCalendar.time = initialDate
        setDateToCalendar.time = setDateTo
        // Only day-of-month and hour are compared, so a preselection that differs only in minutes
        // leaves both flags false.
        if (initialCalendar.get(Calendar.DAY_OF_MONTH) != setDateToCalendar.get(Calendar.DAY_OF_MONTH)) {
            stateDay = true
        }
        if (initialCalendar.get(Calendar.HOUR_OF_DAY) != setDateToCalendar.get(Calendar.HOUR_OF_DAY)) {
            stateHour = true
        }
        dateTimePicker.time = setDateTo
        renderCurrentDateTime()
    }

    private fun renderCurrentDateTime() {
        val dateText = dateFormat.format(dateTimePicker.time)
        val timeText = timeFormat.format(dateTimePicker.time)
        // The day label is chosen between today and tomorrow only; any day that isn't today gets
        // the tomorrow label.
        val dayText = if (dateTimePicker.isToday()) {
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday)
        } else {
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
        }

        setResult(dayText, dateText, timeText)
    }

    private fun renderPicker(
        timeZonePicker: Int?
    ) {
        val initDate = Calendar.getInstance()
        initDate.time = initialDate
        // Rounds the earliest slot to a five-minute mark 16 to 20 minutes ahead. At 10:07 the
        // remainder is 2, so 18 minutes are added, giving 10:25; 10:05 gets 20, also giving 10:25.
        // The hour rolls over when needed, so 10:47 becomes 11:05.
        initDate.add(
            Calendar.MINUTE,
            20 - (initDate.get(Calendar.MINUTE) % 5)
        )

        binding.dayPicker.wrapSelectorWheel = false
        binding.hoursPicker.wrapSelectorWheel = false
        binding.minutesPicker.wrapSelectorWheel = false
        days = arrayOf(
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_today, dateToday),
            getFormatTodayTomorrowNoDate(R.string.set_booking_schedule_tomorrow, dateTomorrow)
        )
        // With two entries and no wrapping, every change toggles between them, which is why the
        // listener below can add or subtract exactly one day.
        binding.dayPicker.minValue = 0
        binding.dayPicker.maxValue = days.size - 1
        binding.dayPicker.displayedValues = days
        // Moving to today takes one day off the selection, and moving to tomorrow adds one. The
        // hour wheel is then rebuilt because its lower bound depends on stateDay.
        binding.dayPicker.setOnValueChangedListener { picker, _, _ ->
            val isToday = days[picker.value] == getFormatTodayTomorrowNoDate(
                R.string.set_booking_schedule_today,
                dateToday
            )
            if (isToday) {
                dateTimePicker.add(Calendar.DAY_OF_MONTH, -1)
            } else {
                dateTimePicker.add(Calendar.DAY_OF_MONTH, 1)
            }

            stateDay = !isToday
            renderHour(initDate, timeZonePicker)
            renderCurrentDateTime()
        }
        renderHour(initDate, timeZonePicker)
    }

    private fun renderHour(initDate: Calendar, timeZonePicker: Int?) {
        // Tomorrow allows any hour from 00; today starts at the hour of the earliest slot.
        val initialHour = if (stateDay) 0 else initDate.get(Calendar.HOUR_OF_DAY)
        // The pickup-zone shift is added to the first allowed hour, and the result is clamped to
        // the range of the hour list.
        val selectedHour =
            (initialHour + timeZonePicker.orZero()).coerceIn(0, CustomTimePickerUtils.HOURS_ARRAY.size - 1)
        // With an earliest hour of 14 and a shift of 2, selectedHour is 16 and the list runs from
        // "16" to "23", eight entries.
        val customHoursArray = CustomTimePickerUtils.HOURS_ARRAY.sliceArray(
            selectedHour until CustomTimePickerUtils.HOURS_ARRAY.size
        )

        val dateTimePickerHour = dateTimePicker.get(Calendar.HOUR_OF_DAY).toString()
        // The hour is zero-padded to match the list labels; the result is -1 when the stored hour
        // falls before the allowed range.
        val selectedHourIndex = customHoursArray.indexOf(
            if (dateTimePicker.get(Calendar.HOUR_OF_DAY) < 10) "0$dateTimePickerHour" else dateTimePickerHour
        )

        // Labels are cleared before the range changes, so the old array never has to cover a new,
        // wider min–max range.
        binding.hoursPicker.displayedValues = null
        binding.hoursPicker.minValue = 0
        binding.hoursPicker.maxValue = customHoursArray.size - 1
        binding.hoursPicker.displayedValues = customHoursArray
        if (selectedHourIndex >= 0) {
            binding.hoursPicker.value = selectedHourIndex
        } else {
            // When the stored hour is out of range, the selection snaps to the first allowed hour.
            binding.hoursPicker.value = 0
            dateTimePicker.set(Calendar.HOUR_OF_DAY, selectedHour)
        }
        stateHour = dateTimePicker.get(Calendar.HOUR_OF_DAY) != selectedHour
        // HOURS_ARRAY holds each hour at its own index, so the index plus selectedHour equals the
        // label shown: with selectedHour 16, position 3 sets hour 19.
        binding.hoursPicker.setOnValueChangedListener { picker, _, _ ->
            dateTimePicker.set(
                Calendar.HOUR_OF_DAY,
                CustomTimePickerUtils.HOURS_ARRAY[picker.value].toInt() + selectedHour
            )
            stateHour = dateTimePicker.get(Calendar.HOUR_OF_DAY) != selectedHour
            // Minutes are rebuilt because their lower bound depends on stateHour.
            renderMinute(initDate)
            renderCurrentDateTime()
        }
        renderMinute(initDate)
    }

    private fun renderMinute(initDate: Calendar) {
        val currentMinute = initDate.get(Calendar.MINUTE)
        // currentMinute is already a multiple of five after the rounding in renderPicker, so
        // dividing by five gives its index in MINUTES_ARRAY: minute 25 gives index 5 and a list
        // from "25" to "55". When another day or a later hour is chosen, all twelve entries are
        // offered.
        val selectedMinute = if (stateDay || stateHour) 0 else currentMinute / 5
        val customMinutesArray = CustomTimePickerUtils.MINUTES_ARRAY.sliceArray(
            selectedMinute until CustomTimePickerUtils.MINUTES_ARRAY.size
        )

        val dateTimePickerMinute = dateTimePicker.get(Calendar.MINUTE).toString()
        val selectedMinuteIndex = customMinutesArray.indexOf(
            if (dateTimePicker.get(Calendar.MINUTE) < 10) "0$dateTimePickerMinute" else dateTimePickerMinute
        )

        binding.minutesPicker.displayedValues = null
        binding.minutesPicker.minValue = 0
        binding.minutesPicker.maxValue = customMinutesArray.size - 1
        binding.minutesPicker.displayedValues = customMinutesArray
        if (selectedMinuteIndex >= 0) {
            binding.minutesPicker.value = selectedMinuteIndex
        } else {
            binding.minutesPicker.value = 0
            // The stored minute follows the first entry shown in the list.
            dateTimePicker.set(Calendar.MINUTE, customMinutesArray[0].toInt())
        }
        // The wheel position is offset by selectedMinute to reach the full array: with
        // selectedMinute 5, position 2 maps to "35".
        binding.minutesPicker.setOnValueChangedListener { picker, _, _ ->
            dateTimePicker.set(
                Calendar.MINUTE,
                CustomTimePickerUtils.MINUTES_ARRAY[selectedMinute + picker.value].toInt()
            )
            renderCurrentDateTime()
        }
        renderCurrentDateTime()
    }

    private fun getFormatTodayTomorrowNoDate(string: Int, date: Date): String {
        // Builds the wheel and summary label: the localized word for today or tomorrow, a comma,
        // then the day number and short month name of the given date.
        return "${getString(string)}, ${date.toFormat("dd MMM")}"
    }

    private fun setResult(days: String, dates: String, time: String) {
    }

    /**
     * Index and value are tied: HOURS_ARRAY[i] is hour i and MINUTES_ARRAY[i] is minute 5·i, which
     * the listeners rely on when turning wheel positions into times.
     */
    object CustomTimePickerUtils {
        val HOURS_ARRAY = arrayOf(
            "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23",
        )
        val MINUTES_ARRAY = arrayOf(
            "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"
        )
    }

    companion object {
        /**
         * Packs the parameter into the arguments bundle so the navArgs delegate can read it back.
         */
        fun newInstance(param: ReschedulePickerParam) = ReschedulePickerFragment().apply {
            val args = ReschedulePickerFragmentArgs(param)
            arguments = args.toBundle()
        }
    }

}
