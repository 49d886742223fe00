/*
 * Acts on the order shown by the page widget. initObserver ties each view model live data to a
 * handler, mostly through Reference objects built with this fragment. initPage makes this fragment
 * the widget's action listener and starts the view model from the navigation param. The order the
 * handlers use is read from viewModel.widgetData at the moment of each call, so handlers that run
 * before data arrives return without acting. Multi-step flows chain sheets through their
 * callbacks: cancel fee then cancel page, and reschedule terms then picker then confirmation then
 * submit. Steps that change the order end by fetching it again.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.data.order.response.RetryOrderTextResponse
import com.zalnelin.bluebird.data.order.response.SubmitRescheduleResponse
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.OrderDetailFragmentBinding
import com.zalnelin.bluebird.domain.order.E2CUseCase
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeFragment
import com.zalnelin.bluebird.ui.pages.modalcancelationfee.ModalCancelationFeeParam
import com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationFragment
import com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation.ModalCancelOrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.pages.modalextrafeeinfo.ModalExtraFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipFragment
import com.zalnelin.bluebird.ui.pages.modaltip.ModalTipParam
import com.zalnelin.bluebird.ui.pages.ordertimeout.ModalImmediateOrderTimeout
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingFragment
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingParam
import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationFragment
import com.zalnelin.bluebird.ui.pages.rescheduleconfirmation.RescheduleConfirmationParam
import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerFragment
import com.zalnelin.bluebird.ui.pages.reschedulepicker.ReschedulePickerParam
import com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncFragment
import com.zalnelin.bluebird.ui.pages.rescheduletnc.RescheduleTncParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidgetListener
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetAction
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.RefreshOrderTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissE2CModal
import com.zalnelin.bluebird.utils.extension.dismissE2CSuccessModal
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.openModalCall
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCancelOrderModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showE2CModal
import com.zalnelin.bluebird.utils.extension.showE2CSuccessModal
import com.zalnelin.bluebird.utils.extension.showModalFailedTipping
import com.zalnelin.bluebird.utils.extension.showModalReopenOrder
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showWarningSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.ui.widgets.tripupgrade.TripUpgradedContentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The detail of one order: its state, driver, fare, rating, feedback and tip, and the actions on
 * it (cancel, reschedule, share, chat, call). [OrderDetailViewModel] loads the order and follows
 * its state; the page widget shows it through data binding and reports taps here.
 */
class OrderDetailFragment : BasePage(), OrderDetailWidgetAction, E2CUseCase.Action {

    val viewModel: OrderDetailViewModel by viewModel()
    private val args by navArgs<OrderDetailFragmentArgs>()
    lateinit var binding: OrderDetailFragmentBinding

    /**
     * Holds the shown trip-upgraded dialog so that a second request is ignored while it is added;
     * it is reset to null on dismiss.
     */
    private var tripUpgradedDialog: androidx.fragment.app.DialogFragment? = null

    /**
     * Read fresh from the latest widget data on every access; it is null until the view model has
     * published an order, and the handlers that use it do nothing until then.
     */
    private val orderDetail: OrderDetail?
        get() = viewModel.widgetData.data?.orderDetail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_detail_fragment, container, false)
        // Lets the layout's LiveData bindings follow the fragment; without a lifecycle owner the
        // bound values would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        val vm = viewModel
        // The fragment's tracking helper is handed to the view model before the observers whose
        // handlers track events are registered.
        vm.setTrackingEventHelper(trackingEventHelper)
        vm.genericErrorLiveData.observeNonNull(viewLifecycleOwner) { it?.let(HandleGenericErrorReference(this)) }
        vm.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, HandleLoadingWidgetReference(this))
        vm.chatRoomOrder.observeNonNull(viewLifecycleOwner, OpenChatPageReference(this))
        vm.snackBar.observeNonNull(viewLifecycleOwner, ShowSnackBarReference(this))
        // Widget data whose payload is not an OrderDetailWidgetParam is ignored.
        vm.widgetData.observe(viewLifecycleOwner) { data ->
            (data?.data as? OrderDetailWidgetParam)?.let(HandleWidgetDataReference(this))
        }
        vm.updateFeedbackLiveData.observeNonNull(viewLifecycleOwner, HandleSubmitFeedbackReference(this))
        vm.getCancellationFeeLiveData.observeNonNull(viewLifecycleOwner, HandleCancellationFeeReference(this))
        vm.getFileResourceLiveData.observeNonNull(viewLifecycleOwner, HandleGetFileResourceLiveDataReference(this))
        vm.getFileResourceRescheduleLiveData.observeNonNull(viewLifecycleOwner, HandleFileResourceRescheduleLiveDataReference(this))
        vm.failedTippingLiveData.observeNonNull(viewLifecycleOwner, HandleFailedTippingReference(this))
        // The tip check sets isOldTip first: the row shows under either rule, as on the history detail
        vm.isExtendedTippingLiveData.observe(viewLifecycleOwner) { vm.updateTipWidgetVisibility(it || vm.isOldTip.value == true) }
        vm.rescheduleConfirmInfoLiveData.observeNonNull(viewLifecycleOwner, HandleRescheduleConfirmInfoReference(this))
        vm.submitRescheduleOrderLiveData.observeNonNull(viewLifecycleOwner, HandleSubmitRescheduleOrderReference(this))
        vm.orderTimeOutTextLiveData.observeNonNull(viewLifecycleOwner, HandleOrderTimeOutReference(this))
        vm.cancelOrderConfirmationBottomSheet.observe(viewLifecycleOwner) {
            ShowCancelOrderConfirmationBottomSheetReference(this)(it)
        }
        // Opens the system share chooser with a plain-text message that embeds the trip URL.
        vm.shareTripUrlLiveData.observeNonNull(viewLifecycleOwner) { shareTrip ->
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, getString(R.string.live_tracking_share_trip_desc, shareTrip.url))
                type = "text/plain"
            }, getString(R.string.live_tracking_share_trip_title)))
        }
        vm.showReOpenOrderModal.observeAction(viewLifecycleOwner, ShowReopenModalReference(this))
        vm.showTripUpgradedModal.observeAction(viewLifecycleOwner, ShowTripUpgradedDialogReference(this))
        vm.showCancelOrderModal.observeAction(viewLifecycleOwner) {
            // Confirming asks for the cancellation fee, and handleCancellationFee then chooses
            // between the fee sheet and the cancel page; the secondary button does nothing.
            showCancelOrderModal(onPrimaryClicked = { vm.getCancellationFee() }, onSecondaryClicked = {})
        }
        // Goes straight to the cancel page, with no fee check; nothing happens while no order is
        // loaded.
        vm.showCancellationReasonModal.observeAction(viewLifecycleOwner) {
            orderDetail?.let { order ->
                findNavController().navigateSlideHorizontal(OrderDetailFragmentDirections.actionToCancelOrderFragment(order))
            }
        }
        vm.showRetryOrderModal.observeAction(viewLifecycleOwner) {
            // Closing the timeout sheet is tracked through onDismissDialog.
            showBottomSheetWidget(ModalImmediateOrderTimeout.newInstance(), onDismissDialog = { vm.trackFindingDriverClickCloseTimeout() })
        }
        // After a separate tip payment succeeds, the order is fetched again so the page shows it
        // with the tip.
        vm.onSuccessTippingLiveData.observeAction(viewLifecycleOwner) {
            showNeutralSnackbar(getString(R.string.pop_up_feedback_success_added))
            vm.getOrder()
        }
        binding.setViewModelBinding(vm)
    }

    override fun initPage() {
        super.initPage()
        binding.orderDetailWidget.setAction(this)
        viewModel.initPage(args.param)
    }

    fun handleWidgetData(param: OrderDetailWidgetParam) {
        // Runs on every widget update; without an order neither the E2C check nor the info outlet
        // lookup happens.
        val order = param.orderDetail ?: return
        // The E2C check reports back through the E2CUseCase.Action methods at the end of this
        // class.
        viewModel.checkE2C(order, this)
        // The info outlet is looked up once, for the pickup of the order.
        if (!viewModel.isInfoOutletProcessed) useContext { context ->
            viewModel.getInfoOutlet(
                order.pickupLatitude ?: 0.0,
                order.pickupLongitude ?: 0.0,
                order.serviceTypeId,
                LocaleHelper.retrieveAppLanguage(context, "in"),
                InfoOutletEnum.ORDER_DETAIL.type
            ) { url, errorCode ->
                viewModel.trackInfoOutletDisplayEvent(
                    order.pickupLatitude.toString(), order.pickupLongitude.toString(), url != null, errorCode
                )
            }
        }
    }

    /**
     * Every loading state from this page goes to the base handler with isCancellable set to false.
     */
    fun handleLoadingWidget(isLoading: Boolean) {
        handleLoadingWidget(isLoading, isCancellable = false)
    }

    override fun handleGenericError(response: GenericErrorResponse) {
        super.handleGenericError(response)
    }

    /**
     * After a rating is saved: confirm it, check again whether a tip is offered, then fetch the
     * order again.
     */
    fun handleSubmitFeedback(orderDetail: OrderDetail) {
        showNeutralSnackbar(getString(R.string.pop_up_feedback_success_added))
        viewModel.checkTipping(orderDetail)
        viewModel.getOrder()
    }

    /**
     * The error body is not read; the failed-tipping sheet's callback only dismisses the bottom
     * sheet.
     */
    fun handleFailedTipping(response: GenericErrorResponse) {
        showModalFailedTipping { dismissBottomSheetWidget() }
    }

    /** A fee above zero is shown first; its button leads on to the cancel reasons. */
    fun handleCancellationFee(cancellationFee: CancellationFee) {
        val order = orderDetail ?: return
        // Example: a total fee of 0 skips the sheet and opens the cancel page at once, while any
        // positive total shows the fee sheet first.
        if (cancellationFee.takeTotalFee() > 0) {
            showBottomSheetWidget(
                ModalCancelationFeeFragment.newInstance(
                    ModalCancelationFeeParam(cancellationFee = cancellationFee).apply {
                        onButtonClicked = { toCancelOrder(order) }
                    }
                ), false, false, false
            )
        } else {
            toCancelOrder(order)
        }
    }

    /**
     * Shared end of the fee sheet's button, the zero-fee case and the confirmation sheet's button.
     */
    private fun toCancelOrder(order: OrderDetail) {
        findNavController().navigateSlideHorizontal(OrderDetailFragmentDirections.actionToCancelOrderFragment(order))
    }

    fun showCancelOrderConfirmationBottomSheet(param: MRDCancelOrderConfirmationBottomSheetParam?) {
        showBottomSheetWidget(
            ModalCancelOrderConfirmationFragment.newInstance(
                ModalCancelOrderConfirmationParam(pageParam = param).apply {
                    // The order is read when the button is tapped, so the latest loaded order is
                    // cancelled; if none is loaded the tap does nothing.
                    onButtonClicked = { orderDetail?.let(::toCancelOrder) }
                }
            )
        )
    }

    /**
     * Opens the returned file resource URL in the web view, titled as the airport terminal
     * location, with a close icon.
     */
    fun handleGetFileResourceLiveData(fileResourceResponse: FileResourceResponse) {
        findNavController().navigateSlideHorizontal(
            OrderDetailFragmentDirections.actionToWebViewFragment(
                title = getString(R.string.order_detail_airport_terminal_location),
                dismissButtonRes = R.drawable.ic_24dp_close,
                url = fileResourceResponse.url.toString()
            )
        )
    }

    /** The reschedule terms come first; agreeing opens the time picker. */
    fun handleFileResourceRescheduleLiveData(fileResourceResponse: FileResourceResponse) {
        showBottomSheetWidget(
            RescheduleTncFragment.newInstance(
                RescheduleTncParam(fileResourceResponse.url.toString()).apply {
                    // Agreeing to the terms opens the picker, which still needs a loaded order and
                    // a pickup coordinate before it shows.
                    onContinue = { showReschedulePicker() }
                }
            )
        )
    }

    private fun showReschedulePicker() {
        val order = orderDetail ?: return
        // Without a pickup coordinate the picker never opens, even after the terms were accepted.
        val coordinate = order.takePickupCoordinate() ?: return
        // The picker opens only once the view model has resolved the pickup point's timezone,
        // which the picker receives as validateTimezone.
        viewModel.validateTimeZone(coordinate) { timezone ->
            showBottomSheetWidget(
                ReschedulePickerFragment.newInstance(
                    ReschedulePickerParam(
                        serviceTypeDetail = order.serviceTypeDetail,
                        initialDate = order.getRequestTimeDate(),
                        setDateTo = order.getRequestTimeDate(),
                        isSchedule = true,
                        validateTimezone = timezone,
                        orderDetail = order,
                        coordinate = coordinate
                    ).apply {
                        // Picking a time tracks it, stores the date and zone in the view model,
                        // then asks for the confirmation info; handleRescheduleConfirmInfo later
                        // reads the stored date back.
                        onAction = { date, zone ->
                            viewModel.trackRideScheduleSetTime(order)
                            viewModel.updateSchedule(date, zone)
                            viewModel.getRescheduleConfirmInfo(order.takeOrderId(), order.takeProduct(), date)
                        }
                    }
                )
            )
        }
    }

    fun handleRescheduleConfirmInfo(info: RescheduleConfirmationInfoResponse) {
        val order = orderDetail ?: return
        // The date stored by the picker's onAction; if it is missing or not a Date, the
        // confirmation sheet is not shown.
        val date = viewModel.scheduleDate.value as? java.util.Date ?: return
        showBottomSheetWidget(
            RescheduleConfirmationFragment.newInstance(
                RescheduleConfirmationParam(
                    orderDetail = order,
                    date = date,
                    timeZone = "",
                    pickUpTime = info.pickUpTime,
                    isPriceChanged = info.isPriceChanged,
                    fixedFare = info.fixedFare,
                    estimatedHigh = info.estimatedHigh,
                    estimatedLow = info.estimatedLow,
                    isPromoValid = info.isPromoValid,
                    promoCode = info.promoCode,
                    localizeMessage = info.message
                ).apply {
                    // Confirming tracks the tap and submits the reschedule for the same order the
                    // sheet was built with.
                    onButtonReschedule = {
                        viewModel.trackRideContinueScheduleClicked(order)
                        viewModel.submitRescheduleOrder(order)
                    }
                }
            )
        )
    }

    /**
     * Last step of rescheduling: track success, show the server's message (empty text if there is
     * none) and reload the order.
     */
    fun handleSubmitRescheduleOrder(response: SubmitRescheduleResponse) {
        orderDetail?.let { viewModel.trackRideScheduleSuccess(it) }
        showNeutralSnackbar(response.message.orEmpty())
        viewModel.getOrder()
    }

    /**
     * The response text is not used; the same timeout sheet opens, with the same close tracking,
     * as for showRetryOrderModal.
     */
    fun handleOrderTimeOut(response: RetryOrderTextResponse) {
        showBottomSheetWidget(ModalImmediateOrderTimeout.newInstance(), onDismissDialog = { viewModel.trackFindingDriverClickCloseTimeout() })
    }

    fun showReopenModal() = showModalReopenOrder()

    fun showTripUpgradedDialog() {
        // A dialog that is still added blocks a second one, so repeated events show only one
        // dialog.
        if (tripUpgradedDialog?.isAdded == true) return
        // Without overlay data in the view model nothing is shown and the view model is not told.
        val popupOverlay = viewModel.tripUpgradePopupOverlay ?: return
        tripUpgradedDialog = showDialogWidget(
            TripUpgradedContentFragment.newInstance(popupOverlay) {},
            tag = "TripUpgradedDialog",
            onDismissed = { tripUpgradedDialog = null }
        )
        // Reached only when a new dialog was requested.
        viewModel.onTripUpgradePopupShown()
    }

    /** Leaves the order for a fresh main page on its home tab. */
    fun goToHome() {
        // Popping up to and including mainFragment removes the existing main page, so the new one
        // opened on the home tab replaces it instead of stacking on it.
        val options = NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
        findNavController().safeNavigate(
            OrderDetailFragmentDirections.actionToMainFragment(MainParam(navigation = NavigationEnum.HOME)),
            options
        )
    }

    // OrderDetailWidgetAction

    override fun onSwipeRefreshListener() = viewModel.getOrder(refreshType = RefreshOrderTypeEnum.REFRESH)

    override fun onToolbarBackClick(orderDetail: OrderDetail?) {
        orderDetail?.let { viewModel.trackCloseOrderClicked2Event(it) }
        // A page opened with a back stack goes back; one opened with hasBackStack false opens a
        // fresh home page instead.
        if (args.param.hasBackStack) BackReference(this)() else goToHome()
    }

    /**
     * The URL comes back through shareTripUrlLiveData, whose observer opens the share chooser.
     */
    override fun onShareTripClick() = viewModel.getShareTripUrl()

    override fun onInfoOutletClicked() {
        // The tap is tracked even when no link is known; the web view opens only while
        // infoOutletLink is set.
        viewModel.trackInfoOutletClickedEvent()
        viewModel.infoOutletLink?.let { link ->
            findNavController().navigateSlideHorizontal(
                OrderDetailFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.info_outlet_webview_title),
                    dismissButtonRes = R.drawable.ic_close_button_gray,
                    url = link
                )
            )
        }
    }

    override fun onCarNumberClicked(orderDetail: OrderDetail?) {
        // GOLDENBIRD orders get PLAT_NUMBER; every other product, and a null order, get
        // TAXI_NUMBER.
        val carNumberEnum = if (orderDetail?.takeProduct() == ProductEnum.GOLDENBIRD) CarNumberEnum.PLAT_NUMBER else CarNumberEnum.TAXI_NUMBER
        showBottomSheetWidget(ModalCarNumberFragment.newInstance(carNumberEnum))
    }

    override fun onAdsOnDetail(nativeDisplayUnit: NativeDisplayUnit?) {
        val unit = nativeDisplayUnit ?: return
        // The two trackers are independent: the native display click needs a campaign id, and the
        // ads-on click needs a URL and is sent even when the campaign id is empty.
        if (unit.campaignId.isNotEmpty()) viewModel.trackNativeDisplayClickedEvent(unit.campaignId)
        if (unit.url.isNotEmpty()) viewModel.trackAdsOnClickedEvent(unit.campaignId)
        if (unit.isUsingBrowser) {
            // When sendToBrowser gives no intent, nothing opens.
            viewModel.sendToBrowser(unit.urlID, unit.urlEN, unit.url)?.let(::startActivity)
        } else {
            // Otherwise the in-app marketing web view opens with the URL that getUrlAdsOn picks
            // from urlID, urlEN and url.
            findNavController().navigateSlideHorizontal(
                OrderDetailFragmentDirections.actionToWebViewMarketingFragment(
                    WebViewMarketingParam(
                        title = getString(R.string.promo),
                        fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                        dismissButtonRes = R.drawable.ic_action_back,
                        url = viewModel.getUrlAdsOn(unit.urlID, unit.urlEN, unit.url)
                    )
                )
            )
        }
    }

    override fun onFindingFleetTextUpdated(title: String?, subtitle: String?) {
        // Keeps the texts that the widget currently shows while a fleet is being found.
        viewModel.findingFleetTitle = title
        viewModel.findingFleetDescription = subtitle
    }

    /**
     * The order is read again first: a cancel goes on only while it is still finding a fleet or
     * timed out; otherwise the user is told the order moved on.
     */
    override fun onCancelClick(orderDetail: OrderDetail?, orderCanceledBy: String) {
        val order = orderDetail ?: return
        // The cancel tap is tracked only while a fleet is being found, and before the state check.
        if (order.orderState.isFindingFleet()) viewModel.trackFindingDriverCancelClickedEvent(order)
        viewModel.checkOrderStateHasChanged(
            onChanged = { showWarningSnackbar(R.string.order_detail_order_state_has_changed) },
            onNothing = { viewModel.getOrder(refreshType = RefreshOrderTypeEnum.CANCEL) },
            isCancel = true
        )
    }


    override fun onPhoneClick(orderDetail: OrderDetail?) {
        // A null order opens nothing.
        orderDetail?.let { openModalCall(order = it) }
    }

    override fun onOpenContactDetail(show: Boolean, orderDetail: OrderDetail?) {
        // show becomes fromSender for the photo detail; a null order passes null delivery
        // information.
        findNavController().navigateSlideHorizontal(
            OrderDetailFragmentDirections.actionToModalPhotoDetail(
                ModalPhotoDetailParam(deliveryInformation = orderDetail?.deliveryInformation, fromSender = show)
            )
        )
    }

    /** The rating touched opens the feedback pop-up; its answer is kept and sent with the order. */
    override fun onRatingClick(orderDetail: OrderDetail?, oldRating: Float, newRating: Float) {
        val order = orderDetail ?: return
        val param = PopupRatingParam(newRating, false, order).apply {
            // The fourth result value is ignored. The rating is stored first, then the widget
            // shows the score and the chosen chips, then the chip listener is set up, and last the
            // feedback is sent for the order.
            onResult = { stars, feedback, otherFeedback, _, selectedList ->
                viewModel.updateRatingResult(stars, feedback, otherFeedback) { score, userFeedback, _ ->
                    binding.orderDetailWidget.setRatingValueAndFeedback(
                        score, userFeedback, selectedList.map { it.toString() }
                    )
                }
                listenToFeedback(selectedList.map { it.toString() })
                viewModel.updateFeedbackRating(order)
            }
        }
        showBottomSheetWidget(PopupRatingFragment.newInstance(param), false)
    }

    /**
     * Complete order follows the pop-up's answer and the page's feedback [chips] (that answer): the ones selected
     * become the rating's feedback; the last one opens the typed "other" feedback, as the pop-up's own does.
     */
    private fun listenToFeedback(chips: List<String>) {
        // The rating widget inside the page widget; its rating, selected feedback and other text
        // are read again on each change.
        val widget = binding.orderDetailWidget.binding.orderDetailRatingWidget
        // Every change stores the whole rating again from the widget, joining the selected
        // feedback with commas, and rechecks whether the complete button is enabled.
        val onChanged = {
            viewModel.updateRatingResult(widget.getRating(), widget.getSelectedFeedback().joinToString(","), widget.otherFeedback) { _, _, _ -> }
            binding.orderDetailWidget.refreshCompleteButtonWidgetEnable(orderDetail)
        }
        // Checked once at once, before any chip is touched.
        binding.orderDetailWidget.refreshCompleteButtonWidgetEnable(orderDetail)
        binding.orderDetailWidget.setOrderDetailRatingWidgetListener(object : OrderDetailRatingWidgetListener {
            // A chip tap stores the rating again from the widget.
            override fun onFeedbackClicked() = onChanged()

            override fun onOtherFeedbackClicked(index: Int, lastIndex: Int, value: String) {
                // If the current value equals the placeholder "other" label the input opens empty,
                // otherwise the earlier text is edited; maxCounterChar is 120.
                val param = ModalInputTextParam(
                    title = getString(R.string.pop_up_other_feedback_title),
                    value = if (value == getString(R.string.pop_up_feedback_and_rating_other)) "" else value,
                    buttonText = getString(R.string.pop_up_button_save_other_feedback),
                    maxCounterChar = 120,
                    hint = getString(R.string.pop_up_rating_hint)
                ).apply {
                    // Commas would break the joined feedback string
                    onResult = { widget.setOtherFeedback(it.trim().replace(",", " "), chips); onChanged() }
                    // Cancelling removes the other-feedback text from the chips and stores the
                    // rating again.
                    onCancel = { widget.removeOtherFeedback(chips); onChanged() }
                }
                ModalInputTextFragment.newInstance(param).also {
                    // Closing the sheet is forwarded to the input fragment's onCloseBottomSheet.
                    showBottomSheetWidget(fragment = it, isUseTop = false, onCloseDialog = { it.onCloseBottomSheet() })
                }
            }
        })
    }

    override fun onActionToTNCPromoClick(ctaUrl: String?) {
        // A null CTA URL opens nothing.
        ctaUrl?.let {
            findNavController().navigateSlideHorizontal(
                OrderDetailFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.promo),
                    dismissButtonRes = R.drawable.ic_action_back,
                    url = it
                )
            )
        }
    }

    override fun onTapReschedule() {
        orderDetail?.let { viewModel.trackRideScheduleClicked(it) }
        // The app language picks the terms file: "en" gives RESCHEDULE_TNC_EN, and any other
        // value, including the "in" fallback, gives RESCHEDULE_TNC_ID.
        useContext { context ->
            viewModel.getRescheduleOrderTnc(
                if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") FileResourceIdentifierEnum.RESCHEDULE_TNC_EN
                else FileResourceIdentifierEnum.RESCHEDULE_TNC_ID
            )
        }
    }

    override fun onRefreshReschedule() {
        // Asks again, by order id and product, whether the order may be rescheduled.
        orderDetail?.let { viewModel.checkEligibleReschedule(it.takeOrderId(), it.takeProduct()) }
    }

    override fun onE2CDetailClick() {
        // Opens the E2C sheet with the order's payment data; any missing payment field becomes an
        // empty string.
        orderDetail?.let { onE2CShowModal(it.paymentMethod.orEmpty(), it.paymentDisplayName.orEmpty(), it.paymentIdentifier.orEmpty()) }
    }

    override fun onChatClick(orderDetail: OrderDetail?) {
        orderDetail?.let { viewModel.getChatRoom(it) }
    }

    override fun onButtonCompleteOrderClick(orderDetail: OrderDetail?) {
        // Uses the same update call that the rating pop-up makes after its result.
        orderDetail?.let { viewModel.updateFeedbackRating(it) }
    }

    override fun onNeedHelp() {
        findNavController().navigateSlideHorizontal(
            OrderDetailFragmentDirections.actionToContactCenterFragment(ContactCenterParam())
        )
    }

    /** Under the old tip rule the tip goes with the rating; otherwise it is paid on its own. */
    override fun onTipSelected(tipAmount: Int) {
        val order = orderDetail ?: return
        // The tip is stored and the shown fare updated for every choice, zero included.
        viewModel.driverTip.value = tipAmount.toDouble()
        viewModel.updateFareWithTips()
        if (viewModel.isOldTip.value == true) return
        // Example: choosing 0 only resets the fare, while choosing any positive amount also
        // submits the tip for the order.
        if (tipAmount > 0) viewModel.submitTips(order)
    }

    override fun onCustomTipClick(onTipEntered: (Int) -> Unit) {
        val order = orderDetail ?: return
        // The amount entered in the tip sheet goes to the widget's callback, not straight to the
        // view model.
        showBottomSheetWidget(
            ModalTipFragment.newInstance(ModalTipParam(order.takeOrderId()).apply { onResult = onTipEntered }),
            false
        )
    }

    override fun onSeeCounterClick(orderDetail: OrderDetail?) {
        // Orders without an airport code open nothing.
        orderDetail?.airportCode?.let {
            viewModel.getGoldenBirdCounter(FileResourceIdentifierEnum.GOLDENBIRD_COUNTER, it)
        }
    }

    override fun onPlatformFeeInfoModalShow() {
        showBottomSheetWidget(ModalPlatformFeeInfoFragment.newInstance())
    }

    override fun onHandlingFeeInfoModalShow() {
        showBottomSheetWidget(ModalHandlingFeeInfoFragment.newInstance())
    }

    override fun onExtraFeeInfoModalShow() {
        showBottomSheetWidget(ModalExtraFeeInfoFragment.newInstance())
    }

    // E2CUseCase.Action

    override fun onE2CLoading(isLoading: Boolean) = Unit

    override fun onE2CShowModal(paymentType: String, paymentDisplay: String, identifier: String) {
        // Tracking needs an order, but the sheet opens even without one, with an empty callback.
        orderDetail?.let { viewModel.trackE2CAlertEvent(it) }
        showE2CModal(paymentType, paymentDisplay, identifier) {}
    }

    override fun onE2CSuccessShowModal(message: String) {
        // The payment sheet is dismissed before the success sheet opens, so the two are not
        // stacked.
        dismissE2CModal()
        orderDetail?.let { viewModel.trackE2CSuccessEvent(it) }
        showE2CSuccessModal(message)
    }

    override fun onDismissAllModal() {
        dismissE2CModal()
        dismissE2CSuccessModal()
    }

    override fun onReopen() {
        super.onReopen()
        // Each time the page is reopened the order is fetched again.
        viewModel.getOrder()
    }

    companion object
}
