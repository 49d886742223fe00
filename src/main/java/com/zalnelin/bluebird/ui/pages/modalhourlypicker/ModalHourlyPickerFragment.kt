/*
 * Shows a bottom-sheet picker where the user chooses a rental length in hours or in whole days,
 * then hands the choice back through the callback carried in the navigation argument. The fragment
 * reads its parameter from the arguments bundle and gives it to the view model in initPage. It
 * redraws both number pickers whenever the view model's refresh action fires. Each picker shows
 * labels built from the view model's lists of available hours or days, and the view model maps the
 * selected index back to a value. The daily button converts the chosen day count to hours, so the
 * callback receives hours in both modes.
 */
package com.zalnelin.bluebird.ui.pages.modalhourlypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalHourlyPickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.callPhoneNumber
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.useContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ModalHourlyPickerFragment : BaseFragment() {

    companion object {
        /**
         * Packs the parameter through the generated args class so that navArgs can later read it
         * back from the same bundle key.
         */
        fun newInstance(param: ModalHourlyPickerParam) = ModalHourlyPickerFragment().apply {
            val arg = ModalHourlyPickerFragmentArgs(param)
            arguments = arg.toBundle()
        }
    }

    lateinit var binding: ModalHourlyPickerFragmentBinding
    var selectedPhone: String? = null
    val viewModel: ModalHourlyPickerViewModel by viewModel()
    val args: ModalHourlyPickerFragmentArgs by navArgs()
    var dateTimePicker: Calendar = Calendar.getInstance()
    /**
     * Formats times as two-digit 24-hour hours and minutes with spaced colons, e.g. 14 : 05, using
     * the device locale.
     */
    val timeFormat = SimpleDateFormat("HH : mm", Locale.getDefault())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_hourly_picker_fragment,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this fragment is alive.
        return binding.apply {
            lifecycleOwner = this@ModalHourlyPickerFragment
        }.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.apply {
            // Each refresh action rebuilds the descriptions and both pickers from the view model's
            // current lists.
            viewModel.refresh.observeAction(viewLifecycleOwner) {
                refreshPage()
            }
            setViewModelBinding(viewModel)
        }
    }

    override fun initPage() = useContext { usableContext ->
        super.initPage()
        binding.apply {
            // The starting tab follows the parameter: hourly mode when it reports isHourly,
            // otherwise daily.
            renderButtonHourlyDailyState(args.param.isHourly())

            btnPerHour.setOnClickListener {
                renderButtonHourlyDailyState(true)
            }
            btnPerDays.setOnClickListener {
                renderButtonHourlyDailyState(false)
            }
            btnAction.setOnClickListener {
                // The picker value is an index, so the view model maps it to the hour count that
                // is reported.
                args.param.onResult.invoke(viewModel.getHour(timePicker.value))
                dismissBottomSheetWidget()
            }
            btnActionDaily.setOnClickListener {
                val daySelected = viewModel.getDay(dayPicker.value)
                // A day count is reported as hours, e.g. 3 days gives 72.
                val hourSelected = daySelected * 24
                args.param.onResult.invoke(hourSelected)
                dismissBottomSheetWidget()
            }
            // The view model gets the parameter before the minimum-hour call, which receives the
            // parameter's selected hour passed through orZero because that hour may be null.
            viewModel.initPage(
                param = args.param
            )

            viewModel.getMinimumHourForGB(args.param.selectedHour.orZero())
        }
    }

    /**
     * Only one container is visible at a time. The active mode's button gets the selected
     * background and primary text colour, and the other button gets the unselected background and
     * the blackCardNew colour.
     */
    fun renderButtonHourlyDailyState(isHourly: Boolean) =
        useContext { validContext ->
            binding.apply {
                containerHourly.isVisible = isHourly
                containerDaily.isVisible = !isHourly

                if (isHourly) {
                    // Button Hourly
                    btnPerHour.setBackgroundResource(R.drawable.bg_rounded_modal_hour_selected)
                    btnPerHour.setTextColor(
                        ContextCompat.getColor(validContext, R.color.primary)
                    )

                    // Button Daily
                    btnPerDays.setBackgroundResource(R.drawable.bg_rounded_modal_hour_unselected)
                    btnPerDays.setTextColor(
                        ContextCompat.getColor(validContext, R.color.blackCardNew)
                    )
                } else {
                    // Button Daily
                    btnPerDays.setBackgroundResource(R.drawable.bg_rounded_modal_hour_selected)
                    btnPerDays.setTextColor(
                        ContextCompat.getColor(validContext, R.color.primary)
                    )

                    // Button Hourly
                    btnPerHour.setBackgroundResource(R.drawable.bg_rounded_modal_hour_unselected)
                    btnPerHour.setTextColor(
                        ContextCompat.getColor(validContext, R.color.blackCardNew)
                    )
                }
            }
        }

    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
        binding.apply {
            // The hourly description embeds the view model's maximum hour as text.
            description.text = getString(R.string.modal_hourly_rent_desc, viewModel.getMaxHour().toString())
            descriptionDaily.text = getString(R.string.modal_daily_rent_desc)

            renderHourPicker()
            renderDayPicker()
        }
    }

    fun renderHourPicker() {
        // A null list from the view model is treated as empty, which yields a single blank label.
        val hourPickerValues = viewModel.availableHour.value.orEmpty()
        val hourOffset = createArrayHourOffset(hourPickerValues).toTypedArray()
        binding.apply {
            // With wrapping off, scrolling stops at the first and last entries.
            timePicker.wrapSelectorWheel = false
            timePicker.minValue = 0
            // NumberPicker rejects a range larger than its current displayed array, so the old
            // labels are cleared before maxValue changes and the new labels are set only after the
            // range.
            timePicker.displayedValues = null
            timePicker.maxValue = viewModel.getMaxIndexValue()
            timePicker.displayedValues = hourOffset
            // The value is set after the range and labels so that it falls inside the new bounds.
            timePicker.value = viewModel.getIndexValue()
            // The view model receives the picker with the old and new index on every change.
            timePicker.setOnValueChangedListener { _, oldVal, newVal ->
                viewModel.updateSelectedHour(timePicker, oldVal, newVal)
            }
        }
    }

    /**
     * Follows the same steps as renderHourPicker, using the day list and day indices and keeping
     * the same order of label and range updates.
     */
    fun renderDayPicker() {
        val dayPickerValues = viewModel.availableDay.value.orEmpty()
        val dayOffset = createArrayDayOffset(dayPickerValues).toTypedArray()
        binding.apply {
            dayPicker.wrapSelectorWheel = false
            dayPicker.minValue = 0
            dayPicker.displayedValues = null
            dayPicker.maxValue = viewModel.getMaxDayIndexValue()
            dayPicker.displayedValues = dayOffset
            dayPicker.value = viewModel.getDayIndexValue()
            dayPicker.setOnValueChangedListener { _, oldVal, newVal ->
                viewModel.updateSelectedDay(dayPicker, oldVal, newVal)
            }
        }
    }

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        // Dials only when a phone number is held; with a null number the grant does nothing more.
        selectedPhone?.let {
            callPhoneNumber(it)
        }
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        // After a refusal, shows why the call permission is needed.
        showPermissionRationaleModal(
            listOf(PermissionEnum.CALL_PHONE)
        )
    }

    /**
     * Each hour offset produces one label, e.g. offsets [1, 2] give the singular string for 1 and
     * the plural string for 2. An empty input gives one blank entry so the picker still has a
     * label to show.
     */
    fun createArrayHourOffset(hourOffset: List<Int>): MutableList<String> {
        val result = mutableListOf<String>()
        hourOffset.forEach {
            val tempCal: Calendar = Calendar.getInstance()
            // A fresh Calendar per offset starts from the schedule date, so the shifts do not
            // accumulate across items.
            tempCal.time = args.param.scheduleDate
            tempCal.add(Calendar.HOUR, it)
            val item = it.toString()
            val currentTime = timeFormat.format(args.param.scheduleDate)
            val futureTime = timeFormat.format(tempCal.time)
            result.add(
                getFormatTimeDisplay(item, currentTime, futureTime)
            )
        }
        return result.ifEmpty { mutableListOf("") }
    }

    fun getFormatTimeDisplay(time: String, currentTime: String, currentTimeOffset: String): String {
        // Exactly 1 picks the singular resource; any other number, including 0, picks the plural
        // one.
        return if(time.toInt() == 1) getString(R.string.modal_hourly_display_time_picker, time)
        else getString(R.string.modal_hourly_display_time_picker_more_than_one_hour, time)
    }

    /**
     * Builds one day label per offset; an empty list becomes a single blank entry so the picker
     * never receives an empty array.
     */
    fun createArrayDayOffset(dayOffset: List<Int>): MutableList<String> {
        val result = mutableListOf<String>()
        dayOffset.forEach {
            val item = it.toString()
            result.add(
                getFormatDayDisplay(item)
            )
        }
        return result.ifEmpty { mutableListOf("") }
    }

    fun getFormatDayDisplay(day: String): String {
        // Exactly 1 day uses the singular string; every other count uses the plural one.
        return if(day.toInt() == 1) getString(R.string.modal_hourly_display_time_picker_day, day)
        else getString(R.string.modal_hourly_display_time_picker_more_than_one_day, day)
    }

}
