package com.zalnelin.bluebird.ui.pages.schoolbuslivetracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.schoolbus.ProgressHistory
import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusAuth
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import com.zalnelin.bluebird.data.schoolbus.response.AttendancesResponse
import com.zalnelin.bluebird.databinding.SchoolBusLiveTrackingFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.calendar.CalendarParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusFragment
import com.zalnelin.bluebird.ui.pages.modalskipbus.ModalSkipBusParam
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentFragment
import com.zalnelin.bluebird.ui.pages.modalswitchstudent.ModalSwitchStudentParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import com.zalnelin.bluebird.ui.pages.schoolbusdetail.SchoolBusDetailParam
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusChildCardAction
import com.zalnelin.bluebird.ui.widgets.schoolbus.SchoolBusDriverWidget
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusManifestStateEnum
import com.zalnelin.bluebird.utils.constant.type.SchoolBusTripStateEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.getScreenHeight
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolBusLiveTrackingFragment : BaseFragment(), SchoolBusDriverWidget.Action, SchoolBusChildCardAction {

    val viewModel by viewModel<SchoolBusLiveTrackingViewModel>()
    val args by navArgs<SchoolBusLiveTrackingFragmentArgs>()

    lateinit var binding: SchoolBusLiveTrackingFragmentBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private var isIntentSchemeCalled = false
    var realUrlFromClicked: String = ""

    private var getActiveStudents: List<ActiveStudents> = arrayListOf()

    private var submitSkipBusList: List<Attendances> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.school_bus_live_tracking_fragment, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.getResourceLiveData.observeNonNull(viewLifecycleOwner, ::handleGetResourceUrl)
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
        viewModel.activeStudentLiveData.observeNonNull(viewLifecycleOwner, ::handleGetActiveStudent)
        viewModel.updateOrderDetailLiveData.observeNonNull(viewLifecycleOwner, ::handleUpdateData)

        viewModel.refresh.observeAction(viewLifecycleOwner) { refreshPage() }
        viewModel.addAttendancesLiveData.observeNonNull(viewLifecycleOwner, ::handleSuccessSubmitSkipBus)
        binding.viewModelBinding = viewModel

    }

    fun handleUpdateData(it: SchoolBusOrder?) {
        viewModel.getOrderDetail().postValue(it)
        viewModel.updateProgressHistory(it)
        handleOrderState(it)
    }

    private fun handleOrderState(orderDetail: SchoolBusOrder?) {
        if (orderDetail?.manifestStatus == SchoolBusManifestStateEnum.INACTIVE.manifestStatus) {
            handleActionToDetail(orderDetail)
        } else {
            orderDetail?.tracking?.fromList()
                ?.let {
                    handleActionToDetail(orderDetail)
                }
        }
    }

    fun handleActionToDetail(orderDetail: SchoolBusOrder?) {
        val navOptions: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.schoolBusOrdersFragment, inclusive = true)
            .build()
        val action =
            SchoolBusLiveTrackingFragmentDirections.actionToSchoolBusOrdersFragment(
                SchoolBusOrdersParam()
            ) // auto navigation at school bus orders list
        findNavController().safeNavigate(action, navOptions)

        val directions =
            MainFragmentDirections.actionToSchoolBusDetailFragment(
                SchoolBusDetailParam(orderDetail = orderDetail, seeTripDetail = false)
            )
        findNavController().navigateSlideHorizontal(directions)
    }

    private fun List<ProgressHistory>.fromList(): ProgressHistory? {
        for (item in this) {
            if (item.statusId == SchoolBusTripStateEnum.SKIP.state || item.statusId == SchoolBusTripStateEnum.ARRIVED_AT_SCHOOL.state ||
                item.statusId == SchoolBusTripStateEnum.ARRIVED_AT_HOME.state || item.statusId == SchoolBusTripStateEnum.NOT_STARTED_TRIP.state
            ) {
                return item
            }
        }
        return null
    }


    private fun handleGetActiveStudent(it: List<ActiveStudents>) {
        binding.childCardWidget.isVisible = it.isNotEmpty() && it.size > 1
        getActiveStudents = it
    }

    override fun initPage() {
        super.initPage()
        configBottomSheet(binding.bottomSheetContainer)
        binding.apply {
            toolbar
                .setTitle(getString(R.string.school_bus_detail_trip_title))
                .setActionButtonEnable(true, R.drawable.ic_arrow_down)
                .setDivider(true)
                .setNavigationOnClickListener {
                    trackBackToMemberClicked(args.order.manifestId.orZero(), args.order.memberId.orZero())
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }

            toolbarWidget.initialize()
                .setMessage("")
                .setRightButtonIcon(R.drawable.ic_refresh_blue)
                .setOnTapLeftButton {
                    trackBackDetailClicked(args.order.manifestId.orZero())
                    onBackPressed()
                }
                .setOnTapRightButton {
                    viewModel.getOrderDetail(args.order.memberId.orZero())
                    viewModel.getToken(args.order.memberId.orZero(), args.order.routeType.orEmpty())
                    viewModel.getActiveStudent()
                }

            driverBadgeWidget.apply {
                buttonSkipBusVisibility(false)
                setAction(this@SchoolBusLiveTrackingFragment)
            }

            webMapTracking.apply {
                settings.javaScriptEnabled = true
                isHorizontalScrollBarEnabled = false
                webChromeClient = WebChromeClient()
                settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    useWideViewPort = false
                    userAgentString = "Android"
                }
                webViewClient = SBSWebViewWebClient(
                    onStart = { viewModel.loadingState(true) },
                    onLoad = { viewModel.loadingState(false) },
                    onError = { viewModel.loadingState(false) },
                    onFetch = "",
                    onStartSchemeIntent = { viewModel.loadingState(false) })
            }
            childCardWidget.setAction(this@SchoolBusLiveTrackingFragment)
            btnCalendar.setOnClickListener {
                val action = SchoolBusLiveTrackingFragmentDirections.actionToCalendarFragment(viewModel.getOrderDetail().value?.let {
                    CalendarParam(it)
                })
                findNavController().navigateSlideHorizontal(action)
            }

        }
        viewModel.getToken(args.order.memberId.orZero(), args.order.routeType.orEmpty())
        viewModel.getActiveStudent()
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    private fun configBottomSheet(bottomSheetContainer: ConstraintLayout) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer)

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleBottomSheetStateChanged(bottomSheet, newState)
            }
        })

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.peekHeight = getHalfScreenSize()

            val defaultMapSize = getScreenHeight() - bottomSheetBehavior.peekHeight

            if (parentFragment?.parentFragment is RideFlowFragment) {
                (parentFragment?.parentFragment as RideFlowFragment).binding?.mapContainer?.layoutParams?.height =
                    defaultMapSize
            }

            binding.mapContainer.layoutParams.height = defaultMapSize
            binding.toolbarWidget.setMargins(bottom = bottomSheetBehavior.peekHeight)
        }
        viewModel.initPage(args)
        viewModel.getProgressHistory(args)
    }


    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext {
            binding.toolbar.isVisible = newState == BottomSheetBehavior.STATE_EXPANDED
            binding.apply {
                tvSwipeDown.isVisible = newState == BottomSheetBehavior.STATE_EXPANDED
                swipeUpArea.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
                covidTongueWidget.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
                btnCalendar.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
                bottomSheetContainer.background =
                    ContextCompat.getDrawable(it, when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> R.color.white
                        else -> R.drawable.bg_bottom_sheet_rounded_top_corners
                    })
            }
        }
    }

    fun handleGetResourceUrl(pathUrl: SchoolBusAuth) {
        val headers = mutableMapOf<String, String>()
        headers["Authorization"] = pathUrl.tokenId ?: ""
        binding.webMapTracking.loadUrl(pathUrl.webserviceUrl ?: "", headers)
    }

    private fun hideLoading() {
        binding.apply {
            pageLoadingView.isVisible = false
            webMapTracking.isVisible = true
        }

    }

    private fun showLoading() {
        binding.apply {
            pageLoadingView.isVisible = true
            webMapTracking.isVisible = false
        }
    }

    override fun onAbsenceClick(orderDetail: SchoolBusOrder) {
        val data = ModalSkipBusParam(orderDetail, false)
        data.onButtonClicked = { submitSkip ->
            viewModel.submitSkipBus(submitSkip)
        }
        showBottomSheetWidget(
            fragment = ModalSkipBusFragment.newInstance(data),
            false
        )
    }

    override fun onCarNumberClick(orderDetail: SchoolBusOrder) {
        showBottomSheetWidget(
            fragment = ModalCarNumberFragment.newInstance(CarNumberEnum.BUS_NUMBER),
            false,
            tag = "MODAL_CAR_NUMBER"
        )
    }

    override fun onChangeClick(orderDetail: SchoolBusOrder) {
        showBottomSheetWidget(
            fragment = ModalSwitchStudentFragment.newInstance(
                ModalSwitchStudentParam(
                    activeStudents = getActiveStudents,
                    selectedActiveStudents = orderDetail.memberId,
                    onItemSelected = {
                        viewModel.getOrderDetail(it.memberId.orZero())
                        viewModel.getToken(it.memberId.orZero(), args.order.routeType.orEmpty())
                    }
                )
            ),
            false
        )
    }

    fun handleSuccessSubmitSkipBus(attendancesResponse: AttendancesResponse) {
        showSuccessSnackbar(attendancesResponse.messages ?: "")
        viewModel.getOrderDetail().value?.memberId?.let { viewModel.getOrderDetail(it) }
    }

    private fun handleLoadingState(boolean: Boolean) {
        if (boolean) showLoading() else hideLoading()
    }

    override fun onResume() {
        super.onResume()
        isIntentSchemeCalled = false
        realUrlFromClicked = ""
        binding.webMapTracking.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webMapTracking.onPause()
    }

    companion object

    fun trackBackDetailClicked(manifestId: Long) {
        trackingEventHelper.trackSBSBackDetailClicked(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingEventHelper.Params(
                manifestId = manifestId
            )
        )
    }

    fun trackBackToMemberClicked(manifestId: Long, memberId: Int) {
        trackingEventHelper.trackSBSBackToMemberClicked(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingEventHelper.Params(
                manifestId = manifestId,
                memberId = memberId
            )
        )
    }
}
