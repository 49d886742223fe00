/*
 * Builds the order detail screen as one composite view. onCreate inflates the layout once, and
 * each onBind call passes a WidgetData of OrderDetailWidgetParam through a fixed sequence of bind
 * functions, one per child widget. Each of these sets its child's content and visibility from the
 * order state, the simple-mode flag and rules in OrderDetailWidgetViewModel. Some binders read
 * visibility or values that earlier binders set (tip widget, payment widget, the order tracks), so
 * the call order in onBind matters. The class implements the children's Action interfaces and
 * forwards their callbacks to its own action, and a few public methods let the host update rating,
 * tip, schedule area or scroll position between full binds.
 */
package com.zalnelin.bluebird.ui.widgets.orderdetail

import com.zalnelin.bluebird.utils.PaymentMethodUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.response.ScheduleAreaResponse
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.OrderDetailPageWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget
import com.zalnelin.bluebird.ui.widgets.AdsOnWidget
import com.zalnelin.bluebird.ui.widgets.DriverInformationOrderWidget
import com.zalnelin.bluebird.ui.widgets.FindingFleetWidget
import com.zalnelin.bluebird.ui.widgets.GetDriverWidget
import com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget
import com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget
import com.zalnelin.bluebird.ui.widgets.OrderDetailRatingWidgetListener
import com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget
import com.zalnelin.bluebird.ui.widgets.TipWidget
import com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderAction
import com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderParam
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CancelOrderStatusEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isNoTaxi
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.isTrackingAvailable
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setAllEnabled

/**
 * JvmOverloads gives the platform-style constructors used for layout inflation; those callers get
 * a fresh OrderDetailWidgetViewModel, which holds the visibility and text rules the binders query.
 */
class OrderDetailPageWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    val viewModel: OrderDetailWidgetViewModel = OrderDetailWidgetViewModel()
) : BaseWidget<OrderDetailPageWidget, WidgetData<OrderDetailWidgetParam>, OrderDetailWidgetAction>(context, attrs),
    GetDriverWidget.Action, TipWidget.Action, LiveTrackingWidget.Action, BookingCodeInfoWidget.Action, AdsOnWidget.Action, RescheduleOrderAction,
    HandlingFeeWidget.Action, DriverInformationOrderWidget.Action, FindingFleetWidget.Action {

    /**
     * Assigned in onCreate; every bind function reads it, so none of them may run before onCreate.
     */
    lateinit var binding: OrderDetailPageWidgetBinding

    override fun onCreate(inflater: LayoutInflater) {
        // Inflated without attaching and then added by hand, so the binding root becomes this
        // widget's only child view.
        binding = OrderDetailPageWidgetBinding.inflate(inflater, this, false).also {
            addView(it.root)
        }
    }

    /**
     * Every child is bound on each call, including while loading, so a binder that exits early on
     * a null orderDetail leaves its child as the previous bind left it.
     */
    override fun onBind(data: WidgetData<OrderDetailWidgetParam>) = apply {
        // Runs first so the shimmer and loading overlay reflect data.isLoading before any content
        // changes.
        bindShimmer(data)
        bindToolBarWidget(data)
        bindFindingFleetWidget(data)
        bindGetDriverWidget(data)
        bindDriverInformationOrderWidget(data)
        bindOrderDetailRatingWidget(data)
        // Must run before bindPaymentRefreshWidget and bindPaymentOrderWidget: the first reads
        // tipWidget visibility and the second reads the selected tip amount.
        bindTipWidget(data)
        bindPaymentRefreshWidget(data)
        bindAdsOn(data)
        bindOrderTrackWidget(data)
        bindDeliveryOrderTrackWidget(data)
        bindScheduleWidget(data)
        // Must run before bindHandlingFee, which is shown only when the payment widget ended up
        // hidden.
        bindPaymentOrderWidget(data)
        bindAdditionalCostWidget(data)
        bindLiveTrackingWidget(data)
        bindTripPurposeWidget(data)
        bindSOIDWidget(data)
        bindCancelWidget(data)
        bindNotesForGBDaily(data)
        bindCompleteButtonWidget(data)
        bindBannerInfoWidget(data)
        bindBookingCodeWidget(data)
        // bindSwipeRefresh also writes tvDragToHide; the block below runs later and overwrites
        // that text and visibility, so its values are the ones that remain.
        bindSwipeRefresh(data)
        bindHandlingFee(data)
        bindCarbonSavingsEmissionBannerInfoWidget(data)
        bindPackageTypeDelivery(data)
        bindRescheduleOrderWidget(data)
        bindRescheduledInformation(data)
        bindOrderTimeOutWidget(data)
        bindRentalAreaWidget(data)

        // Final pass that needs the results of the binders above; skipped entirely when there is
        // no order detail.
        data.data.orderDetail?.let { orderDetail ->
            val isGoldenbird = orderDetail.toServiceTypeBundle().isGoldenBirdOnDemand()
            val isLookingForDriver = orderDetail.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
            binding.tvDragToHide.apply {
                // Pull-to-refresh wording is used only for a GoldenBird on-demand order still
                // looking for a driver; every other case gets the drag-to-hide wording.
                text = if (isGoldenbird && isLookingForDriver) {
                    context.getString(R.string.order_detail_pull_to_refresh)
                } else {
                    context.getString(R.string.order_detail_drag_to_hide)
                }

                visibility = if (viewModel.isDragToHideWidgetVisible(data, isGoldenbird && isLookingForDriver)) View.VISIBLE else View.GONE
            }

            // Simple mode resets the scroll body to its top so the collapsed view starts at the
            // first item.
            if (data.data.isSimpleMode) binding.scrollableBody.scrollTo(0, 0)

            // Reads the visibility that bindOrderTrackWidget and bindDeliveryOrderTrackWidget just
            // set, so these dividers follow whichever track is shown; the second divider follows
            // only the ride track.
            val orderTrackVisible = binding.orderTrack.isVisible || binding.deliveryOrderTrack.isVisible
            binding.dividerOrderDetail1.isVisible = orderTrackVisible
            binding.dividerOrderDetail2.isVisible = binding.orderTrack.isVisible

            // Text for the time 30 minutes before pickup, computed by the view model; when the
            // order has no request time this falls back to an empty string.
            val before = orderDetail.getRequestTimeDate()?.let { viewModel.get30MinutesBeforePickupTime(it) }.orEmpty()
            // Legacy daily rent orders get a bold message without a time; other orders get the
            // message with that pickup-based time inserted.
            val message = if (orderDetail.isRentDailyLegacy.orFalse()) {
                StringFormatUtils.setStringBold(context, R.string.rent_confirmation_banner_available_rent_location_goldenbird)
            } else {
                StringFormatUtils.setStringBoldWithData(context, R.string.rent_confirmation_banner_available_rent_location_with_time, before)
            }
            // Tapping close only hides the banner view; the next onBind sets its visibility again
            // from isBannerTaxiAvailabilityVisible, so a closed banner can reappear.
            binding.bannerTopInfoWidget.bind(message, icons = R.drawable.ic_info_banner).closeButtonVisibility(true).onCloseBanner {
                binding.bannerTopInfoWidget.isVisible = false
            }.isVisible = viewModel.isBannerTaxiAvailabilityVisible(data, orderDetail)
        }
    }

    /**
     * Shows a retry panel for scheduled orders whose titleRetryOrder is not blank; the texts are
     * written even when the panel stays hidden.
     */
    fun bindOrderTimeOutWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail
        if (orderDetail != null) {
            binding.orderTimeOutWidget.isVisible = orderDetail.isScheduleOrder() && !orderDetail.titleRetryOrder.isNullOrBlank()
            binding.tvTimeOutTitle.text = orderDetail.titleRetryOrder
            binding.tvTimeOutSubtitle.text = orderDetail.descRetryOrder
        }
    }

    /**
     * Pull-to-refresh is enabled only when the order is a GoldenBird on-demand order looking for a
     * driver; in every other state the gesture does nothing.
     */
    fun bindSwipeRefresh(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = (data.data.orderDetail)
        if (orderDetail != null) {
            val isGoldenbird = orderDetail.toServiceTypeBundle().isGoldenBirdOnDemand()
            val isLookingForDriver = orderDetail.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
            binding.tvDragToHide.apply {
                text = context.getString(R.string.order_detail_pull_to_refresh)
                visibility = if (isGoldenbird && isLookingForDriver) View.VISIBLE else View.GONE
            }
            binding.swipeRefresh.apply {
                isEnabled = isGoldenbird && isLookingForDriver
                // The spinner is cleared at once, because the refresh itself is delegated to the
                // host through onSwipeRefreshListener and this widget gets no completion signal.
                setOnRefreshListener {
                    action?.onSwipeRefreshListener()
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * The reschedule control is for plain ride orders only. isRide is false for GoldenBird,
     * already rescheduled or easy-ride orders, and it is also false when the order is null because
     * every orFalse defaults to false.
     */
    fun bindRescheduleOrderWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val order = data.data.orderDetail
        val isRide = order?.isRide().orFalse() && !order?.isGoldenBird().orFalse() && !order?.isRescheduled.orFalse() && !order?.isEasyRide().orFalse()
        val isLookingForDriver = order?.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
        val isTimeout = order?.orderState.isTimeout()

        val dataEligibleReschedule = data.data.eligibleReschedule
        binding.rescheduleOrderWidget.apply {
            // Without eligibility data the child is bound with a default RescheduleOrderParam, so
            // it still gets the current loading flag.
            if (dataEligibleReschedule != null) {
                onBind(
                    WidgetData(
                        data.isLoading,
                        RescheduleOrderParam(dataEligibleReschedule.isEligible, dataEligibleReschedule.allowedDuration, false)
                    )
                )
            } else {
                onBind(WidgetData(data.isLoading, RescheduleOrderParam()))
            }
            // Shown only outside simple mode, for an eligible ride that is looking for a driver or
            // has timed out. For example, a ride in LOOKING_FOR_DRIVER shows it, but the same ride
            // after a driver is assigned hides it.
            isGone = data.data.isSimpleMode || (!isRide || (!isLookingForDriver && !isTimeout))
            setAction(this@OrderDetailPageWidget)
        }
    }

    /**
     * The counterpart of the reschedule control: shown for a ride that isRescheduled marks as
     * already rescheduled and that is still looking for a driver, outside simple mode.
     */
    fun bindRescheduledInformation(data: WidgetData<OrderDetailWidgetParam>) {
        val order = data.data.orderDetail
        val isRide = order?.isRide().orFalse() && !order?.isGoldenBird().orFalse() && !order?.isEasyRide().orFalse()
        val isLookingForDriver = order?.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
        binding.rescheduledOrderInformation.isVisible = !data.data.isSimpleMode && order?.isRescheduled.orFalse() && isRide && isLookingForDriver
    }

    /**
     * While loading, the shimmer runs and its children are disabled so the placeholder content
     * cannot be tapped; when loading ends the shimmer stops and the children are enabled again.
     */
    fun bindShimmer(data: WidgetData<OrderDetailWidgetParam>) {
        binding.loadingView.isVisible = data.isLoading
        if (data.isLoading) {
            binding.shimmer.showShimmer(true)
            binding.shimmer.setAllEnabled(false)
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
            binding.shimmer.setAllEnabled(true)
        }
    }

    /**
     * Exits before touching the toolbar when the order is null, so the toolbar keeps the title,
     * visibility and listeners of the last successful bind.
     */
    private fun bindToolBarWidget(data: WidgetData<OrderDetailWidgetParam>) {
        binding.toolbar.let { toolbar ->
            val orderDetail = data.data.orderDetail ?: return
            toolbar.isVisible = !data.data.isSimpleMode
            toolbar.setTitle(toolbar.context.getString(viewModel.getToolbarTitle(orderDetail)))
            toolbar.setActionButtonEnable(true, viewModel.getToolbarIcon(data))
            toolbar.setOptionButtonEnable(true, toolbar.context.getString(R.string.order_detail_fragment_toolbar_title_help), R.drawable.ic_24dp_help)
            toolbar.setOptionButtonOnClickListener { action?.onNeedHelp() }
            toolbar.setDivider(true)
            // The back listener captures this bind's orderDetail and passes it to the host on back
            // press.
            toolbar.setNavigationOnClickListener { action?.onToolbarBackClick(orderDetail) }
        }
    }

    /**
     * Bound for every order, but visible only while finding a fleet, timed out or with no taxi.
     */
    fun bindFindingFleetWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.findingFleetWidget.apply {
            onBind(
                WidgetData(
                    data.isLoading,
                    FindingFleetWidget.Param(
                        orderDetail,
                        data.data.fromPage,
                        !viewModel.isBookingCodeWidgetVisible(data.data.isSimpleMode, orderDetail) || orderDetail.isGoldenBirdAirport()
                    )
                )
            )
            isVisible = orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isTimeout() || orderDetail.orderState.isNoTaxi()
            // The info outlet depends on the same booking-code visibility rule that
            // bindBookingCodeWidget uses, so the two widgets stay consistent.
            setInfoOutlet(orderDetail, viewModel.isBookingCodeWidgetVisible(data.data.isSimpleMode, orderDetail), data.data.isInfoOutletVisible)
            setAction(this@OrderDetailPageWidget)
        }
    }

    /**
     * Does nothing for a null order, so the cancel button keeps the state and listener of the
     * previous bind.
     */
    fun bindCancelWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            binding.btnCancel.apply {
                isVisible = viewModel.isCancelWidgetVisible(data.data.isSimpleMode, this@run)
                setOnClickListener {
                    // The cancel reason code depends on whether a car number is already known:
                    // null or blank sends FINDING_FLEET, any other value sends GET_DRIVER.
                    if (carNumber.isNullOrBlank()) {
                        action?.onCancelClick(this@run, CancelOrderStatusEnum.FINDING_FLEET.value)
                    } else {
                        action?.onCancelClick(this@run, CancelOrderStatusEnum.GET_DRIVER.value)
                    }
                }
            }

            binding.tvNotesCancellation.apply {
                text = context.getString(R.string.order_detail_text_helper_payment_non_cash_cc)
                // The non-cash note appears only under the cancel button of a GoldenBird airport
                // order paid without cash outside simple mode, so it reads btnCancel visibility
                // that was set just above.
                isVisible = !PaymentMethodUtils.isCash(this@run.paymentMethod) && !data.data.isSimpleMode && this@run.isGoldenBirdAirport() && this@run.isPaymentUseNonCash() && binding.btnCancel.isVisible
            }
        }
    }

    /**
     * Shown for finished orders outside simple mode only when the payment widget is hidden; it
     * relies on bindPaymentOrderWidget having run earlier in onBind.
     */
    fun bindHandlingFee(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            binding.handlingFeeWidget.apply {
                isVisible = !data.data.isSimpleMode && this@run.orderState.isFinished() && !this@OrderDetailPageWidget.binding.paymentOrderWidget.isVisible
                onBind(WidgetData(isLoading = false, data = HandlingFeeWidget.Param(this@run)))
                setAction(this@OrderDetailPageWidget)
            }
        }
    }

    /**
     * Visibility is decided by the view model from the tip widget's current visibility, so
     * bindTipWidget has to run first.
     */
    fun bindPaymentRefreshWidget(data: WidgetData<OrderDetailWidgetParam>) {
        binding.paymentRefreshWidget.apply {
            val orderDetail = data.data.orderDetail ?: return
            val result = viewModel.isRefreshWidgetVisible(this@OrderDetailPageWidget.binding.tipWidget.isVisible, data.data.isSimpleMode, orderDetail)
            isVisible = result
            onBind(WidgetData(isLoading = false, data = PaymentRefreshWidget.Param(orderDetail)))
            // The anonymous action routes the refresh tap to onRefreshClicked, which asks the host
            // to refresh just as a swipe does.
            this@OrderDetailPageWidget.binding.paymentRefreshWidget.setAction(object : PaymentRefreshWidget.Action {
                override fun onRefreshClicked() {
                    this@OrderDetailPageWidget.onRefreshClicked()
                }
            })
        }
    }

    /**
     * The extra-cost widget is hidden here whatever the order holds; it is still bound and its
     * extra-fee tap is wired to the host.
     */
    fun bindAdditionalCostWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            binding.additionalCostWidget.isVisible = false
            binding.additionalCostWidget.bind(this)
            binding.additionalCostWidget.setOnTapExtra { action?.onExtraFeeInfoModalShow() }
        }
    }

    /**
     * Message priority: a GoldenBird on-demand order always gets the reopen text; otherwise the
     * info outlet flag picks the outlet variant, and anything else gets the default booking code
     * text.
     */
    fun bindBannerInfoWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.bannerInfoWidget.apply {
            bind(
                when {
                    orderDetail.isGoldenBirdOnDemand() -> {
                        R.string.order_detail_reopen_info_banner_description
                    }

                    data.data.isInfoOutletVisible -> {
                        R.string.booking_code_info_outlet_banner_desc
                    }

                    else -> {
                        R.string.booking_code_info_banner_desc
                    }
                }
            )
            // GoldenBird on-demand orders use their own visibility rule; every other order shares
            // the booking code widget's rule, so for those orders the banner and that widget
            // appear together.
            isVisible = when {
                orderDetail.isGoldenBirdOnDemand() -> viewModel.isGoldenBirdBannerInfoWidgetVisible(data.data.isSimpleMode, orderDetail)
                else -> viewModel.isBookingCodeWidgetVisible(data.data.isSimpleMode, orderDetail)
            }
        }
    }

    fun bindBookingCodeWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.bookingCodeWidget.apply {
            onBind(orderDetail)
            setAction(this@OrderDetailPageWidget)
            isVisible = viewModel.isBookingCodeWidgetVisible(data.data.isSimpleMode, orderDetail)
            // The button label switches to the info outlet wording when the param's outlet flag is
            // set.
            bindText(
                when {
                    data.data.isInfoOutletVisible -> {
                        R.string.booking_code_location_info_outlet_button
                    }

                    else -> {
                        R.string.booking_code_location_button
                    }
                }
            )
        }
    }

    fun bindCarbonSavingsEmissionBannerInfoWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.let { orderDetail ->
            binding.carbonSavingsEmissionBannerInfoWidget.apply {
                // The emission value is passed as its string form; for a null or zero value the
                // banner is still bound but hidden by the next line.
                bind(R.string.carbon_savings_emission_info, orderDetail.carbonEmission.toString())
                isVisible = orderDetail.carbonEmission.isNullOrZero().not()
            }
        }
    }

    /**
     * Shown only for delivery orders outside simple mode; bindOrderTrackWidget hides the ride
     * track for exactly those orders, so at most one of the two tracks appears.
     */
    fun bindDeliveryOrderTrackWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.deliveryOrderTrack.apply {
            isGone = data.data.isSimpleMode || orderDetail.getCategory() != CategoryEnum.DELIVERY
        }
        binding.deliveryOrderTrack.onBind(WidgetData(data = orderDetail.toOrderTrackData()))
            .onClickTextButton { isPickupPoint -> action?.onOpenContactDetail(isPickupPoint, orderDetail) }
    }

    fun bindDriverInformationOrderWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.driverInformationOrderWidget.apply {
            onBind(WidgetData(false, orderDetail))
            // Driver details are shown after the order finishes, except for legacy daily rent
            // orders.
            isVisible = orderDetail.orderState.isFinished() && !orderDetail.isRentDailyLegacy
            setAction(this@OrderDetailPageWidget)
        }
    }

    fun bindGetDriverWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        val goldenBirdEta = data.data.goldenBirdEta
        binding.getDriverWidget.apply {
            onBind(WidgetData(false, GetDriverWidget.Param(orderDetail, goldenBirdEta)))
            setAction(this@OrderDetailPageWidget)
            // Visibility is decided by the view model; the sub-rows below are configured every
            // time, whether or not the widget is shown.
            isVisible = viewModel.isGetDriverWidgetVisible(orderDetail)

            // The info outlet row is shown outside simple mode only while the driver is on the
            // way, the booking code widget is not shown, and the param flag is set.
            infoOutletWidgetVisibility(
                isVisible = !data.data.isSimpleMode &&
                        orderDetail.orderState.isOnTheWay() &&
                        !viewModel.isBookingCodeWidgetVisible(data.data.isSimpleMode, orderDetail) &&
                        data.data.isInfoOutletVisible,
                orderDetail = orderDetail
            )

            // Call and chat stay visible in every case except simple mode during a trip for an
            // order that is not an easy ride.
            callAndChatWidgetVisibility(
                isVisible = !data.data.isSimpleMode || !(orderDetail.orderState.isOnTrip()) || orderDetail.isEasyRide()
            )
        }
    }

    fun bindLiveTrackingWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            binding.liveTrackingWidget.apply {
                // Visible during a trip for any product except GOLDENBIRD in either mode, and for
                // easy-ride orders in simple mode whatever their state.
                isVisible = (data.data.isSimpleMode && this@run.orderState.isOnTrip() && this@run.takeProduct() != ProductEnum.GOLDENBIRD ||
                        data.data.isSimpleMode && this@run.isEasyRide() ||
                        !data.data.isSimpleMode && this@run.orderState.isOnTrip() && this@run.takeProduct() != ProductEnum.GOLDENBIRD)
            }

            binding.liveTrackingWidget.apply {
                // The child is always bound with a loading flag and an empty param; this widget
                // passes it no order data.
                onBind(WidgetData(true, LiveTrackingWidget.Param()))
                setAction(this@OrderDetailPageWidget)
            }
        }
    }

    fun bindNotesForGBDaily(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            // The daily rent cancellation note is shown for legacy daily rent orders until they
            // finish.
            binding.tvNotesGBDailyCancel.isVisible = this.isRentDailyLegacy.orFalse() && !this.orderState.isFinished()
        }
    }

    fun bindOrderDetailRatingWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        val isOrderFinished = orderDetail.orderState.isFinished()
        binding.orderDetailRatingWidget.apply {
            // The rating widget appears after the order finishes outside simple mode, except for
            // legacy daily rent orders.
            isVisible = isOrderFinished && !data.data.isSimpleMode && !orderDetail.isRentDailyLegacy
            setOnRatingChangeListener { oldRating, newRating, isTriggeredByUser ->
                if (isTriggeredByUser) {
                    this@OrderDetailPageWidget.setRatingValue(newRating)
                    this@OrderDetailPageWidget.action?.onRatingClick(orderDetail, oldRating, newRating)
                }
            }
        }
    }

    fun bindOrderTrackWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.orderTrack.apply {
            // The ride track is hidden in simple mode, for delivery orders, and for rides without
            // a drop-off, either an easy ride without one or a ride on trip with a blank drop-off
            // address.
            isGone = data.data.isSimpleMode ||
                    orderDetail.getCategory() == CategoryEnum.DELIVERY ||
                    orderDetail.isEasyRideWithoutDropOff() ||
                    isRideOnTripWithoutDropOff(orderDetail)
        }
        // The track is bound with the order's track data even when hidden, so it is already up to
        // date when it becomes visible.
        binding.orderTrack.onBind(WidgetData(data = orderDetail.toOrderTrackData()))
    }

    fun bindPackageTypeDelivery(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            // A missing delivery section or packet type shows an empty package label; the row
            // itself is visible only for delivery orders outside simple mode.
            binding.tvPackageType.text = this.deliveryInformation?.packetType ?: ""
            binding.lyPackageType.apply {
                isGone = data.data.isSimpleMode || this@run.getCategory() != CategoryEnum.DELIVERY
            }
        }
    }

    fun bindPaymentOrderWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        val isSimpleMode = data.data.isSimpleMode
        binding.paymentOrderWidget.apply {
            // Hidden when any exclusion rule matches; otherwise shown only for the listed ride/schedule cases
            val isParamVisible = !(isSimpleMode && orderDetail.orderState.isOnTrip() && orderDetail.takeProduct() != ProductEnum.GOLDENBIRD) &&
                    !(isSimpleMode && orderDetail.orderState.isOnTrip() && orderDetail.getCategory() != CategoryEnum.DELIVERY) &&
                    !(isSimpleMode && (orderDetail.orderState.isDriverAssigned() || orderDetail.orderState.isOnTheWay() || orderDetail.orderState.isDriverArrivedOrStandBy())) &&
                    !(isSimpleMode && orderDetail.isEasyRide()) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.getCategory() == CategoryEnum.DELIVERY) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.getCategory() == CategoryEnum.RENT) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.isEasyRide() && !(orderDetail.discountValue == 0.0 && orderDetail.extraCost == 0.0)) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.isRide() && !(orderDetail.discountValue == 0.0 && orderDetail.extraCost == 0.0)) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.isGoldenBird() && orderDetail.takeIsNewGb()) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.isRide()) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.isRide() && orderDetail.servicesFee != null) &&
                    !(!isSimpleMode && orderDetail.orderState.isFinished() && orderDetail.isRide() && !orderDetail.sustainabilityFund?.fee.isNullOrZero()) &&
                    ((!isSimpleMode && orderDetail.isRide() && orderDetail.isGoldenBirdAirportCounter()) ||
                            (!isSimpleMode && orderDetail.isRide() && orderDetail.isGoldenBirdAirport()) ||
                            (!isSimpleMode && orderDetail.isRide() && orderDetail.isGoldenBirdNonCash() && orderDetail.takeIsNewGb()) ||
                            (isSimpleMode || !orderDetail.isRide()) ||
                            (orderDetail.orderType_2 == OrderTypeEnum.ADVANCE && !orderDetail.isGoldenBird()))

            isVisible = isParamVisible

            // The displayed payment includes the tip currently selected in the tip widget, which
            // bindTipWidget has already bound in this pass.
            val param = orderDetail.toPaymentOrderData(this@OrderDetailPageWidget.binding.tipWidget.getSelectedTip().toDouble())
            val paymentIncentive = orderDetail.display?.detail?.payment
            bind(param, paymentIncentive)

            // For an on-demand ride still searching, timed out or without a taxi, the fare line is
            // hidden when at least one fleet has price text, since those fleets show their own
            // price.
            if (orderDetail.isRide() && !orderDetail.isScheduleOrder()) {
                if (orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isTimeout() || orderDetail.orderState.isNoTaxi()) {
                    val fleets = orderDetail.display?.detail?.fleets.orEmpty()
                    val hasPrice = fleets.any { !it.price?.text.isNullOrEmpty() }
                    if (fleets.isNullOrEmpty().not() && hasPrice) {
                        this@OrderDetailPageWidget.binding.paymentOrderWidget.setFarePriceVisible(false)
                    }
                }
            }

            this@OrderDetailPageWidget.binding.paymentOrderWidget.onTapN2C {
                this@OrderDetailPageWidget.action?.onE2CDetailClick()
            }

            // The promo or subscription row can show only while finding a fleet, timed out or
            // while tracking is available, and only when the order has a promotion code. In any
            // other state it is hidden, so no stale code remains from an earlier bind.
            if (orderDetail.orderState.isFindingFleet() ||
                orderDetail.orderState.isTimeout() ||
                orderDetail.orderState.isTrackingAvailable()
            ) {
                if (orderDetail.promotionCode.orEmpty().isNotEmpty()) {
                    this@OrderDetailPageWidget.binding.paymentOrderWidget.isPromoOrSubsAppliedVisible(true)
                    this@OrderDetailPageWidget.binding.paymentOrderWidget.setPromoOrSubsApplied(
                        isSubscription = orderDetail.isSubscription.orFalse(),
                        code = orderDetail.promotionCode.orEmpty()
                    )
                } else {
                    this@OrderDetailPageWidget.binding.paymentOrderWidget.isPromoOrSubsAppliedVisible(false)
                }
            } else {
                this@OrderDetailPageWidget.binding.paymentOrderWidget.isPromoOrSubsAppliedVisible(false)
            }
        }
    }

    fun bindRentalAreaWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            binding.rentalAreaWidget.apply {
                // The rental area widget is bound for every order but shown only for rent orders.
                isVisible = this@run.isRent()
            }
            binding.rentalAreaWidget.bind(this)
        }
    }

    fun bindSOIDWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.soidWidget.isVisible = viewModel.isSOIDWidgetVisible(data.data.isSimpleMode, orderDetail)
        binding.tvSoidLabel.text = context.getString(R.string.order_detail_order_id_label)
        binding.tvSoid.text = orderDetail.displayOrderId
        // Copies the text currently shown in the order id field, which is the displayOrderId from
        // the latest bind.
        binding.icCopySoid.setOnClickListener {
            action?.onCopyText(binding.tvSoid.text.toString())
        }
    }

    fun bindScheduleWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            val isGoldenBird = this.toServiceTypeBundle().isGoldenBirdOnDemand()
            binding.timeScheduleWidget.apply {
                // The schedule is visible only outside simple mode, in any of three cases: a rent
                // order not yet finished, a legacy daily rent order not yet finished, or an
                // ADVANCE order still finding a fleet or timed out. The three grouped terms are
                // the negations of those cases.
                isGone =
                    (data.data.isSimpleMode || this@run.getCategory() != CategoryEnum.RENT || this@run.orderState.isFinished()) &&
                            (data.data.isSimpleMode || !this@run.isRentDailyLegacy || this@run.orderState.isFinished()) &&
                            (data.data.isSimpleMode || this@run.orderType_2 != OrderTypeEnum.ADVANCE || (!this@run.orderState.isFindingFleet() && !this@run.orderState.isTimeout()))
            }
            // Without a request time the schedule widget keeps its previous content, even if the
            // visibility above says it is shown.
            this@run.getRequestTimeDate()?.let {
                binding.timeScheduleWidget.bind(
                    date = it,
                    rentEndTime = viewModel.getRentEndTime(it, this),
                    orderCategory = this@run.getCategory().value,
                    isGoldenOnDemand = isGoldenBird,
                    timezone = this@run.takeZone(),
                    order = this,
                    isGoldenBirdRentDaily = this@run.isRentDailyLegacy.orFalse()
                )
            }
        }
    }

    fun bindTipWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.tipWidget.apply {
            // Visibility also depends on the isTipWidgetVisible flag in the param, which the page
            // sets from its tip check.
            isVisible = viewModel.isTipWidgetVisible(data.data.isSimpleMode, data.data.isTipWidgetVisible, orderDetail)
            onBind(WidgetData(false, TipWidget.Param(orderDetail = orderDetail)))
            setAction(this@OrderDetailPageWidget)
        }
    }

    fun bindTripPurposeWidget(data: WidgetData<OrderDetailWidgetParam>) {
        data.data.orderDetail?.run {
            binding.tripPurposeWidget.apply {
                // The trip purpose row is visible only outside simple mode when the purpose is not
                // blank; the value text is set in either case.
                isVisible = !data.data.isSimpleMode && this@run.tripPurpose.orEmpty().isNotBlank()
            }
            binding.tripPurposeWidgetValue.text = this.tripPurpose.orDash()
        }
    }

    fun setInfoGBClicked(action: () -> Unit) {
        binding.findingFleetWidget.setInfoGBClicked(action)
    }

    fun setOrderDetailRatingWidgetListener(listener: OrderDetailRatingWidgetListener) {
        binding.orderDetailRatingWidget.setInterface(listener)
    }

    /**
     * The ads area is hidden in simple mode, for a null order, for CANCELED, DROP_OFF and
     * ECV_DROP_OFF states, and when the list is empty; only a non-empty list in any other state is
     * bound and shown.
     */
    fun bindAdsOn(data: WidgetData<OrderDetailWidgetParam>) {
        if (!data.data.isSimpleMode) {
            data.data.orderDetail?.run {
                when {
                    this@run.orderState != OrderStateEnum.CANCELED && this@run.orderState != OrderStateEnum.DROP_OFF && this@run.orderState != OrderStateEnum.ECV_DROP_OFF -> {
                        if (data.data.adsOnList.isEmpty()) {
                            binding.adsOn.isVisible = false
                        } else {
                            binding.adsOn.isVisible = true
                            binding.adsOn.onBind(data.data.adsOnList)
                        }
                    }

                    else -> {
                        binding.adsOn.isVisible = false
                    }
                }
            } ?: run {
                binding.adsOn.isVisible = false
            }
        } else {
            binding.adsOn.isVisible = false
        }
        // The action is attached on every bind, whatever the visibility outcome.
        binding.adsOn.setAction(this)
    }

    /**
     * A null drop-off address gives false through orFalse, so only an address that is present but
     * blank counts as missing here.
     */
    private fun isRideOnTripWithoutDropOff(data: OrderDetail): Boolean {
        return data.orderState.isOnTrip() && data.isRide() && data.takeDropOffAddress()?.isBlank().orFalse()
    }

    override fun onPhoneClick(orderDetail: OrderDetail) {
        action?.onPhoneClick(orderDetail)
    }

    override fun onChatClick(orderDetail: OrderDetail) {
        action?.onChatClick(orderDetail)
    }

    override fun onCarNumberClick(orderDetail: OrderDetail) {
        action?.onCarNumberClicked(orderDetail)
    }

    override fun onInfoOutletClick() {
        action?.onInfoOutletClicked()
    }

    override fun onCustomTip() {
        // Passes the tip widget's setCustomTip as a callback so the amount the host collects is
        // written back into the tip widget.
        action?.onCustomTipClick(binding.tipWidget::setCustomTip)
    }

    override fun onSelected(tip: Int) {
        action?.onTipSelected(tip)
    }

    /**
     * Shared by the payment refresh widget's action; it triggers the same host refresh as the
     * swipe gesture.
     */
    fun onRefreshClicked() {
        action?.onSwipeRefreshListener()
    }

    /**
     * The complete button is enabled when the rating widget allows completion, a tip has been
     * chosen, or the given order is a legacy daily rent order. With no order passed, only the
     * first two conditions count.
     */
    fun refreshCompleteButtonWidgetEnable(orderDetail: OrderDetail? = null) {
        binding.btnCompleteOrder.isEnabled = binding.orderDetailRatingWidget.isCompleteButtonEnabled() ||
                binding.tipWidget.isTipped() ||
                orderDetail?.isRentDailyLegacy.orFalse()
    }

    fun bindCompleteButtonWidget(data: WidgetData<OrderDetailWidgetParam>) {
        val orderDetail = data.data.orderDetail ?: return
        binding.btnCompleteOrderContainer.apply {
            // The click listener captures this bind's order, and the enabled state is recomputed
            // right after.
            this.isVisible = viewModel.isButtonCompleteOrderVisible(orderDetail)

            binding.btnCompleteOrder.setOnClickListener {
                action?.onButtonCompleteOrderClick(orderDetail)
            }
            refreshCompleteButtonWidgetEnable(orderDetail)

            // The scroll body gets bottom padding equal to the container's height so the last
            // content is not covered by the complete button. If the container has no valid size
            // yet, this waits for its next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                binding.scrollableBody.setPadding(
                    binding.scrollableBody.paddingLeft, binding.scrollableBody.paddingTop, binding.scrollableBody.paddingRight,
                    if (binding.btnCompleteOrderContainer.isVisible) binding.btnCompleteOrderContainer.height else 0
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int,
                        right: Int, bottom: Int, oldLeft: Int,
                        oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself on first use, so the padding is set once per
                        // bind and listeners do not pile up across repeated binds.
                        view?.removeOnLayoutChangeListener(this)
                        view?.run {
                            binding.scrollableBody.setPadding(
                                binding.scrollableBody.paddingLeft, binding.scrollableBody.paddingTop, binding.scrollableBody.paddingRight,
                                if (binding.btnCompleteOrderContainer.isVisible) height else 0
                            )
                        }
                    }
                })
            }
        }
    }

    override fun onShareTrip() {
        action?.onShareTripClick()
    }

    override fun onSeeCounterClick(orderDetail: OrderDetail) {
        action?.onSeeCounterClick(orderDetail)
    }

    override fun onAdsOnDetail(nativeDisplays: List<NativeDisplayUnit>) {
        // Only the first display unit of the tapped list is passed to the host.
        action?.onAdsOnDetail(nativeDisplays[0])
    }

    override fun onTapReschedule() {
        action?.onTapReschedule()
    }

    override fun onRefreshReschedule() {
        action?.onRefreshReschedule()
    }

    fun scrollToTipWidget() {
        val toY = binding.tipWidget.top
        // Scrolls to the tip widget's top offset minus 20dp, so a little space stays above it.
        binding.scrollableBody.smoothScrollTo(0, toY - context.dp2px(20f))
    }

    override fun onActionToTNCPromo(applyCode: String) {
        action?.onActionToTNCPromoClick(applyCode)
    }

    override fun setOnTapHandlingFee() {
        action?.onHandlingFeeInfoModalShow()
    }

    override fun setOnTapExtra() {
        action?.onExtraFeeInfoModalShow()
    }

    override fun setOnTapPlatformFee() {
        action?.onPlatformFeeInfoModalShow()
    }

    override fun onCallDriverClick(orderDetail: OrderDetail) {
        // A call tap from the driver information widget goes to the same host handler as the
        // get-driver widget's phone tap.
        action?.onPhoneClick(orderDetail)
    }

    override fun onTextUpdated(title: String, description: String) {
        action?.onFindingFleetTextUpdated(title, description)
    }

    override fun onInfoOutletClicked() {
        // Shares its host handler with onInfoOutletClick, so both children's outlet taps lead to
        // the same action.
        action?.onInfoOutletClicked()
    }

    /**
     * Forwards the schedule area to the rental area widget only when both the response and its
     * scheduleArea are non-null; otherwise the widget is left unchanged.
     */
    fun bindScheduleArea(it: ScheduleAreaResponse?, order: OrderDetail) {
        if (it != null) {
            val scheduleArea = it.scheduleArea
            if (scheduleArea != null) {
                binding.rentalAreaWidget.bindScheduleArea(scheduleArea, order)
            }
        }
    }

    /**
     * Restores rating and feedback on the rating widget, then offers the tip widget through
     * updateTipAfterRating.
     */
    fun setRatingValueAndFeedback(rating: Float, selectedFeedback: String, selectedFeedbackList: List<String> = emptyList()) {
        binding.orderDetailRatingWidget.setRatingValueAndFeedback(rating, selectedFeedback, selectedFeedbackList)
        updateTipAfterRating(rating)
    }

    fun updateTipAfterRating(rating: Float) {
        // A zero rating leaves the tip widget as it is.
        if (rating == 0.0f) {
            return
        }
        // Rebinds the tip widget from a default param copied with isTipWidgetVisible set to true,
        // not from the current page data.
        val data = WidgetData(false, OrderDetailWidgetParam().copy(isTipWidgetVisible = true))
        bindTipWidget(data)
    }

    fun setRatingValue(rating: Float) {
        binding.orderDetailRatingWidget.setRatingValue(rating)
    }

    /**
     * Static entry point for data binding layouts; a null data value leaves the view untouched,
     * and any other value goes through the full onBind.
     */
    object WidgetBindingAdapter {
        @JvmStatic
        fun initialize(view: OrderDetailPageWidget, data: WidgetData<OrderDetailWidgetParam>?) {
            data?.let(view::onBind)
        }
    }
}
