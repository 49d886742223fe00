/*
 * Shows a calendar picker inside a bottom sheet and turns the user's chosen dates into a departure
 * and optional return result. After the layout is inflated, mainView attaches observers for the
 * sheet UI, the calendar data and the close event. It then passes the navigation args to the view
 * model's initPage and registers this fragment as the calendar widget's action listener. Widget
 * callbacks send round-trip toggles and submitted dates to the view model. When closeBottomSheet
 * fires, the caller's onResult callback runs and the sheet is dismissed.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.calendar.bottomsheet.MSTCalendarBottomSheet
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCalendarPickerFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget.CalendarWidget
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCalendarPickerFragment :
    BaseFragment(),
    CalendarWidget.Action {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalCalendarPickerFragmentBinding
    val viewModel by viewModel<ModalCalendarPickerViewModel>()
    /**
     * Read lazily from the fragment arguments, so the bundle must hold "param" or reading it
     * throws.
     */
    val args by navArgs<ModalCalendarPickerFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_calendar_picker_fragment,
            container,
            false,
        )
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ModalCalendarPickerFragmentBinding,
        viewModel: ModalCalendarPickerViewModel,
    ) {
        with(binding) {
            // Observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed.
            viewModel.bottomSheetLiveData.observeNonNull(viewLifecycleOwner) {
                renderBottomSheet(it)
            }

            viewModel.calendarWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                renderCalendarWidget(it)
            }

            // Report the result to the caller before closing the sheet
            viewModel.closeBottomSheet.observeAction(viewLifecycleOwner) {
                args.param.onResult.invoke()
                dismissBottomSheetWidget()
            }

            this.viewModel = viewModel
            // Runs only after every observer above is attached.
            viewModel.initPage(args)

            // From here on the widget calls onAddDate, onClearDate, onSubmitCalendar and
            // renderTitleUi on this fragment.
            absenceCalendarWidget.setAction(this@ModalCalendarPickerFragment)
        }
    }

    fun renderBottomSheet(
        bottomSheet: MSTCalendarBottomSheet?,
    ): ModalCalendarPickerFragmentBinding {
        return with(binding) {
            // A null sheet leaves the UI unchanged, and the binding is returned in both cases.
            bottomSheet?.let {
                it.applyBottomSheetUI(
                    selfUI = root::applyUI,
                    titleUI = textTitle::applyUI,
                )
            }
            return binding
        }
    }

    fun renderCalendarWidget(
        widget: MSTCalendarWidget,
    ) {
        // Calendar data emitted by the view model is handed straight back to it through
        // updateCalendarDataWidget.
        viewModel.updateCalendarDataWidget(data = widget)
    }

    override fun onAddDate(widget: MSTCalendarWidget) {
        // Adding a date turns round-trip mode on; onClearDate turns it off. Both pass the current
        // widget.
        viewModel.updateRoundTripCalendarDateWidget(isRoundTrip = true, data = widget)
    }

    override fun onClearDate(widget: MSTCalendarWidget) {
        viewModel.updateRoundTripCalendarDateWidget(isRoundTrip = false, data = widget)
    }

    override fun onSubmitCalendar(data: MutableList<MSTCalendarDateWidget>) {
        // An empty selection is ignored and setResult is not called.
        if (data.isNotEmpty()) {
            // A single date is a one-way trip, so returnDate is null.
            if (data.size == 1) {
                data.first().let {
                    viewModel.setResult(
                        departureDate = it.data.date,
                        returnDate = null
                    )
                }
            } else {
                // Earliest date is the departure, latest the arrival
                val sortedData = data.sortedBy { it.data.date.asDateString() }
                val departure = sortedData.first()
                val arrival = sortedData.last()

                viewModel.setResult(
                    departureDate = departure.data.date,
                    returnDate = arrival.data.date,
                )
            }
        }
    }

    override fun renderTitleUi(titleUi: MFDTextUI) {
        binding.textTitle.applyUI(titleUi)
    }

    companion object {
        /**
         * Builds the argument bundle directly, without navigation. toBundle throws if the param
         * type can't be stored in a Bundle.
         */
        fun newInstance(
            param: ModalCalendarPickerParam,
        ): ModalCalendarPickerFragment {
            return ModalCalendarPickerFragment().apply {
                arguments = ModalCalendarPickerFragmentArgs(param).toBundle()
            }
        }
    }
}
