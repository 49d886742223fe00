/*
 * Shows a school-bus absence calendar where the user marks days to skip or cancels an existing
 * skip. initPage sets up the toolbar and banner, registers this fragment as the calendar widget's
 * action handler, and then hands the navigation arguments to the view model. The widget calls back
 * on month changes, taps on skipped days and submits, and each callback is forwarded to the view
 * model. Results come back through two LiveData observers: calendar lists are pushed into the
 * widget, and a successful submit shows a snackbar and reloads. Each user action is also logged as
 * a Google Analytics event.
 */
package com.zalnelin.bluebird.ui.pages.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.models.ListCalendar
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.databinding.CalendarFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusFragment
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusParam
import com.zalnelin.bluebird.ui.widgets.calendarwidget.CalendarWidget
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.showModalSubmitSkipBus
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarFragment : BaseFragment(), CalendarWidget.Action {
    companion object {}

    lateinit var binding: CalendarFragmentBinding

    val viewModel: CalendarViewModel by viewModel()
    val args: CalendarFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_fragment, container, false)
        // Tying the binding to the view lifecycle stops layout expressions from observing LiveData
        // after the view is destroyed, while the fragment itself may still be alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked again when the view is recreated.
        viewModel.getListCalendarLiveData.observeNonNull(
            viewLifecycleOwner, ::handleListCalendar)
        viewModel.submitSkipBusLiveData.observeNonNull(
            viewLifecycleOwner, ::handleSuccessSubmitSkip)
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        useContext {
            super.initPage()
            binding.toolbar
                .initialize(this)
                .setTitle(it.getString(R.string.school_bus_calendar_title))
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener {
                    onBackPressed()
                }

            // Without this assignment the month, skip and submit callbacks below are never
            // reached.
            binding.absenceCalendarWidget.action = this

            binding.bannerTopInfoWidget
                .bind(
                    StringFormatUtils.setStringBold(it, R.string.calendar_banner_tab_one),
                    mutableListOf(
                        StringFormatUtils.setStringBold(it, R.string.calendar_banner_tab_one),
                        StringFormatUtils.setStringBold(it, R.string.calendar_banner_tab_two)
                    ),
                    false,
                    R.drawable.ic_info_banner,
                    true,
                    true
                ).closeButtonVisibility(true)
                .onCloseBanner {
                    // Closing only hides the view; nothing here records the dismissal, so the
                    // banner returns when the page is built again.
                    binding.bannerTopInfoWidget.visibility = View.GONE
                }

            // Runs last, after the widget action and banner are set, so data that arrives from the
            // initial load finds the page ready.
            viewModel.initPage(args)

        }
    }

    /**
     * Both month directions do the same thing: they request the list for the year and month the
     * widget reports.
     */
    override fun onNextMonth(year: Int, month: Int) {
        viewModel.getListCalendar(year, month)
    }

    override fun onPrevMonth(year: Int, month: Int) {
        viewModel.getListCalendar(year, month)
    }

    fun handleSuccessSubmitSkip(data: AttendancesResponse) {
        showSuccessSnackbar(data.messages.orEmpty())
        // Called with no year or month, so the reload relies on the view model's own defaults.
        viewModel.getListCalendar()
    }

    fun handleListCalendar(data: ListCalendarParam) {
        // A null list is ignored, so the widget keeps its previous content; an empty list is still
        // passed on.
        data.data?.let {
            viewModel.updateDataToWidget(data)
        }
    }

    override fun onSkipped(data: ListCalendar) {
        // absenceDate is text, so a non-numeric value yields null. For example, "07", month 3 and
        // year 2024 are tracked as "7-3-2024".
        val day = data.absenceDate.toIntOrNull()
        val month = data.absenceMonth.orZero()
        val year = data.absenceYear
        trackDateClicked("$day-$month-$year")

        val bundle = ModalSkipBusParam(
            orderDetail = args.param?.orderDetail,
            isSkipped = true,
            date = day,
            month = month,
            year = year
        ).apply {
            // The modal supplies the value passed to cancelRequestSkip; the same day-month-year
            // string is logged first.
            onButtonClicked = {
                trackCancelSkipCalendarClicked("$day-$month-$year")
                viewModel.cancelRequestSkip(it)
            }
        }
        showBottomSheetWidget(ModalSkipBusFragment.newInstance(bundle), false)
    }


    override fun onSubmitCalendar(data: MutableList<ListCalendar>) {
        // Each selected day becomes one Attendances entry. A day that cannot be parsed, or a
        // missing month or year, becomes 0, and every entry is sent with isPM true and absenceType
        // 1.
        val formatted = data.map {
            Attendances(
                parentId = it.parentId,
                memberID = it.memberID,
                absenceDay = it.absenceDate.toIntOrNull().orZero(),
                absenceYear = it.absenceYear.orZero(),
                isPM = true,
                absenceType = 1,
                absenceMonth = it.absenceMonth.orZero()
            )
        }

        // The whole list's toString text is logged as the absenceDate parameter, not a single
        // date.
        trackSkipCalendarClicked(formatted.toString())

        showModalSubmitSkipBus(
            R.string.modal_skip_bus_title,
            R.string.modal_skip_bus_desc,
            R.string.modal_skip_bus_btn_primary,
            R.string.modal_skip_bus_btn_secondary,
            {
                trackSubmitClicked(formatted.toString())
                // The request's outcome arrives through submitSkipBusLiveData, which triggers
                // handleSuccessSubmitSkip and reloads the calendar.
                viewModel.requestToSkip(formatted)
                binding.bannerTopInfoWidget.onSlideManualViewPagerCalendar()
                dismissBottomSheetWidget()
            },
            {
                // Declining closes the sheet without sending or logging anything.
                dismissBottomSheetWidget()
            }
        )
    }
    fun trackDateClicked(date: String) {
        trackingEventHelper.trackSBSDateClicked(TrackerTypeEnum.GOOGLEANALYTICS, TrackingEventHelper.Params(absenceDate = date))
    }

    fun trackSkipCalendarClicked(date: String) {
        trackingEventHelper.trackSBSSkipCalendarClicked(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingEventHelper.Params(absenceDate = date)
        )
    }

    fun trackCancelSkipCalendarClicked(date: String) {
        trackingEventHelper.trackSBSCancelSkipClicked(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingEventHelper.Params(absenceDate = date)
        )
    }

    fun trackSubmitClicked(date: String) {
        trackingEventHelper.trackSBSSkipSubmitted(
            TrackerTypeEnum.GOOGLEANALYTICS, TrackingEventHelper.Params(absenceDate = date.toString())
        )
    }

    var multipleSkipBusList: List<ListCalendar> = arrayListOf()
    /**
     * Holds a calendar list together with the year and month it belongs to; handleListCalendar
     * checks only whether the list is null.
     */
    data class ListCalendarParam(
        val data: List<ListCalendar>?,
        val year: Int,
        val month: Int
    )

}
