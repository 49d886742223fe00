/*
 * Drives the live screen of an order that has just been placed: a map child fragment, a draggable
 * bottom sheet holding the order detail widget, a toolbar and a floating tracking widget, all fed
 * by the view model's LiveData streams. Each order update reaches handleWidgetData. A finished
 * order sends the user back to the main screen and on to history or order detail; any other order
 * refreshes the map, toolbar estimate, radar animation and bottom sheet size. One-shot boolean
 * flags on the fragment stop repeated updates from sending the same analytics event twice. Taps
 * from the order detail widget and E2C callbacks from the view model come back through the
 * interface methods. initPage sets up the lateinit bottomSheetBehavior before it asks the view
 * model to load the order, and handleWidgetData and resizeLayout both depend on it.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import android.content.ClipboardManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.belnolin.my.foundation.utils.location.LocationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.sharetrip.models.ShareTrip
import com.zalnelin.bluebird.databinding.OrderCreatedFragmentBinding
import com.zalnelin.bluebird.domain.order.E2CUseCase
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.maps.MapsEvent
import com.zalnelin.bluebird.ui.pages.maps.MapsFragment
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeFragment
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeParam
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailFragmentDirections
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.ordertimeout.ModalImmediateOrderTimeout
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletFragment
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget
import com.zalnelin.bluebird.ui.widgets.DialogWidget
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetAction
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.ui.widgets.tripupgrade.TripUpgradedContentFragment
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.RetryOrderUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.RefreshOrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissE2CModal
import com.zalnelin.bluebird.utils.extension.dismissE2CSuccessModal
import com.zalnelin.bluebird.utils.extension.floatingOrderTrackWidgetVisibility
import com.zalnelin.bluebird.utils.extension.getScreenHeight
import com.zalnelin.bluebird.utils.extension.isCancelled
import com.zalnelin.bluebird.utils.extension.isDriverArrived
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isNoTaxi
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.isTrackingAvailable
import com.zalnelin.bluebird.utils.extension.navigateOnly
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.openModalCall
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runPermissionRequest
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCancelOrderModal
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showE2CModal
import com.zalnelin.bluebird.utils.extension.showE2CSuccessModal
import com.zalnelin.bluebird.utils.extension.showModalReopenOrder
import com.zalnelin.bluebird.utils.extension.showNoTaxiModal
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showWarningSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper.Params
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OrderDetailWidgetAction so the order detail widget's taps arrive here, and
 * E2CUseCase.Action so viewModel.checkE2C can show, swap or dismiss the E2C modals through this
 * fragment.
 */
class OrderCreatedFragment : BasePage(), OrderDetailWidgetAction, E2CUseCase.Action {

    /**
     * Injected by Koin and scoped to this fragment, so it survives view recreation but not the
     * fragment itself.
     */
    val viewModel: OrderCreatedViewModel by viewModel()

    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    lateinit var binding: OrderCreatedFragmentBinding
    /**
     * Assigned only in configBottomSheet, which initPage calls; handleWidgetData, resizeLayout and
     * onBackPressed all read it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * args.param is the order parameter given to viewModel.initPage, both on first load and when
     * the user retries after a network error.
     */
    private val args by navArgs<OrderCreatedFragmentArgs>()
    /**
     * Holds the MapsFragment created by initializeMaps; while it is null the next update builds
     * the map, and once set, later updates only push new order data to it.
     */
    private var mapsFragment: MapsFragment? = null

    /**
     * Each flag turns true right after the event it guards is sent and is never reset, so that
     * event fires at most once per fragment instance even though handleWidgetData runs on every
     * update.
     */
    private var isOrderFinishEventSent = false
    private var isOrderDetailEventSent = false
    private var isFindingFleetEventSent = false
    private var isGetDriverEventSent = false
    private var isOnTripEventSent = false
    private var isAdsOnViewedEventSent = false
    /**
     * Starts false; the notification rationale modal's close action sets it true, and from then on
     * a denial shows only a warning snackbar.
     */
    private var isSnackBarOnly = false
    /**
     * True while the map camera is settled. A user drag sets it false and hides the toolbar and
     * tracking widget, and initializeMaps brings them back on an update only while it is true.
     */
    private var isMapIdle = true
    private var isRideOrderCompletedEventSent = false

    /**
     * Kept so showTripUpgradedDialog will not stack a second copy; the dialog's onDismissed
     * callback sets it back to null.
     */
    private var tripUpgradedDialog: DialogWidget? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_created_fragment,
            container,
            false
        )
        // Lets binding expressions observe LiveData and update with the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onAdjustSystemBar(
        view: View,
        statusBar: Boolean,
        navigationBar: Boolean
    ) {
        // Passes false for statusBar whatever value the caller gave, and passes navigationBar
        // through unchanged.
        super.onAdjustSystemBar(view, false, navigationBar)
    }

    /**
     * Observers given this@OrderCreatedFragment follow the fragment's lifecycle; those given
     * viewLifecycleOwner follow the view's and stop when the view is destroyed.
     */
    override fun initObserver() {
        super.initObserver()
        binding.apply {
            val vm = viewModel

            // Set the trackingEventHelper in the ViewModel when it's available
            vm.setTrackingEventHelper(trackingEventHelper)

            // Helpers Observer
            vm.snackBar.observeNonNull(viewLifecycleOwner) { }

            vm.genericErrorLiveData.observeNonNull(this@OrderCreatedFragment) { error ->
                handleGenericError(error)
            }

            // Primary button reloads the page with the same navigation argument; the secondary
            // handler is empty.
            vm.networkErrorLiveData.observeNonNull(this@OrderCreatedFragment) {
                showConnectionNotAvailableModal(onPrimaryClicked = {
                    viewModel.initPage(
                        param = args.param
                    )
                }, onSecondaryClicked = { })
            }

            // The loading flag is handed to the base page's loading widget handler.
            vm.loadingWidgetLiveData.observeNonNull(this@OrderCreatedFragment) { isLoading ->
                handleLoadingWidget(isLoading)
            }

            // Result of viewModel.getChatRoom, started from onChatClick, is passed to
            // OpenChatPageFunction along with this fragment.
            vm.chatRoomOrder.observeNonNull(this@OrderCreatedFragment, OpenChatPageFunction(this@OrderCreatedFragment))

            // Uses plain observe rather than observeNonNull, and handleWidgetData itself deals
            // with the loading state.
            vm.widgetData.observe(
                viewLifecycleOwner,
                Observer(::handleWidgetData)
            )

            vm.shareTripUrlLiveData.observeNonNull(this@OrderCreatedFragment) { response ->
                handleShareTripUrl(response)
            }

            vm.getFileResourceLiveData.observeNonNull(this@OrderCreatedFragment) { response ->
                handleGetFileResourceLiveData(response)
            }

            // Reads the order held in widgetData at the moment the action fires; if there is none
            // yet, no modal is shown.
            vm.showCancelOrderModal.observeAction(viewLifecycleOwner) {
                viewModel.widgetData.data?.orderDetail
                    ?.let(::handleOrderCancellationBottomSheet)
            }

            // Same lookup as above, but it opens the cancel order page directly, without the
            // confirmation modal.
            vm.showCancellationReasonModal.observeAction(viewLifecycleOwner) {
                viewModel.widgetData.data?.orderDetail
                    ?.let { orderDetail ->
                        val directions = OrderCreatedFragmentDirections
                            .actionToCancelOrderFragment(
                                orderDetail
                            )
                        findNavController().navigateSlideHorizontal(directions)
                    }
            }

            // The fee result decides between a fee modal and going straight to cancellation; see
            // handleCancellationFee.
            vm.getCancellationFeeLiveData.observeNonNull(viewLifecycleOwner) { response ->
                handleCancellationFee(cancellationFee = response)
            }

            vm.showReOpenOrderModal.observeAction(viewLifecycleOwner) {
                showReopenModal()
            }

            // The order timeout sheet is bound to the fragment's lifecycle rather than the view's.
            viewModel.showRetryOrderModal.observeAction(this@OrderCreatedFragment) {
                handleOrderTimeOut()
            }

            viewModel.showTripUpgradedModal.observeAction(viewLifecycleOwner) {
                showTripUpgradedDialog()
            }

            // Passes vm to the binding so the layout's expressions can read it; this runs after
            // every observer above is registered.
            setViewModelBinding(vm)
        }
    }

    /**
     * Shows the timeout sheet at the top of the screen; only its dismissal is reported back, as a
     * finding-driver timeout close event.
     */
    fun handleOrderTimeOut() {
        showBottomSheetWidget(
            fragment = ModalImmediateOrderTimeout.newInstance(),
            isUseTop = true,
            onDismissDialog = {
                viewModel.trackFindingDriverClickCloseTimeout()
            }
        )
    }

    /**
     * The primary handler is empty; only the secondary button goes on to the cancel order page,
     * for the order passed in.
     */
    private fun handleOrderCancellationBottomSheet(orderDetail: OrderDetail) {
        showCancelOrderModal(
            onPrimaryClicked = {

            }, onSecondaryClicked = {
                val directions = OrderCreatedFragmentDirections.actionToCancelOrderFragment(
                    orderDetail
                )
                findNavController().navigateSlideHorizontal(directions)
            }
        )
    }

    /**
     * The base page handles the event first, and then the view model sees the same event.
     */
    override fun onEventBusSubscribe(eventBus: EventBusData?) {
        super.onEventBusSubscribe(eventBus)
        viewModel.onEventBusSubscribe(eventBus)
    }

    /**
     * Every state except STATE_EXPANDED counts as simple mode, so dragging or settling collapsed
     * switches the sheet to simple mode. The visibility checks below read isSwipeAreaVisible after
     * setSimpleMode has received the new state. When the swipe area is hidden, the sheet's
     * background becomes a plain white color resource in place of the rounded-top drawable.
     */
    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext { context ->
            viewModel.setSimpleMode(newState != BottomSheetBehavior.STATE_EXPANDED)

            binding.swipeUpArea.visibility =
                if (viewModel.isSwipeAreaVisible()) View.VISIBLE else View.GONE
            binding.covidTongueWidget.visibility =
                if (viewModel.isSwipeAreaVisible()) View.VISIBLE else View.GONE

            val dDrawable = if (viewModel.isSwipeAreaVisible())
                R.drawable.bg_bottom_sheet_rounded_top_corners else R.color.white
            binding.bottomSheetContainer.background = ContextCompat.getDrawable(context, dDrawable)

        }
    }

    /**
     * Runs on every widgetData emission. While loading, the sheet can't be dragged and the
     * toolbar's right icon is hidden; later steps may override both. data is cast to
     * OrderDetailWidgetParam?, so a non-null payload of any other type throws ClassCastException.
     */
    fun handleWidgetData(widgetData: WidgetData<*>) = useContext { usableContext ->
        val isDraggable = widgetData.isLoading.not()
        val isTrackingVisibility = widgetData.isLoading.not()

        bottomSheetBehavior.isDraggable = isDraggable
        binding.toolbarWidget.setRightButtonIconVisibility(isTrackingVisibility)

        (widgetData.data as OrderDetailWidgetParam?)
            ?.let {
                // Only the first campaign in adsOnList is reported as viewed. The flag is set only
                // after the call succeeds, so a thrown exception is printed and the event is tried
                // again on the next update.
                if (it.adsOnList?.isNotEmpty() == true && !isAdsOnViewedEventSent) {
                    try {
                        viewModel.trackNativeDisplayViewedEvent(
                            it.adsOnList[0].campaignId
                        )
                        isAdsOnViewedEventSent = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        (widgetData.data as OrderDetailWidgetParam?)
            ?.orderDetail?.let { orderDetail ->
                if (orderDetail.orderState.isFinished() && orderDetail.isEasyRide() && !isOrderFinishEventSent) {
                    // The completion screen event goes out once, only for easy ride orders in a
                    // finished state.
                    viewCompleteOrderEvent()
                    isOrderFinishEventSent = true
                }

                // Inside this apply the receiver is the MapsFragment, so the view model is
                // qualified with this@OrderCreatedFragment. An order that is not on the way and
                // not scheduled gets a marker with no link right away. Otherwise the outlet is
                // fetched from the view model, but only while isInfoOutletProcessed is false.
                getMapFragment()?.apply {
                    // info outlet marker
                    if (!orderDetail.orderState.isOnTheWay() && !orderDetail.isScheduleOrder()) {
                        infoOutletMarker(orderDetail = orderDetail, infoOutletLink = null)
                    } else if (!this@OrderCreatedFragment.viewModel.isInfoOutletProcessed) {
                        // get info outlet from domain
                        this@OrderCreatedFragment.viewModel.getInfoOutlet(
                            latitude = orderDetail.pickupLatitude.orZero(),
                            longitude = orderDetail.pickupLongitude.orZero(),
                            serviceTypeId = orderDetail.serviceTypeId.orZero(),
                            language = usableContext.getLanguageInfoOutlet(),
                            source = InfoOutletEnum.ORDER_DETAIL.type
                        ) { infoOutletImage, locationId ->
                            // place the marker
                            this@OrderCreatedFragment.viewModel.trackInfoOutletDisplayEvent(
                                orderDetail.pickupLatitude.orZero().toString(),
                                orderDetail.pickupLongitude.orZero().toString(),
                                infoOutletImage != null,
                                locationId
                            )

                            // The marker is placed with the image the lookup returned, which may
                            // be null; the display event is tracked first and records whether an
                            // image was found.
                            infoOutletMarker(orderDetail = orderDetail, infoOutletLink = infoOutletImage)
                        }
                    }
                }

                // For a finished order the back stack is popped up to and including mainFragment,
                // a fresh main screen opens on HOME, and a detail page is pushed on top. A
                // cancelled order opens history detail, and any other finished order opens order
                // detail.
                if (orderDetail.orderState.isFinished()) {
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.mainFragment, true)
                        .build()
                    val directions = OrderCreatedFragmentDirections.actionToMainFragment(
                        param = MainParam(navigation = NavigationEnum.HOME)
                    )
                    findNavController().safeNavigate(directions, options)

                    when {
                        orderDetail.orderState.isCancelled() -> {
                            val canceledDirections =
                                MainFragmentDirections.actionToHistoryDetailFragment(
                                    HistoryDetailParam(
                                        orderId = orderDetail.takeOrderId(),
                                        product = orderDetail.takeProduct()
                                    )
                                )
                            findNavController().navigateSlideHorizontal(
                                canceledDirections
                            )
                        }
                        else -> {
                            val orderDetailDirections =
                                MainFragmentDirections.actionToOrderDetailFragment(
                                    orderDetail.toOrderDetailParam(false)
                                )
                            // Clears OrderDetailViewModel's static rating and feedback cache
                            // before opening order detail.
                            OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                            findNavController().navigateSlideHorizontal(orderDetailDirections)
                        }
                    }
                } else {
                    if (isRideOrderCompletedEventSent.not() && orderDetail.orderState.isFinished() && (orderDetail.isRide() || orderDetail.isDelivery())) {
                        viewModel.trackRideCompletedEvent(
                            orderDetail = orderDetail,
                            language = this@OrderCreatedFragment.fragmentLanguage
                        )
                        isRideOrderCompletedEventSent = true
                    }

                    // The first call creates and attaches the map; later calls forward the new
                    // order to it.
                    initializeMaps(orderDetail = orderDetail)

                    // The floating tracker is rebound on each update with tracking data made from
                    // the current order.
                    binding.floatingOrderTrackWidget.onBind(
                        WidgetData(data = orderDetail.toOrderTrackData())
                    )

                    // Overrides the loading-based values set at the top. While the finding-fleet
                    // widget shows, the right toolbar icon is hidden, dragging is locked and the
                    // radar plays. When it is gone, all three are reversed.
                    viewModel.isFindingFleetWidgetVisible(orderDetail).apply {
                        binding.toolbarWidget.setRightButtonIconVisibility(!this)
                        bottomSheetBehavior.isDraggable = !this
                        playRadarAnimation(this)
                    }

                    binding.covidTongueWidget.visibility =
                        if (viewModel.isSwipeAreaVisible()) View.VISIBLE else View.GONE
                    binding.swipeUpArea.visibility =
                        if (viewModel.isSwipeAreaVisible()) View.VISIBLE else View.GONE

                    // The view model picks the background resource for this order; it is resolved
                    // against the current context.
                    val dDrawable = viewModel.getBottomSheetBackground(orderDetail)
                    binding.bottomSheetContainer.background =
                        ContextCompat.getDrawable(usableContext, dDrawable)

                    // The order detail screen event is sent only for an order that is neither
                    // cancelled nor finished, and getAdsOn runs inside the same callback, so ads
                    // are requested together with this event. doEventTracker does nothing without
                    // a context, but the flag is still set, so neither call is retried.
                    if (!isOrderDetailEventSent && !orderDetail.orderState.isCancelled() && !orderDetail.orderState.isFinished()) {
                        orderDetail.doEventTracker { orderId, serviceName ->
                            trackingEventHelper.launchOrderDetailPageScreen(
                                TrackerTypeEnum.CLEVERTAP.value,
                                TrackingEventHelper.Params(
                                    orderID = orderId,
                                    serviceTypeName = serviceName,
                                )
                            )
                            viewModel.getAdsOn()
                        }

                        isOrderDetailEventSent = true
                    }

                    // These three checks form an else-if chain, so one update sends at most one of
                    // the finding-fleet, got-driver and on-trip events, and finding fleet is
                    // checked first.
                    if (!isFindingFleetEventSent && orderDetail.orderState.isFindingFleet()) {
                        orderDetail.doEventTracker { orderId, serviceName ->
                            trackingEventHelper.findingFleetEvent(
                                TrackerTypeEnum.CLEVERTAP.value,
                                TrackingEventHelper.Params(
                                    orderID = orderId,
                                    serviceTypeName = serviceName
                                )
                            )

                        }

                        viewModel.trackFindingDriverPageEvent(
                            orderDetail
                        )

                        isFindingFleetEventSent = true
                    }

                    else if (!isGetDriverEventSent && orderDetail.orderState.isOnTheWay()) {
                        // Sent the first time an update shows the driver on the way. It also sends
                        // the redirect-from-finding-driver and en route screen events, which are
                        // outside the context-dependent callback.
                        orderDetail.doEventTracker { orderId, serviceName ->
                            viewModel.trackGetDriverEvent(
                                orderId = orderId,
                                serviceType = serviceName
                            )
                        }

                        viewModel.trackFindingDriverDirectAnotherPageEvent(orderDetail)

                        viewModel.trackEnrouteScreenEvent(
                            orderDetail = orderDetail
                        )

                        isGetDriverEventSent = true
                    }

                    else if (!isOnTripEventSent && orderDetail.orderState.isOnTrip()) {
                        // Both callback arguments are ignored; the callback is used only so the
                        // on-trip landing event waits for a context. The on-trip screen event, and
                        // the extra easy ride event, are sent outside it.
                        orderDetail.doEventTracker { _, _ ->

                            viewModel.trackOnTripLandingEvent(
                                trackingType = TrackerTypeEnum.CLEVERTAP,
                                orderDetail = orderDetail,
                                language = fragmentLanguage
                            )

                        }

                        isOnTripEventSent = true

                        viewModel.trackOnTripScreenEvent(
                            orderDetail
                        )

                        if (orderDetail.isEasyRide()) {
                            viewModel.trackViewOnTripEvent(
                                orderDetail
                            )
                        }

                    }

                    // The view model maps category and state to a string resource; a null result
                    // leaves the toolbar text as it is.
                    viewModel.getOrderStatusMessage(
                        orderDetail.category_2,
                        orderDetail.orderState
                    )?.let {
                        handleOrderStatusMessage(it)
                    }

                    // A cancelled order shows the no-taxi modal, whose button tracks the click and
                    // returns to the main screen; showing the modal is tracked too. In the no-taxi
                    // state the same modal's button starts a reorder instead.
                    if (orderDetail.orderState.isCancelled()) {
                        showNoTaxiModal(
                            {
                                viewModel.trackFindingDriverClickNoDriver(orderDetail)
                                directToHistoryDetail(orderDetail)
                            }
                        )

                        viewModel.trackFindingDriverShowNoDriver(orderDetail)
                    } else if (orderDetail.orderState.isNoTaxi()) {
                        showNoTaxiModal({
                            reOrder(orderDetail)
                        })
                    }

                    // Passes this fragment as the E2C action, so the view model's result comes
                    // back through onE2CShowModal, onE2CSuccessShowModal or onDismissAllModal.
                    viewModel.checkE2C(
                        order = orderDetail,
                        action = this@OrderCreatedFragment
                    )

                    // Asks for notification permission once the order is on the way and the driver
                    // has arrived; the granted callback is empty.
                    if (orderDetail.orderState.isOnTheWay() && orderDetail.orderState.isDriverArrived()) {
                        checkNotificationPermission(isSnackBarOnly) {

                        }
                    }

                    // This landing event has no one-shot flag, so it is sent on every non-finished
                    // update of a ride order. The on-trip and on-the-way ride calls below have no
                    // flag either.
                    if (orderDetail.isRide()) {
                        viewModel.trackRideOrderCreatedLandingEvent(
                            orderDetail = orderDetail,
                            language = this@OrderCreatedFragment.fragmentLanguage
                        )
                    }

                    if (orderDetail.isRide() && orderDetail.isScheduleOrder()) {
                        viewModel.trackRideAdvanceScheduleLandingEvent(
                            orderDetail = orderDetail
                        )
                    }

                    if (orderDetail.orderState.isOnTrip() && orderDetail.isRide()) {
                        viewModel.trackRideOnTripLandingEvent(
                            orderDetail = orderDetail,
                            language = this@OrderCreatedFragment.fragmentLanguage
                        )
                    }

                    if (orderDetail.orderState.isOnTheWay() && orderDetail.isRide()) {
                        viewModel.tracePerformanceCreateOrderAndGetEta(
                            orderDetail = orderDetail
                        )
                    }

                    // Records the state seen in this update for the view model's performance
                    // tracking.
                    viewModel.setLastOrderStateForPerformanceTracking(orderDetail.orderState)
                }
            }
        // Runs for every emission, loading ones included, so the collapsed peek height follows the
        // widget's current size.
        resizeLayout()
    }

    /**
     * If MapsFragment.newInstance returns null, mapsFragment stays null and the next update tries
     * again. The callbacks set on MapsParam connect map events to the toolbar, the tracker and
     * reloading.
     */
    private fun initializeMaps(orderDetail: OrderDetail) {
        if (mapsFragment == null) {
            binding.apply {
                toolbarWidget.visibility = View.VISIBLE
                floatingOrderTrackWidget.visibility =
                    if (orderDetail.orderState.isTrackingAvailable() && floatingOrderTrackWidgetVisibility(orderDetail)) View.VISIBLE else View.GONE
            }

            MapsFragment.newInstance(
                param = MapsParam(
                    orderDetail = orderDetail
                ).apply {
                    // The map reports each new ETA here, and the toolbar text is built from it.
                    onEstimateTimeArrived = ::setEstimationText
                    // GPS counts as active only when the order has no drop-off coordinate; the
                    // view model picks the right toolbar icon from that and both camera positions.
                    onCameraMapsChanged = { cameraPosition, lastCameraPosition ->
                        binding.toolbarWidget.setRightButtonIcon(
                            viewModel.getRightButtonIcon(
                                cameraPosition = cameraPosition,
                                location = lastCameraPosition,
                                isGpsActive = orderDetail.takeDropOffCoordinate() == null,
                            )
                        )
                    }

                    // Once the camera settles, the toolbar comes back and the tracker's visibility
                    // is worked out again from the latest order in widgetData, not from the order
                    // captured when the map was built.
                    onCameraIdle = {
                        binding.apply {
                            toolbarWidget.visibility = View.VISIBLE
                            viewModel.widgetData.data?.orderDetail?.let {
                                floatingOrderTrackWidget.visibility =
                                    if (it.orderState.isTrackingAvailable().orFalse() &&
                                        floatingOrderTrackWidgetVisibility(it)
                                    ) View.VISIBLE else View.GONE
                            }
                        }

                        isMapIdle = true
                    }

                    // A user drag hides both overlays until the next onCameraIdle.
                    onCameraMoveByUserInteraction = {
                        binding.apply {
                            toolbarWidget.visibility = View.GONE
                            floatingOrderTrackWidget.visibility = View.GONE
                        }

                        isMapIdle = false
                    }

                    // A state change seen by the map triggers a fresh order fetch, which comes
                    // back through widgetData.
                    onOrderStateChanged = {
                        viewModel.getOrder()
                    }

                    onInfoOutletMarkerClicked = {
                        it?.let(::actionToInfoOutlet)
                    }

                }
            )?.let { fragment ->
                mapsFragment = fragment

                // The tag must match the one used in getMapFragment. commitAllowingStateLoss does
                // not throw if the commit happens after state has been saved, but that transaction
                // can be lost if the state is restored.
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.mapTrackingContainer,
                        fragment,
                        "MAP_TRACKING_CONTAINER"
                    )
                    .commitAllowingStateLoss()
            }
        } else {
            // Updates reach the map in two ways: the MapsEvent broadcast and a direct call on the
            // tagged child fragment.
            MapsEvent.onOrderDetailChanged(orderDetail = orderDetail)
            getMapFragment()?.updateOrderDetail(orderDetail = orderDetail)

            // During a user drag the overlays stay hidden. The tracker check reads orderState from
            // widgetData, while floatingOrderTrackWidgetVisibility gets the order passed in.
            if (isMapIdle) {
                binding.apply {
                    toolbarWidget.visibility = View.VISIBLE
                    floatingOrderTrackWidget.visibility =
                        if (viewModel.widgetData.data?.orderDetail?.orderState.isTrackingAvailable().orFalse() &&
                            floatingOrderTrackWidgetVisibility(orderDetail)
                        ) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Loads the radar animation and sets infinite repeat on every call, then shows and plays it,
     * or hides and cancels it.
     */
    private fun playRadarAnimation(isPlaying: Boolean) {
        binding.apply {
            lottie.setAnimation(R.raw.map_radar)
            lottie.repeatCount = LottieDrawable.INFINITE
            lottie.visibility = if (isPlaying) View.VISIBLE else View.GONE

            if (isPlaying) {
                lottie.playAnimation()
            } else {
                lottie.cancelAnimation()
            }
        }
    }

    /**
     * The order of steps matters. The bottom sheet is set up first, because the view model's load
     * sends updates that read bottomSheetBehavior. The widget action is set before loading so taps
     * have a handler.
     */
    override fun initPage() {
        super.initPage()

        binding.apply {
            configBottomSheet(bottomSheetContainer)

            // The toolbar starts with an empty message. The left button pops the back stack, and
            // the right button hands the tap to the map.
            toolbarWidget.initialize(
                R.drawable.ic_nav_maps_route_active,
            ).setMessage(getString(R.string.general_empty_string))
                .setOnTapLeftButton {
                    findNavController().popBackStack()
                }.setOnTapRightButton {
                    getMapFragment()?.onToolbarNavigationClicked()
                }

            // The tongue keeps an empty tap listener, so a tap on it does nothing.
            covidTongueWidget.apply {
                // A tap on the tongue does nothing on this page.
                setOnTapListener { }
            }

            orderDetailWidget.setAction(this@OrderCreatedFragment)

            // initPage always loads the order again.
            viewModel.initPage(
                args.param
            )

            // Asked on every page init; a denial is handled by checkNotificationPermissionDenied.
            checkNotificationPermission(snackBarOnly = isSnackBarOnly) {
                //to be handle if needed
            }
        }
    }

    /**
     * True only for a ride on trip whose drop-off address is non-null and blank. For example, an
     * address of two spaces gives true, while a null address or any other state or product gives
     * false.
     */
    fun isRideOnTripWithoutDropOff(data: OrderDetail) =
        when {
            data.orderState.isOnTrip() && data.isRide() -> data.takeDropOffAddress()?.isBlank() ?: false
            else -> false
        }

    /**
     * Only goes back to the main screen on HOME, popping everything up to and including
     * mainFragment; no history page is opened here.
     */
    private fun directToHistoryDetail(
        orderDetail: OrderDetail
    ) {
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()

        val directions = OrderCreatedFragmentDirections.actionToMainFragment(
            param = MainParam(navigation = NavigationEnum.HOME)
        )
        findNavController().safeNavigate(directions, options)
    }

    /**
     * Returns early when isSafe is false; otherwise it runs the page's permission request with an
     * empty result handler.
     */
    private fun requestPermission(order: OrderDetail) {
        if (isSafe().not()) return
        runPermissionRequest {
            //to be handle if needed
        }
    }

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
    }

    /**
     * Returns null when no fragment has the tag or the tagged fragment is not a MapsFragment, so
     * the callers' map calls are skipped.
     */
    private fun getMapFragment() = childFragmentManager.findFragmentByTag("MAP_TRACKING_CONTAINER") as? MapsFragment

    /**
     * Runs inside runSafe. When the driver has arrived, the toolbar is left alone. For a trip
     * without a drop-off both text forms are cleared. A null isPickup changes nothing. Otherwise
     * SECONDS uses the seconds string and every other unit uses the minutes strings.
     */
    private fun setEstimationText(timeUnit: TimeUnit, estimation: Long, isPickup: Boolean?) {
        runSafe {
            viewModel.widgetData.data?.orderDetail.let {
                if (it?.orderState.isDriverArrived()) return@runSafe
                if (it?.isTripWithoutDropOff().orFalse()) {
                    binding.toolbarWidget.setMessageWithHighlight(
                        text = "",
                        highlight = "",
                    )
                    binding.toolbarWidget.setMessage(
                        ""
                    )
                    return@runSafe
                }
            }

            isPickup?.let {
                val message = getString(viewModel.getEstimationMessage(it))

                when (timeUnit) {
                    TimeUnit.SECONDS -> handleDurationMessageInSeconds(
                        duration = estimation,
                        message = message
                    )
                    else -> handleDurationMessageInMinutes(
                        duration = estimation,
                        message = message
                    )
                }
            }
        }

    }

    /**
     * Runs the callback only when a context is available. It passes the order id and the service
     * name in the app language, with "in" as the fallback.
     */
    private fun OrderDetail.doEventTracker(
        onTrackEvent: (orderId: Long, serviceType: String) -> Unit
    ) {
        useContext { usableContext ->
            val language = LocaleHelper.retrieveAppLanguage(usableContext, "in")

            onTrackEvent(
                takeOrderId(),
                takeServiceName(language)
            )
        }
    }

    /**
     * A null, zero or negative duration leaves the toolbar unchanged. 1 uses the single-minute
     * string, and anything above 1 uses the plural string. For example, 5 gives
     * order_detail_duration_more_then_1min_value filled with "5".
     */
    private fun handleDurationMessageInMinutes(duration: Long?, message: String) {
        duration.orZero().let {
            if (it > 0) {
                val resId = duration.orZero().let { duration ->
                    if (duration > 1) {
                        R.string.order_detail_duration_more_then_1min_value
                    } else {
                        R.string.order_detail_duration_value
                    }
                }

                binding.toolbarWidget.setMessageWithHighlight(
                    text = message,
                    highlight = getString(
                        resId,
                        duration?.toInt().toString()
                    )
                )
            }
        }
    }

    /**
     * message is a string resource id from getOrderStatusMessage; it replaces the toolbar text.
     */
    private fun handleOrderStatusMessage(message: Int) {
        binding.toolbarWidget.setMessage(
            getString(message)
        )
    }

    /**
     * Unlike the minutes version, a null, zero or negative duration clears the toolbar text. For
     * example, 30 gives the seconds string filled with "30".
     */
    private fun handleDurationMessageInSeconds(duration: Long?, message: String) {
        duration.orZero().let {
            if (it > 0) {
                binding.toolbarWidget.setMessageWithHighlight(
                    text = message,
                    highlight = getString(R.string.order_detail_duration_value_second, duration?.toInt().toString())
                )
            } else {
                binding.toolbarWidget.setMessageWithHighlight(
                    text = "",
                    highlight = ""
                )
            }
        }
    }


    // BottomSheet
    private fun configBottomSheet(bottomSheet: ConstraintLayout) {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view's layout params
        // carry no BottomSheetBehavior. The callback is added before the state is forced to
        // collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Every settled state change goes to handleBottomSheetStateChanged, which switches
            // between simple and full mode.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleBottomSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //to be handle if needed
            }
        })

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Works only while the sheet is collapsed. The 100 ms delay lets the widgets lay out so their
     * heights are measured. Peek height is the swipe, tongue and order widget heights added up,
     * and the map gets the rest of the screen minus a 14dp margin. For example, on a 2000px screen
     * at 3x density with 800px of content, the map is 2000 - 800 - 42 = 1158px tall.
     */
    private fun resizeLayout() {
        if (isSafe().not()) return
        useContext { context ->
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                Handler(Looper.getMainLooper()).postDelayed({
                    bottomSheetBehavior.peekHeight = binding.let {
                        val heightSwipe = if (viewModel.isSwipeAreaVisible())
                            it.swipeUpArea.height else 0
                        val heightCovid = if (viewModel.isSwipeAreaVisible())
                            it.covidTongueWidget.height else 0
                        val heightOrder = it.orderDetailWidget.height
                        val heightContent = heightSwipe + heightCovid + heightOrder
                        val marginMap = DensityUtils.convertDpToPixel(14f, context)

                        val resultDriverInfo = getScreenHeight().minus(heightContent).minus(marginMap)

                        binding.mapContainer.layoutParams.apply {
                            height = resultDriverInfo
                        }

                        heightContent
                    }

                    // The toolbar's bottom margin follows the new peek height, so the toolbar sits
                    // just above the sheet.
                    binding.toolbarWidget.setMargins(
                        bottom = bottomSheetBehavior.peekHeight
                    )
                }, 100L)
            }
        }

    }

    /**
     * Tracks the tap, then opens the call modal for that order; a null order is ignored.
     */
    override fun onPhoneClick(orderDetail: OrderDetail?) {
        orderDetail ?: return
        viewModel.trackCallClickedEvent(orderDetail = orderDetail)

        openModalCall(order = orderDetail)
    }

    /**
     * Only requests the chat room; the chat page opens when the result arrives through the
     * chatRoomOrder observer.
     */
    override fun onChatClick(orderDetail: OrderDetail?) {
        orderDetail ?: return
        viewModel.trackEnrouteChatClickedEvent(orderDetail = orderDetail)
        viewModel.getChatRoom(orderDetail)
    }


    /**
     * GOLDENBIRD orders show the plate number modal, and every other product shows the taxi number
     * one.
     */
    override fun onCarNumberClicked(orderDetail: OrderDetail?) {
        orderDetail ?: return
        ModalCarNumberFragment.newInstance(
            orderDetail.takeProduct().let { product ->
                when (product) {
                    ProductEnum.GOLDENBIRD -> CarNumberEnum.PLAT_NUMBER
                    else -> CarNumberEnum.TAXI_NUMBER
                }
            }
        ).let {
            showBottomSheetWidget(fragment = it, isUseTop = false, isUseMaxSize = false, tag = "MODAL_CAR_NUMBER")
        }
    }

    /**
     * Opens the outlet page only if the view model already holds a link.
     */
    override fun onInfoOutletClicked() {
        viewModel.infoOutletLink?.let(::actionToInfoOutlet)
    }

    /**
     * Back handling runs first, so an expanded sheet only collapses. The close event is then
     * tracked for finished ride orders.
     */
    override fun onToolbarBackClick(orderDetail: OrderDetail?) {
        orderDetail ?: return
        onBackPressed()
        if (orderDetail.orderState.isFinished() && orderDetail.isRide()) {
            viewModel.trackCloseOrderClickedEvent(orderDetail)
        }
    }

    /**
     * Opens the sender's or the receiver's photo detail from the order's delivery information.
     */
    override fun onOpenContactDetail(isSender: Boolean, orderDetail: OrderDetail?) {
        orderDetail ?: return
        findNavController().navigateSlideHorizontal(
            OrderCreatedFragmentDirections.actionToModalPhotoDetail(
                param = ModalPhotoDetailParam(
                    fromSender = isSender,
                    deliveryInformation = orderDetail.deliveryInformation
                )
            )
        )
    }

    /**
     * A finding-fleet order has its cancel tap tracked before the state check.
     * checkOrderStateHasChanged then takes two paths. In onChanged, cancellation goes on only if
     * the order captured at tap time was finding a fleet or had timed out; otherwise a warning
     * snackbar says the state changed. In onNothing, cancellation always goes on. Both paths send
     * the two cancel events and refresh with CANCEL.
     */
    override fun onCancelClick(orderDetail: OrderDetail?, category: String) {
        orderDetail ?: return
        if (orderDetail.orderState.isFindingFleet()) {
            viewModel.trackFindingDriverCancelClickedEvent(orderDetail)
        }
        viewModel.checkOrderStateHasChanged(
            onChanged = {
                val isChanged = orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isTimeout()

                if (isChanged) {
                    findingDriverCancelEvent(orderDetail)
                    buttonOrderCancelEvent(orderDetail, category)

                    viewModel.getOrder(
                        refreshType = RefreshOrderTypeEnum.CANCEL
                    )
                } else {
                    showWarningSnackbar(R.string.order_detail_order_state_has_changed)
                }
            }, onNothing = {
                when(orderDetail.orderState) {
                    OrderStateEnum.LOOKING_FOR_DRIVER -> {
                        viewModel.trackFindingDriverCancelClickedEvent(orderDetail)
                    }
                    else -> { }
                }
                findingDriverCancelEvent(orderDetail)
                buttonOrderCancelEvent(orderDetail, category)

                viewModel.getOrder(
                    refreshType = RefreshOrderTypeEnum.CANCEL
                )
            }, true
        )
    }

    /**
     * The campaign click is tracked if the campaign id is non-empty, and the ads-on click if the
     * url is non-empty. A browser unit opens the intent from sendToBrowser, and a null intent
     * starts nothing. Other units open the marketing web view with the URL the view model picks
     * from the ID, EN and default values.
     */
    override fun onAdsOnDetail(nativeDisplayUnit: NativeDisplayUnit?) {
        nativeDisplayUnit ?: return
        nativeDisplayUnit.campaignId.let {
            if (it.isNotEmpty()) {
                viewModel.trackNativeDisplayClickedEvent(it)
            }
        }

        nativeDisplayUnit.url.let {
            if (it.isNotEmpty()) {
                viewModel.trackAdsOnClickedEvent(
                    nativeDisplayUnit.campaignId
                )
            }
        }

        if (nativeDisplayUnit.isUsingBrowser) {
            viewModel.sendToBrowser(
                urlID = nativeDisplayUnit.urlID,
                urlEN = nativeDisplayUnit.urlEN,
                defaultUrl = nativeDisplayUnit.url
            ).apply {
                this?.let(::startActivity)
            }
        } else {
            navigateOnly(
                navDirections = OrderDetailFragmentDirections.actionToWebViewMarketingFragment(
                    param = WebViewMarketingParam(
                        title = getString(R.string.promo),
                        fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                        dismissButtonRes = R.drawable.ic_action_back,
                        url = viewModel.getUrlAdsOn(
                            nativeDisplayUnit.urlID,
                            nativeDisplayUnit.urlEN,
                            nativeDisplayUnit.url
                        )
                    )
                )
            )
        }
    }

    /**
     * An expanded sheet collapses first; only a non-expanded sheet gets the base back behaviour.
     */
    override fun onBackPressed() {
        when {
            bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * The URL request goes out even when no order is held, and the result arrives in
     * handleShareTripUrl.
     */
    override fun onShareTripClick() {
        (viewModel.widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.let { order ->
            viewModel.trackOnTripLandingEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                order,
                fragmentLanguage
            )
            viewModel.trackOnSharedClickedEvent(order)
        }

        viewModel.getShareTripUrl()
    }

    /**
     * A cached outlet link wins, because actionToInfoOutlet returns Unit and that is non-null.
     * Only with no link is the golden bird counter resource requested, and only when the order has
     * an airport code. The result reaches handleGetFileResourceLiveData.
     */
    override fun onSeeCounterClick(orderDetail: OrderDetail?) {
        orderDetail ?: return
        viewModel.infoOutletLink?.let(::actionToInfoOutlet) ?: run {
            val extension = FileResourceIdentifierEnum.GOLDENBIRD_COUNTER
            orderDetail.airportCode?.let {
                viewModel.getGoldenBirdCounter(
                    fileResourceIdentifierEnum = extension,
                    airportCode = it
                )
            }
        }
    }

    override fun onRefreshReschedule() {
        // to be handle if needed
    }

    override fun onTapReschedule() {
        // to be handle if needed
    }

    override fun onSwipeRefreshListener() {
        // to be handle if needed
    }

    override fun onTipSelected(tip: Int) {
        // to be handle if needed
    }

    override fun onCustomTipClick(onResult: (Int) -> Unit) {
        // to be handle if needed
    }

    override fun onButtonCompleteOrderClick(orderDetail: OrderDetail?) {
        orderDetail ?: return
        // to be handle if needed
    }

    override fun onRatingClick(orderDetail: OrderDetail?, oldRating: Float, newRating: Float) {
        orderDetail ?: return
        // to be handle if needed
    }

    /**
     * Opens the contact center as a dialog widget with a param of true.
     */
    override fun onNeedHelp() {
        showDialogWidget(
            ContactCenterFragment.newInstance(
                ContactCenterParam(true)
            )
        )
    }

    /**
     * Null payment fields become empty strings before the E2C modal is shown; this takes the same
     * path the view model uses.
     */
    override fun onE2CDetailClick() {
        (viewModel.widgetData.data as OrderDetailWidgetParam?)
            ?.orderDetail?.apply {
                val paymentmethod = paymentMethod.orEmpty()
                val paymentDisplay = paymentDisplayName.orEmpty()
                val identifier = paymentIdentifier.orEmpty()
                onE2CShowModal(paymentmethod, paymentDisplay, identifier)
            }
    }

    /**
     * Shows the same handling fee info sheet as onExtraFeeInfoModalShow.
     */
    override fun onHandlingFeeInfoModalShow() {
        showBottomSheetWidget(ModalHandlingFeeInfoFragment.newInstance())
    }

    override fun onPlatformFeeInfoModalShow() {
        TODO("Not yet implemented")
    }

    override fun onExtraFeeInfoModalShow() {
        showBottomSheetWidget(ModalHandlingFeeInfoFragment.newInstance())
    }

    /**
     * Stores the texts on the view model only when both are non-null; if either is null, nothing
     * is stored.
     */
    override fun onFindingFleetTextUpdated(title: String?, description: String?) {
        title ?: return
        description ?: return
        viewModel.findingFleetTitle = title
        viewModel.findingFleetDescription = description
    }

    /**
     * Tracks the share, then offers the tracking URL as plain text through a system chooser.
     */
    fun handleShareTripUrl(shareTrip: ShareTrip) {
        shareLiveTrackingEvent(liveTrackingUrl = shareTrip.url)

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.live_tracking_share_trip_desc, shareTrip.url)
            )
            type = "text/plain"
        }

        startActivity(
            Intent.createChooser(sendIntent, getString(
                R.string.live_tracking_share_trip_title)
            )
        )
    }

    /**
     * Opens the returned resource URL in a web view titled with the airport terminal location
     * string.
     */
    fun handleGetFileResourceLiveData(fileResourceResponse: FileResourceResponse) {
        fileResourceResponse.url.toString().let {
            navigateOnly(
                navDirections = OrderCreatedFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.order_detail_airport_terminal_location),
                    dismissButtonRes = R.drawable.ic_24dp_close,
                    fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                    url = it
                )
            )
        }
    }

    /**
     * Reopening the page fetches the order again, and the result comes back through widgetData.
     */
    override fun onReopen() {
        super.onReopen()
        viewModel.getOrder()
    }

    /**
     * Asks for notification permission on every resume, and runs the page permission request when
     * an order is held.
     */
    override fun onResume() {
        super.onResume()
        checkNotificationPermission(snackBarOnly = isSnackBarOnly) {
            // to be handle if needed
        }
        (viewModel.widgetData.data as? OrderDetailWidgetParam)?.orderDetail?.let {
            requestPermission(order = it)
        }
    }

    /**
     * The shared retry timer is paused when the page leaves the foreground and cancelled for good
     * when the fragment is destroyed.
     */
    override fun onPause() {
        super.onPause()
        RetryOrderUtils.pauseTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        RetryOrderUtils.cancelTimer()
    }

    /**
     * Reorders using the device's last known location and gets the outcome through a ReorderAction
     * that wraps this fragment.
     */
    private fun reOrder(orderDetail: OrderDetail) {
        useContext {
            viewModel.reorder(
                deviceCoordinate = LocationUtils.getLastLocation(it),
                orderDetail = orderDetail,
                action = ReorderAction(this@OrderCreatedFragment)
            )
        }
    }

    fun showReopenModal() {
        showModalReopenOrder()
    }

    /**
     * A total fee above zero shows the fee modal, whose button goes on to cancellation; zero or
     * less goes there directly. When this fragment sits inside another OrderCreatedFragment, the
     * parent's nav controller gets the OrderCreated action. Otherwise this fragment's own
     * controller gets the OrderDetail action.
     */
    fun handleCancellationFee(cancellationFee: CancellationFee) {
        if (cancellationFee.takeTotalFee() > 0) {
            showBottomSheetWidget(
                fragment = ModalCancelationFeeFragment.newInstance(
                    param = ModalCancelationFeeParam(
                        cancellationFee = cancellationFee
                    ).apply {
                        onButtonClicked = {
                            (viewModel.widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.let { order ->
                                when (parentFragment) {
                                    is OrderCreatedFragment -> {
                                        val directions = OrderCreatedFragmentDirections.actionToCancelOrderFragment(
                                            order
                                        )
                                        parentFragment
                                            ?.let {
                                                it.findNavController()
                                                    .navigateSlideHorizontal(directions)
                                            }
                                    }
                                    else -> {
                                        val directions = OrderDetailFragmentDirections.actionToCancelOrderFragment(
                                            order
                                        )
                                        findNavController().navigateSlideHorizontal(directions)
                                    }
                                }
                            }
                        }
                    }
                ),
                false,
                false,
                false
            )
        } else {
            toCancelOrderFragment()
        }
    }

    /**
     * Uses the same parent check and route choice as the fee modal's button, for the order held in
     * widgetData.
     */
    private fun toCancelOrderFragment() {
        (viewModel.widgetData.data as OrderDetailWidgetParam?)?.orderDetail?.let { order ->
            when (parentFragment) {
                is OrderCreatedFragment -> {
                    val directions = OrderCreatedFragmentDirections.actionToCancelOrderFragment(
                        order
                    )
                    parentFragment
                        ?.let {
                            it.findNavController()
                                .navigateSlideHorizontal(directions)
                        }
                }
                else -> {
                    val directions = OrderDetailFragmentDirections.actionToCancelOrderFragment(
                        order
                    )
                    findNavController().navigateSlideHorizontal(directions)
                }
            }
        }
    }

    /**
     * The service name is the type name for BLUEBIRD_KIRIM and the product's display name for
     * everything else. A fixed-fare order reports tripFare as its estimate, and a metered one
     * reports its minimum fare; a null estimate is sent as 0.
     */
    private fun buttonOrderCancelEvent(orderDetail: OrderDetail, category: String) {
        useContext { usableContext ->
            LocaleHelper.retrieveAppLanguage(usableContext, "in")
            orderDetail.takeOrderId().let { orderId ->
                val serviceName =
                    if (orderDetail.serviceTypeId == CarTypeEnum.BLUEBIRD_KIRIM.serviceTypeId) orderDetail.serviceTypeName.orEmpty() else
                    orderDetail.takeProduct().displayName
                val paymentMethod = orderDetail.paymentMethod_2
                val fareType = if (orderDetail.serviceTypeDetail?.isFixedFare.orFalse()) {
                    FareTypeEnum.FIXED_PRICE.value
                } else {
                    FareTypeEnum.METERED.value
                }

                val estimatedFare = when (fareType) {
                    FareTypeEnum.FIXED_PRICE.value -> {
                        orderDetail.tripFare
                    }

                    else -> {
                        orderDetail.takeMinFare()
                    }
                }

                val orderType = orderDetail.orderType.orEmpty()

                trackingEventHelper.buttonOrderCancelClickedEvent(TrackerTypeEnum.CLEVERTAP.value, Params(
                        orderID = orderId,
                        serviceTypeName = serviceName,
                        bookingTypeName = orderType,
                        fareTypeName = fareType,
                        estimatedFare = estimatedFare.orZero(),
                        cancelReason = category
                    ))
            }
        }
    }

    /**
     * Sends the cancel-before-dispatch event to Google Analytics and a second event to Smartech
     * with the user id, which is empty when there is no user.
     */
    private fun findingDriverCancelEvent(orderDetail: OrderDetail) {
        trackingEventHelper.findingDriverCancelEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            Params(
                orderID = orderDetail.takeOrderId(),
                event = TrackerEventType.GA_CANCEL_BEFORE_DISPATCH.value,
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam()
            )
        )

        trackingEventHelper.findingDriverCancelEvent(
            TrackerTypeEnum.SMARTECH.value,
            Params(
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )
    }

    /**
     * Tracks the E2C alert for the held order, if any, then shows the modal; the secondary handler
     * is empty.
     */
    override fun onE2CShowModal(paymentType: String, paymentDisplay: String, identifier: String) {
        (viewModel.widgetData.data as OrderDetailWidgetParam?)?.orderDetail?. let {
            viewModel.trackE2CAlertEvent(
                orderDetail = it
            )
        }

        showE2CModal(
            paymentType = paymentType,
            paymentDisplay = paymentDisplay,
            identifier = identifier,
            onSecondaryClicked = { }
        )
    }

    override fun onDismissAllModal() {
        dismissE2CModal()
        dismissE2CSuccessModal()
    }

    /**
     * Closes the E2C modal before showing the success modal, so only one is on screen.
     */
    override fun onE2CSuccessShowModal(paymentDisplay: String) {
        dismissE2CModal()
        showE2CSuccessModal(
            paymentDisplay = paymentDisplay
        )
    }

    override fun onE2CLoading(isLoading: Boolean) {
    }

    override fun onActionToTNCPromoClick(value: String?) {
        value ?: return
    }

    /**
     * Sends only the GA share event.
     */
    private fun shareLiveTrackingEvent(liveTrackingUrl: String) {
        trackingEventHelper.ezPayShareLiveTrackingEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            Params(
                event = TrackerEventType.GA_EZPAY_SHARE_LIVE_TRACKING.value
            )
        )
    }

    /**
     * Sends the GA complete order screen event; handleWidgetData calls it once, for finished easy
     * ride orders.
     */
    private fun viewCompleteOrderEvent() {
        trackingEventHelper.ezPayCompleteOrderScreenEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            Params(
                event = TrackerEventType.GA_EZPAY_COMPLETE_ORDER.value
            )
        )
    }

    /**
     * Requests POST_NOTIFICATIONS alone. A denial and a rationale case are handled the same way,
     * and onGranted runs only when the permission is granted.
     */
    private fun checkNotificationPermission(
        snackBarOnly: Boolean,
        onGranted: () -> Unit
    ) {
        runPermissionRequest(listOf(PermissionEnum.POST_NOTIFICATIONS)
            .map { it.permission }
            .toTypedArray(),
            onDenied = { denied ->
                checkNotificationPermissionDenied(denied, snackBarOnly)
            },
            onRational ={ denied ->
                checkNotificationPermissionDenied(denied, snackBarOnly)
            }
        ) {
            onGranted.invoke()
        }
    }

    /**
     * Stops at the first notification entry. If snackBarOnly, the value passed in at call time, is
     * true, a snackbar is shown. Otherwise the rationale modal opens, and closing it makes later
     * checks use only the snackbar.
     */
    private fun checkNotificationPermissionDenied(
        denied: Array<out String>,
        snackBarOnly: Boolean
    ) {
        for (element in denied) {
            when (element) {
                PermissionEnum.POST_NOTIFICATIONS.permission -> {
                    if (snackBarOnly) {
                        showWarningSnackbar(R.string.permission_warning_notification)
                        return
                    } else {
                        showPermissionRationaleModal(
                            pagePermission = listOf(PermissionEnum.POST_NOTIFICATIONS),
                            onCloseDialog = {
                                isSnackBarOnly = true
                                showWarningSnackbar(R.string.permission_warning_notification)
                            },
                            onSecondaryClick = {
                                //to be handle if needed
                            }
                        )
                        return
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * App language falls back to "en"; "in" and "id" both map to "id", and any other value maps to
     * "en".
     */
    private fun Context.getLanguageInfoOutlet(): String {
        return when (val language = LocaleHelper.retrieveAppLanguage(this, "en")) {
            "in", "id" -> "id"
            else-> "en"
        }
    }

    /**
     * Does nothing when no map fragment is attached.
     */
    fun createInfoOutletMarker(orderDetail: OrderDetail, infoOutletLink: String?) {
        getMapFragment()?.infoOutletMarker(
            orderDetail = orderDetail,
            infoOutletLink = infoOutletLink
        )
    }

    /**
     * Tracks the click, then opens the link in a web view dialog that reports each page load's
     * status and URL.
     */
    private fun actionToInfoOutlet(link: String) {
        viewModel.trackInfoOutletClickedEvent()

        showDialogWidget(
            fragment = WebViewInfoOutletFragment.newInstance(
                param = WebViewInfoOutletParam(
                    title = getString(R.string.info_outlet_webview_title),
                    dismissButtonRes = R.drawable.ic_close_button_gray,
                    url = link,
                ).apply {
                    onLoadWebResponse = { statusWeb, reqUrl ->
                        viewModel.trackInfoOutletWebPageStatusEventEvent(statusWeb, reqUrl)
                    }
                }
            )
        )
    }

    /**
     * Nothing happens while the dialog is still added. If there is no overlay, nothing is shown
     * and the view model is not told a popup was shown. onDismissed clears the reference so the
     * dialog can be shown again.
     */
    fun showTripUpgradedDialog() {
        tripUpgradedDialog?.run {
            if (isAdded) return
        }
        val popupOverlay = viewModel.tripUpgradePopupOverlay ?: return
        tripUpgradedDialog = showDialogWidget(
            fragment = TripUpgradedContentFragment.newInstance(
                overlay = popupOverlay,
                onConfirm = {
                }
            ),
            isCancelable = false,
            tag = "TripUpgradedDialog",
            styleRes = R.style.FullScreenDialogVerticalBackgroundDarkVertical,
            onDismissed = { tripUpgradedDialog = null }
        )
        // Sets tripUpgradedDialog and tells the view model the popup was shown.
        viewModel.onTripUpgradePopupShown()
    }

    companion object
}
