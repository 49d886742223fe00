/*
 * Shows the detail page for one school bus order and turns the detail widget's callbacks into
 * navigation, bottom sheets and analytics events. initPage hands the navigation arguments to the
 * view model, which loads the page, the progress history and the active students. initObserver
 * then listens for three things: the student list, which is cached for the switch-student sheet;
 * updated order details, which are written back to the view model and may trigger a jump to live
 * tracking; and a notification-tracking action. Several flows first rebuild the orders list as a
 * fresh back-stack entry, then push the next page on top of it.
 */
package com.zalnelin.bluebird.ui.pages.schoolbusdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.databinding.SchoolBusDetailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.calendar.CalendarParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentFragment
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDetailWidgetAction
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusOrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own SchoolBusDetailWidgetAction, so every widget tap lands in one of the override
 * methods below.
 */
class SchoolBusDetailFragment :
    BasePage(),
    SchoolBusDetailWidgetAction {

    lateinit var binding: SchoolBusDetailFragmentBinding
    val viewModel: SchoolBusDetailViewModel by viewModel()
    /**
     * Starts empty and is replaced by each student-list emission, so opening the switch sheet
     * before the first load passes an empty list.
     */
    private var getActiveStudents: List<ActiveStudents> =
        mutableListOf()
    /**
     * The optional param carries the initial order and the seeTripDetail flag, which decides how
     * the toolbar back button behaves.
     */
    val args: SchoolBusDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.school_bus_detail_fragment,
            container,
            false
        )
        // Lets the data-bound layout observe LiveData through this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.run {
            activeStudentLiveData.observeNonNull(
                viewLifecycleOwner,
                ::handleGetActiveStudent
            )
            updateOrderDetailLiveData.observeNonNull(
                viewLifecycleOwner,
                ::handleUpdateDataOrder
            )
            // trackNotification runs only when this action fires.
            trackNotificationAction.observeAction(viewLifecycleOwner, ::trackNotification)
        }
        // Set after the observers are registered so the layout binds to the same view model
        // instance.
        binding.viewModelBinding = viewModel
    }

    fun handleUpdateDataOrder(orderDetail: SchoolBusOrder) {
        // postValue applies the value on a later main-thread pass, so orderDetail.value can still
        // hold the old order when handleOrderState runs right after.
        viewModel.orderDetail.postValue(orderDetail)
        handleOrderState(orderDetail)
    }

    /**
     * Navigates only when the manifest is active, tracking is non-empty and no tracking entry has
     * a finished or skipped trip status.
     */
    fun handleOrderState(orderDetail: SchoolBusOrder?) {
        /**
         * Behaviour navigate ketika progress card belum sampai di akhir
         * 1) Navigate ke order list
         * 2) Navigate ke currentStatus
         */
        if (orderDetail?.manifestStatus == SchoolBusManifestStateEnum.ACTIVE.manifestStatus) {
            if (!orderDetail?.tracking.isNullOrEmpty()) {
                // For an active order, any SKIP, ARRIVED_AT_SCHOOL, ARRIVED_AT_HOME or
                // NOT_STARTED_TRIP entry keeps the user on this page.
                if (isShowOrderState(orderDetail)) return
                // Popping inclusively to the orders fragment, then navigating to it, replaces any
                // existing orders entry with a fresh one.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.schoolBusOrdersFragment, true)
                    .build()
                val action =
                    SchoolBusDetailFragmentDirections.actionToSchoolBusOrdersFragment(
                        SchoolBusOrdersParam()
                    )
                findNavController().safeNavigate(action, navOptions)
                // Live tracking is pushed above the rebuilt orders list, so pressing back from it
                // returns to the orders list rather than this detail page.
                findNavController().navigateSlideHorizontal(
                    MainFragmentDirections.actionToSchoolBusLiveTrackingFragment(
                        orderDetail
                    )
                )
            }
        }
    }

    /**
     * Combines getManifestStatus() with a search of the whole tracking list; the order of the
     * entries does not matter.
     */
    private fun isShowOrderState(order: SchoolBusOrder?): Boolean {
        val currentStatus = order?.tracking?.fromList()
        return order?.getManifestStatus() == SchoolBusManifestStateEnum.ACTIVE &&
                currentStatus != null
    }

    /**
     * Returns the first entry whose statusId matches one of the four listed trip states, or null
     * if none match.
     */
    private fun List<ProgressHistory>.fromList(): ProgressHistory? = find {
        it.statusId == SchoolBusTripStateEnum.SKIP.state
            || it.statusId == SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state
            || it.statusId == SchoolBusTripStateEnum.ARRIVED_AT_HOME.state
            || it.statusId == SchoolBusTripStateEnum.NOT_STARTED_TRIP.state
    }

    fun handleGetActiveStudent(arrayList: List<ActiveStudents>) {
        getActiveStudents = arrayList
    }

    override fun initPage() {
        super.initPage()
        binding.orderDetailWidget.setAction(this)
        // All three calls receive the same args, and the student list they produce feeds
        // getActiveStudents through the observer.
        viewModel.initPage(args)
        viewModel.getProgressHistory(args)
        viewModel.getActiveStudent(args)
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        // The event is forwarded after the base page has handled it, so the view model sees it
        // second.
        viewModel.onEventBusSubscribe(event)
    }

    override fun onCarNumberClick(orderDetail: SchoolBusOrder) {
        // Opens the car-number sheet in bus-number mode under the tag MODAL_CAR_NUMBER.
        showBottomSheetWidget(
            ModalCarNumberFragment.newInstance(CarNumberEnum.BUS_NUMBER),
            false,
            tag = "MODAL_CAR_NUMBER"
        )
    }

    /**
     * Lists the cached students with the current memberId. Picking one makes the view model fetch
     * that student's order, whose result comes back through handleUpdateDataOrder. A missing
     * memberId becomes zero.
     */
    override fun onChangeClick(orderDetail: SchoolBusOrder) {
        showBottomSheetWidget(
            ModalSwitchStudentFragment.newInstance(
                ModalSwitchStudentParam(
                    getActiveStudents,
                    orderDetail.memberId,
                    onItemSelected = {
                        viewModel.getOrder(it.memberId.orZero())
                    })
            ),
            false
        )
    }

    override fun onToolbarBackClick() {
        // A null param or a null flag counts as false, so back simply leaves the page.
        if (args.param?.seeTripDetail.orFalse()) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.schoolBusOrdersFragment, true)
                .build()
            val actionBack =
                SchoolBusDetailFragmentDirections.actionToSchoolBusOrdersFragment(
                    SchoolBusOrdersParam()
                )
            // Rebuilds the orders list, then reopens the detail page in summary mode above it,
            // sliding in from the left.
            findNavController().safeNavigate(actionBack, navOptions)

            val navOptionsDetailFragment = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_left)
                .build()
            val backDetailPage =
                MainFragmentDirections.actionToSchoolBusDetailFragment(
                    SchoolBusDetailParam(
                        orderDetail = viewModel.orderDetail.value,
                        seeTripDetail = false
                    )
                )
            findNavController().safeNavigate(backDetailPage, navOptionsDetailFragment)
        } else {
            onBackPressed()
        }
    }

    /**
     * This is the reverse of the toolbar back flow. It rebuilds the orders list and then opens a
     * new detail page for this order with seeTripDetail set to true.
     */
    override fun onSeeTripDetailClick(orderDetail: SchoolBusOrder) {
        // A missing manifestId is reported as zero.
        trackSeeTripClicked(orderDetail.manifestId.orZero())
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.schoolBusOrdersFragment, true)
            .build()
        val action =
            SchoolBusDetailFragmentDirections.actionToSchoolBusOrdersFragment(
                SchoolBusOrdersParam()
            )
        findNavController().safeNavigate(action, navOptions)

        findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToSchoolBusDetailFragment(
                SchoolBusDetailParam(
                    orderDetail = orderDetail,
                    seeTripDetail = true
                )
            )
        )
    }

    override fun onOpenCalenderClick() {
        val order = viewModel.orderDetail.value
        // Does nothing, not even tracking, until an order has been loaded into the view model.
        order?.run {
            trackCalendarClicked(parentId.orZero(), memberId.orZero())
            val navigateCalendar =
                SchoolBusDetailFragmentDirections.actionToCalendarFragment(
                    CalendarParam(
                        this
                    )
                )
            findNavController().navigateSlideHorizontal(navigateCalendar)
        }
    }

    override fun onAbsenceClick(orderDetail: SchoolBusOrder) {
        // no-op
    }

    fun trackSeeTripClicked(manifestId: Long) {
        trackingEventHelper.trackSBSSeeTripDetailClicked(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
            param = TrackingEventHelper.Params(
                manifestId = manifestId
            )
        )
    }

    /**
     * A missing parentId or memberId arrives here as zero from onOpenCalenderClick.
     */
    fun trackCalendarClicked(parentId: Long, memberId: Int) {
        trackingEventHelper.trackSBSCalendarClicked(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
            param = TrackingEventHelper.Params(
                parentId = parentId,
                memberId = memberId
            )
        )
    }

    /**
     * Reads the order from the navigation args, not from the view model, so a student switched
     * later does not change which order is reported.
     */
    fun trackNotification() {
        val order = args.param?.orderDetail
        order?.run {
            // Only the last tracking entry counts, and a null or empty tracking list skips
            // tracking entirely.
            val lastTracking = tracking?.lastOrNull()?.getStatus() ?: return
            // Maps each of the five on-the-way states to the start-clicked event and each arrival
            // state to its own event. For example, ARRIVED_AT_SCHOOL sends the arrive-at-school
            // event name.
            val buttonTitle = when (lastTracking) {
                SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_PICKUP,
                SchoolBusOrderStateEnum.ON_THE_WAY_TO_PICKUP,
                SchoolBusOrderStateEnum.ON_THE_WAY_TO_OTHER_STUDENT,
                SchoolBusOrderStateEnum.ON_THE_WAY_TO_SCHOOL,
                SchoolBusOrderStateEnum.ON_THE_WAY_TO_HOME -> TrackerEventType.GA_PUSH_NOTIF_START_CLICKED.value
                SchoolBusOrderStateEnum.ARRIVED_AT_HOME -> TrackerEventType.GA_PUSH_NOTIF_ARRIVE_AT_HOME_CLICKED.value
                SchoolBusOrderStateEnum.ARRIVED_AT_SCHOOL -> TrackerEventType.GA_PUSH_NOTIF_ARRIVE_AT_SCHOOL_CLICKED.value
                // These states give an empty event name, but the tracking call below still runs
                // for them.
                SchoolBusOrderStateEnum.ARRIVED_AT_PICKUP,
                SchoolBusOrderStateEnum.STAND_BY_AT_SCHOOL,
                SchoolBusOrderStateEnum.SKIP,
                SchoolBusOrderStateEnum.NOT_STARTED_TRIP -> ""
            }
            trackingEventHelper.trackSBSPushNotifClicked(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                event = buttonTitle,
                param = TrackingEventHelper.Params(
                    parentId = parentId.orZero(),
                    memberId = memberId.orZero()
                )
            )
        }
    }

    companion object
}
