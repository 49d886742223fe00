/*
 * Renders an order's detail screen as a stack of child widgets and routes their user actions to
 * one host callback. onCreate must run first: it inflates the binding, adds it to this view and
 * records the top window inset. onBind then runs a fixed chain of bind steps; most return early
 * when the param has no orderDetail, and each sets a child's visibility from simple mode, order
 * state and viewModel checks before feeding it data. Several steps read visibility or state that
 * an earlier step set in the same pass, so the order of calls in onBind carries meaning. Child
 * widgets call back through the Action interfaces implemented here, and each callback forwards to
 * the BaseWidget action, which may be null.
 */
package com.zalnelin.bluebird.ui.widgets.orderdetail

import com.zalnelin.bluebird.utils.PaymentMethodUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.goldenbird.models.GoldenbirdEta
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.OrderDetailWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.widgets.AdsOnWidget
import com.zalnelin.bluebird.ui.widgets.BookingCodeInfoWidget
import com.zalnelin.bluebird.ui.widgets.FindingFleetWidget
import com.zalnelin.bluebird.ui.widgets.GetDriverWidget
import com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget
import com.zalnelin.bluebird.ui.widgets.LiveTrackingWidget
import com.zalnelin.bluebird.ui.widgets.PaymentRefreshWidget
import com.zalnelin.bluebird.ui.widgets.TipWidget
import com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderAction
import com.zalnelin.bluebird.ui.widgets.rescheduleorderwidget.RescheduleOrderParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.constant.type.CancelOrderStatusEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.getWindowInsetProperties
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isFinished
import com.zalnelin.bluebird.utils.extension.isNoTaxi
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.isTrackingAvailable
import com.zalnelin.bluebird.utils.extension.orDash
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.setAllEnabled

/**
 * Implements each child widget's Action interface so children can be handed this instance through
 * setAction. The viewModel defaults to a fresh instance and supplies the visibility, title and
 * time rules.
 */
class OrderDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val viewModel: OrderDetailWidgetViewModel = OrderDetailWidgetViewModel()
) : BaseWidget<OrderDetailWidget, WidgetData<OrderDetailWidgetParam>, OrderDetailWidgetAction>(context, attrs),
    GetDriverWidget.Action,
    TipWidget.Action,
    LiveTrackingWidget.Action,
    BookingCodeInfoWidget.Action,
    AdsOnWidget.Action,
    RescheduleOrderAction,
    HandlingFeeWidget.Action,
    FindingFleetWidget.Action {

    /**
     * Assigned in onCreate; calling any bind method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderDetailWidgetBinding

    /**
     * Top inset reported by the window-inset callback in onCreate. It stays 0 until that callback
     * fires, and only full mode uses it as top padding.
     */
    var statusBarHeight: Int = 0

    override fun onCreate(
        layoutInflater: LayoutInflater
    ) {
        // Inflated with attachToParent false, so the root is attached by the explicit addView
        // below.
        binding = OrderDetailWidgetBinding.inflate(layoutInflater, this, false)
        binding.root.getWindowInsetProperties { top, _ ->
            statusBarHeight = top
        }
        addView(binding.root)
    }

    override fun onBind(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ): OrderDetailWidget {
        with(binding.root) {
            // Only full mode leaves room for the status bar. For example, with statusBarHeight 63
            // the root gets top padding 63 in full mode and 0 in simple mode; the other three
            // paddings keep their current values.
            val baseWidgetTopPadding = if (widgetData.data.isSimpleMode) 0 else statusBarHeight
            setPadding(paddingLeft, baseWidgetTopPadding, paddingRight, paddingBottom)
        }
        bindShimmer(widgetData)
        bindToolBarWidget(widgetData)
        bindFindingFleetWidget(widgetData)
        bindGetDriverWidget(widgetData)
        bindDriverInformationOrderWidget(widgetData)
        bindOrderDetailRatingWidget(widgetData)
        // The tip step must run before payment refresh, which reads tipWidget visibility, and
        // before payment order, which reads the selected tip.
        bindTipWidget(widgetData)
        bindPaymentRefreshWidget(widgetData)
        bindEZPointWidget(widgetData)
        bindAdsOn(widgetData)
        bindOrderTrackWidget(widgetData)
        bindDeliveryOrderTrackWidget(widgetData)
        bindScheduleWidget(widgetData)
        // Runs before bindHandlingFee, which shows the handling fee only when this widget ended up
        // hidden.
        bindPaymentOrderWidget(widgetData)
        bindAdditionalCostWidget(widgetData)
        bindLiveTrackingWidget(widgetData)
        bindTripPurposeWidget(widgetData)
        bindSOIDWidget(widgetData)
        bindCancelWidget(widgetData)
        bindNotesForGBDaily(widgetData)
        bindCompleteButtonWidget(widgetData)
        bindBannerInfoWidget(widgetData)
        bindEstimatedMeteredBannerInfoWidget(widgetData)
        bindBookingCodeWidget(widgetData)
        bindHandlingFee(widgetData)
        bindCarbonSavingsEmissionBannerInfoWidget(widgetData)
        bindPackageTypeDelivery(widgetData)
        bindCallAndChatDriverOnTrip(widgetData)
        bindRescheduleOrderWidget(widgetData)
        bindRescheduledInformation(widgetData)
        bindRentalAreaWidget(widgetData)

        // drag to hide visibility
        widgetData.data.orderDetail?.let { order ->
            val isGoldenBirdOnDemand = order.toServiceTypeBundle().isGoldenBirdOnDemand()
            // Matches this exact state only, unlike the grouped state checks elsewhere.
            val isLookingForDriver = order.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
            // A GoldenBird on-demand order still looking for a driver asks the user to pull to
            // refresh; every other order gets the drag-to-hide text.
            binding.tvDragToHide.text = if (isGoldenBirdOnDemand && isLookingForDriver) {
                binding.tvDragToHide.context.getString(R.string.order_detail_pull_to_refresh)
            } else {
                binding.tvDragToHide.context.getString(R.string.order_detail_drag_to_hide)
            }
            // The second argument is true only for a GoldenBird on-demand order still looking for
            // a driver whose isNewGB is not true; a null isNewGB counts as false.
            binding.tvDragToHide.isVisible = viewModel.isDragToHideWidgetVisible(
                widgetData,
                isGoldenBirdOnDemand && isLookingForDriver && !(order.isNewGB ?: false)
            )
            // In simple mode each bind scrolls the body back to the top.
            if (widgetData.data.isSimpleMode) {
                binding.scrollableBody.scrollTo(0, 0)
            }

            // Reads visibility that bindOrderTrackWidget and bindDeliveryOrderTrackWidget set
            // above, so these lines must stay after them. The first divider follows either track
            // and the second follows only the ride track.
            binding.dividerOrderDetail1.isVisible = binding.orderTrack.isVisible || binding.deliveryOrderTrack.isVisible
            binding.dividerOrderDetail2.isVisible = binding.orderTrack.isVisible

            // bind banner top information
            val mm30BeforePickup = order.getRequestTimeDate()?.let {
                viewModel.get30MinutesBeforePickupTime(it)
            }
            val descriptionBannerInfo = context.getString(R.string.order_detail_rent_will_end_soon_message)
            // Legacy daily rent shows a fixed bold message. Other orders embed the time the
            // viewModel derives from the request time.
            val bannerDescription = if (order.isRentDailyLegacy.orFalse()) {
                StringFormatUtils.setStringBold(
                    context,
                    R.string.rent_confirmation_banner_available_rent_location_goldenbird
                )
            } else {
                StringFormatUtils.setStringBoldWithData(
                    context,
                    R.string.rent_confirmation_banner_available_rent_location_with_time,
                    mm30BeforePickup ?: ""
                )
            }
            // The close button hides the banner only until the next onBind, because visibility is
            // recomputed from the viewModel on every bind.
            binding.bannerTopInfoWidget.bind(
                bannerDescription,
                icons = R.drawable.ic_info_banner
            ).closeButtonVisibility(true)
                .onCloseBanner {
                    binding.bannerTopInfoWidget.isVisible = false
                }
                .isVisible = viewModel.isBannerTaxiAvailabilityVisible(widgetData, order)
        }
        return this
    }

    private fun bindRescheduleOrderWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        with(widgetData.data) {
            // Covers rides that are not GoldenBird, not already rescheduled and not easy ride.
            // Each nullable check falls back to false through orFalse, so a missing orderDetail
            // gives false.
            val isRide = orderDetail?.isRide().orFalse() && !orderDetail?.isGoldenBird().orFalse() &&
                !orderDetail?.isRescheduled.orFalse() && !orderDetail?.isEasyRide().orFalse()
            val isLookingForDriver = orderDetail?.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
            val rescheduleOrderWidget = binding.rescheduleOrderWidget
            val eligible = eligibleReschedule
            // When eligibility is known, its flag and allowed duration go to the child with a
            // fixed false third value. Otherwise the child gets a default param.
            if (eligible != null) {
                rescheduleOrderWidget.onBind(
                    WidgetData(
                        isLoading = widgetData.isLoading,
                        data = RescheduleOrderParam(eligible.isEligible, eligible.allowedDuration, false)
                    )
                )
            } else {
                rescheduleOrderWidget.onBind(
                    WidgetData(
                        isLoading = widgetData.isLoading,
                        data = RescheduleOrderParam()
                    )
                )
            }
            // Shown only in full mode for a qualifying ride that is still looking for a driver.
            rescheduleOrderWidget.visibility = if (isSimpleMode || !isRide || !isLookingForDriver) View.GONE else View.VISIBLE
            rescheduleOrderWidget.setAction(this@OrderDetailWidget)
        }
    }

    private fun bindRescheduledInformation(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        with(widgetData.data) {
            val isRide = orderDetail?.isRide().orFalse() && !orderDetail?.isGoldenBird().orFalse() &&
                !orderDetail?.isEasyRide().orFalse()
            val isLookingForDriver = orderDetail?.orderState == OrderStateEnum.LOOKING_FOR_DRIVER
            binding.rescheduledOrderInformation.visibility = if (
                isSimpleMode.not() && orderDetail?.isRescheduled == true && isRide && isLookingForDriver
            ) View.VISIBLE else View.GONE
        }
    }

    /**
     * Public so the host can toggle loading alone. While loading, the shimmer runs and every child
     * is disabled; afterwards it stops, hides and re-enables the children.
     */
    fun bindShimmer(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        binding.loadingView.isVisible = widgetData.isLoading
        if (widgetData.isLoading) {
            binding.shimmer.showShimmer(true)
            binding.shimmer.setAllEnabled(false)
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
            binding.shimmer.setAllEnabled(true)
        }
    }

    private fun bindToolBarWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val toolbar = binding.toolbar
        // With no order the toolbar keeps whatever state it already had.
        val orderDetail = widgetData.data.orderDetail ?: return
        toolbar.isVisible = widgetData.data.isSimpleMode.not()
        toolbar.setTitle(toolbar.context.getString(viewModel.getToolbarTitle(orderDetail)))
        toolbar.setActionButtonEnable(true, viewModel.getToolbarIcon(widgetData))
        toolbar.setOptionButtonEnable(true, toolbar.context.getString(R.string.order_detail_fragment_toolbar_title_help), R.drawable.ic_24dp_help)
        // The listener captures this bind's orderDetail and is replaced on every bind.
        toolbar.setOptionButtonOnClickListener {
            // call the driver for a finished but unrated order still in time, otherwise ask for help
            if (DateUtils.getRelativeTime(orderDetail.endTime, orderDetail.callDriverTime) && orderDetail.isFinishedButNotRated()) {
                onPhoneClick(orderDetail)
            } else {
                action?.onNeedHelp()
            }
        }
        toolbar.setDivider(true)
        toolbar.setNavigationOnClickListener {
            action?.onToolbarBackClick(orderDetail)
        }
    }

    private fun bindFindingFleetWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        // The third Param value is the inverse of booking-code visibility, so the fleet widget
        // knows whether the booking code takes over.
        val order = widgetData.data.orderDetail ?: return
        val findingFleetWidget = binding.findingFleetWidget
        findingFleetWidget.onBind(
            WidgetData(
                isLoading = widgetData.isLoading,
                data = FindingFleetWidget.Param(
                    order,
                    widgetData.data.fromPage,
                    !viewModel.isBookingCodeWidgetVisible(widgetData.data.isSimpleMode, order)
                )
            )
        )

        // The fleet widget shows only in the finding-fleet, timeout and no-taxi states.
        val isOnDriverAssigned = order.orderState.isFindingFleet() || order.orderState.isTimeout() || order.orderState.isNoTaxi()

        findingFleetWidget.isVisible = isOnDriverAssigned
        findingFleetWidget.setInfoOutlet(order, viewModel.isBookingCodeWidgetVisible(widgetData.data.isSimpleMode, order), widgetData.data.isInfoOutletVisible)
        binding.findingFleetWidget.setAction(this)
    }

    private fun bindGetDriverWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val goldenbirdEta: GoldenbirdEta? = widgetData.data.goldenBirdEta
        val getDriverWidget = binding.getDriverWidget

        // Always bound as not loading, whatever widgetData.isLoading says.
        getDriverWidget.onBind(
            WidgetData(
                isLoading = false,
                data = GetDriverWidget.Param(
                    orderDetail,
                    goldenbirdEta,
                    widgetData.data.isSimpleMode
                )
            )
        )
        getDriverWidget.setAction(this)

        getDriverWidget.isVisible = viewModel.isGetDriverWidgetVisible(orderDetail)
        // The info outlet appears only in full mode, while the driver is on the way, with the
        // booking code hidden and the param's outlet flag set.
        getDriverWidget.infoOutletWidgetVisibility(!widgetData.data.isSimpleMode && orderDetail.orderState.isOnTheWay() && !viewModel.isBookingCodeWidgetVisible(widgetData.data.isSimpleMode, orderDetail) && widgetData.data.isInfoOutletVisible, orderDetail)

        // This call/chat row hides only for a non-easy-ride order that is on trip in simple mode.
        // For example, simple=true, onTrip=true, easyRide=false gives false. It is the exact
        // complement of callAndChatWidget in bindCallAndChatDriverOnTrip.
        getDriverWidget.callAndChatWidgetVisibility(!widgetData.data.isSimpleMode || !orderDetail.orderState.isOnTrip() || orderDetail.isEasyRide())
    }

    private fun bindCancelWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val btnCancel = binding.btnCancel
        btnCancel.isVisible = viewModel.isCancelWidgetVisible(widgetData.data.isSimpleMode, orderDetail)
        btnCancel.setOnClickListener {
            // A blank or null car number means no driver has been attached yet, so the cancel
            // reason status is chosen from that.
            if (orderDetail.carNumber.isNullOrBlank()) {
                // Finding Fleet
                action?.onCancelClick(orderDetail, CancelOrderStatusEnum.FINDING_FLEET.value)
            } else {
                // Get driver
                action?.onCancelClick(orderDetail, CancelOrderStatusEnum.GET_DRIVER.value)
            }
        }
        binding.tvNotesCancellation.text = context.getString(R.string.order_detail_text_helper_payment_non_cash_cc)
        // Reads btnCancel visibility set just above. The note shows only in full mode, with the
        // cancel button visible, for a GoldenBird airport order paid by a non-cash method.
        binding.tvNotesCancellation.isVisible =
            !PaymentMethodUtils.isCash(orderDetail.paymentMethod) &&
                !widgetData.data.isSimpleMode && orderDetail.isGoldenBirdAirport() &&
                orderDetail.isPaymentUseNonCash() && binding.btnCancel.isVisible
    }

    private fun bindHandlingFee(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // Shown only in full mode for finished orders whose payment order widget is hidden. That
        // visibility comes from bindPaymentOrderWidget, which runs earlier in onBind.
        binding.handlingFeeWidget.isVisible = !widgetData.data.isSimpleMode && orderDetail.orderState.isFinished() && !binding.paymentOrderWidget.isVisible
        binding.handlingFeeWidget.onBind(
            WidgetData(
                isLoading = widgetData.isLoading,
                data = HandlingFeeWidget.Param(
                    orderDetail
                )
            )
        )
        binding.handlingFeeWidget.setAction(this@OrderDetailWidget)
    }

    private fun bindPaymentRefreshWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        // Read before the null return, from the visibility bindTipWidget set earlier in this pass.
        val isTipVisible = binding.tipWidget.isVisible
        val isSimpleMode = widgetData.data.isSimpleMode
        val orderDetail = widgetData.data.orderDetail ?: return

        binding.paymentRefreshWidget.isVisible = viewModel.isRefreshWidgetVisible(isTipVisible, isSimpleMode, orderDetail)
        binding.paymentRefreshWidget.onBind(
            WidgetData(
                isLoading = false,
                data = PaymentRefreshWidget.Param(orderDetail)
            )
        )
        // This class does not implement PaymentRefreshWidget.Action, so an anonymous adapter
        // forwards the refresh tap to onRefreshClicked.
        binding.paymentRefreshWidget.setAction(
            object : PaymentRefreshWidget.Action {
                override fun onRefreshClicked() {
                    this@OrderDetailWidget.onRefreshClicked()
                }
            }
        )
    }

    private fun bindAdditionalCostWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // Shown only for finished rent orders whose total additional cost is not exactly 0.0.
        binding.additionalCostWidget.isVisible =
            orderDetail.orderState.isFinished() && orderDetail.getTotalAdditionalCost() != 0.0 &&
                orderDetail.getCategory() == CategoryEnum.RENT
        binding.additionalCostWidget.bind(orderDetail)
        binding.additionalCostWidget.setOnTapExtra {
            action?.onExtraFeeInfoModalShow()
        }
    }

    private fun bindBannerInfoWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val bannerInfoWidget = binding.bannerInfoWidget
        // GoldenBird on-demand orders get the reopen text. Other orders get the booking-code text,
        // in its info-outlet variant when the param flag is set.
        bannerInfoWidget.bind(
            if (orderDetail.isGoldenBirdOnDemand()) {
                R.string.order_detail_reopen_info_banner_description
            } else {
                if (widgetData.data.isInfoOutletVisible) {
                    R.string.booking_code_info_outlet_banner_desc
                } else {
                    R.string.booking_code_info_banner_desc
                }
            }
        )
        // Uses the same split as the text: the GoldenBird rule for on-demand orders, the
        // booking-code rule for the rest.
        bannerInfoWidget.isVisible = if (orderDetail.isGoldenBirdOnDemand()) {
            viewModel.isGoldenBirdBannerInfoWidgetVisible(widgetData.data.isSimpleMode, orderDetail)
        } else {
            viewModel.isBookingCodeWidgetVisible(widgetData.data.isSimpleMode, orderDetail)
        }
    }

    private fun bindBookingCodeWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val bookingCodeWidget = binding.bookingCodeWidget
        bookingCodeWidget.onBind(orderDetail)
        bookingCodeWidget.setAction(this)
        bookingCodeWidget.isVisible = viewModel.isBookingCodeWidgetVisible(widgetData.data.isSimpleMode, orderDetail)
        bookingCodeWidget.bindText(
            if (widgetData.data.isInfoOutletVisible) {
                R.string.booking_code_location_info_outlet_button
            } else {
                R.string.booking_code_location_button
            }
        )
    }

    private fun bindCarbonSavingsEmissionBannerInfoWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) = with(binding.carbonSavingsEmissionBannerInfoWidget) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        // The value is formatted even when null, but the next line hides the banner whenever the
        // emission is null or zero.
        bind(R.string.carbon_savings_emission_info, orderDetail.carbonEmission.toString())
        this.isVisible = !orderDetail.carbonEmission.isNullOrZero()
    }

    private fun bindDeliveryOrderTrackWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // Shown only for delivery orders in full mode.
        binding.deliveryOrderTrack.isVisible = widgetData.data.isSimpleMode.not() && orderDetail.getCategory() == CategoryEnum.DELIVERY
        binding.deliveryOrderTrack.onBind(WidgetData(data = orderDetail.toOrderTrackData()))
            .onClickTextButton {
                // The value supplied by the track widget's text button is passed on with the
                // order.
                action?.onOpenContactDetail(it, orderDetail)
            }
    }

    private fun bindDriverInformationOrderWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        binding.driverInformationOrderWidget.onBind(WidgetData(isLoading = false, data = orderDetail))
        // Shown for finished orders except legacy daily rent.
        binding.driverInformationOrderWidget.isVisible = orderDetail.orderState.isFinished() && !orderDetail.isRentDailyLegacy
    }

    private fun bindLiveTrackingWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val isSimpleMode = widgetData.data.isSimpleMode
        // Easy ride shows tracking in full mode, and in simple mode only once the passcode is
        // submitted correctly. Other orders need on-trip state and, for GoldenBird, takeIsNewGb.
        binding.liveTrackingWidget.isVisible = if (orderDetail.isEasyRide()) {
            (isSimpleMode && orderDetail.isPassCodeSubmittedCorrectly()) || !isSimpleMode
        } else {
            (isSimpleMode && orderDetail.orderState.isOnTrip() && orderDetail.takeIsNewGb()) ||
                (orderDetail.orderState.isOnTrip() && (!orderDetail.isGoldenBird() || orderDetail.takeIsNewGb()))
        }
        // Always bound as loading with an empty Param; this method supplies no tracking data
        // itself.
        binding.liveTrackingWidget.onBind(
            WidgetData(
                isLoading = true,
                data = LiveTrackingWidget.Param()
            )
        )
        binding.liveTrackingWidget.setAction(this@OrderDetailWidget)
    }

    private fun bindNotesForGBDaily(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) = with(binding.tvNotesGBDailyCancel) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        // The notice shows while a legacy daily rent order is not yet finished.
        isVisible = orderDetail.isRentDailyLegacy.orFalse() && !orderDetail.orderState.isFinished()
    }

    private fun bindOrderDetailRatingWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val isFinished = orderDetail.orderState.isFinished()
        binding.orderDetailRatingWidget.isVisible =
            isFinished && !widgetData.data.isSimpleMode &&
                !orderDetail.isRentDailyLegacy
        // Rating changes are forwarded only when the complete flag is set; plain star changes are
        // ignored here.
        binding.orderDetailRatingWidget.setOnRatingChangeListener { rating, secondRating, isCompleteClicked ->
            if (isCompleteClicked) {
                action?.onRatingClick(orderDetail, rating, secondRating)
            }
        }
    }

    private fun bindOrderTrackWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // The ride track hides in simple mode, for deliveries, which use their own track, and for
        // easy-ride or on-trip ride orders without a drop-off.
        binding.orderTrack.isVisible = (
            widgetData.data.isSimpleMode ||
                orderDetail.getCategory() == CategoryEnum.DELIVERY ||
                orderDetail.isEasyRideWithoutDropOff() ||
                orderDetail.isRideOnTripWithoutDropOff()
            ).not()
        binding.orderTrack.onBind(WidgetData(data = orderDetail.toOrderTrackData()))
    }

    private fun bindPackageTypeDelivery(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) = with(binding.tvPackageType) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        // The text is set even while the row is hidden, and a missing delivery info or packet type
        // gives an empty string.
        text = orderDetail.deliveryInformation?.packetType.orEmpty()
        // The row shows only for delivery orders in full mode.
        binding.lyPackageType.isVisible = (widgetData.data.isSimpleMode || orderDetail.getCategory() != CategoryEnum.DELIVERY).not()
    }

    private fun bindPaymentOrderWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val isSimpleMode = widgetData.data.isSimpleMode
        val order = orderDetail

        // Hidden when any clause holds. In simple mode that means: on trip, unless it is a
        // GoldenBird delivery; driver assigned, on the way or arrived; or any easy ride. In full
        // mode it means: a finished delivery, or a finished ride or easy ride with a nonzero
        // discount or extra cost. For example, a finished ride in full mode with discountValue
        // 5000.0 hides the widget, while one with both values at 0.0 shows it.
        binding.paymentOrderWidget.isVisible = (
            (isSimpleMode && order.orderState.isOnTrip() && order.takeProduct() != ProductEnum.GOLDENBIRD) ||
                (isSimpleMode && order.orderState.isOnTrip() && order.getCategory() != CategoryEnum.DELIVERY) ||
                (
                    isSimpleMode && (
                        order.orderState.isDriverAssigned() || order.orderState.isOnTheWay() ||
                            order.orderState.isDriverArrivedOrStandBy()
                        )
                    ) ||
                (isSimpleMode && order.isEasyRide()) ||
                (!isSimpleMode && order.orderState.isFinished() && order.getCategory() == CategoryEnum.DELIVERY) ||
                (
                    !isSimpleMode && order.orderState.isFinished() && order.isEasyRide() &&
                        (order.discountValue != 0.0 || order.extraCost != 0.0)
                    ) ||
                (
                    !isSimpleMode && order.orderState.isFinished() && order.isRide() &&
                        (order.discountValue != 0.0 || order.extraCost != 0.0)
                    )
            ).not()

        // Folds in the tip widget's selected tip, converted to Double, so the tip must already be
        // bound.
        binding.paymentOrderWidget.bind(
            orderDetail.toPaymentOrderData(binding.tipWidget.getSelectedTip().toDouble()),
            orderDetail.display?.detail?.payment
        )
        // For a non-scheduled ride still seeking a fleet, the fare price is hidden as soon as any
        // fleet entry carries non-empty price text.
        if (order.isRide() && !order.isScheduleOrder()) {
            val isOnDriverAssigned = order.orderState.isFindingFleet() || order.orderState.isTimeout() || order.orderState.isNoTaxi()
            val fleets = orderDetail.display?.detail?.fleets.orEmpty()
            if (isOnDriverAssigned && fleets.isNotEmpty()) {
                val isAlreadyGetRateInPrice = fleets.find { !it.price?.text.isNullOrEmpty() } != null
                if (isAlreadyGetRateInPrice) {
                    binding.paymentOrderWidget.setFarePriceVisible(false)
                }
            }
        }

        // Taps go to onE2CDetailClick on the host action.
        binding.paymentOrderWidget.onTapN2C {
            action?.onE2CDetailClick()
        }

        // Non-ride orders with a promotion code show a promo or subscription marker while finding
        // a fleet, timed out or trackable. isSubscription defaults to false.
        if ((orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isTimeout() || orderDetail.orderState.isTrackingAvailable()) &&
            !orderDetail.isRide() && !orderDetail.promotionCode.isNullOrEmpty()
        ) {
            binding.paymentOrderWidget.isPromoOrSubsAppliedVisible(true)
            binding.paymentOrderWidget.setPromoOrSubsApplied(orderDetail.isSubscription.orFalse(), orderDetail.promotionCode.orEmpty())
        }
    }

    private fun bindRentalAreaWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // Shown only for rent orders in full mode.
        binding.rentalAreaWidget.isVisible = widgetData.data.isSimpleMode.not() && orderDetail.isRent()
        binding.rentalAreaWidget.bind(orderDetail)
    }

    private fun bindSOIDWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        binding.soidWidget.isVisible = viewModel.isSOIDWidgetVisible(widgetData.data.isSimpleMode, orderDetail)
        binding.tvSoid.text = orderDetail.displayOrderId
        // Copies the text currently shown in tvSoid, not a value captured at bind time.
        binding.icCopySoid.setOnClickListener {
            action?.onCopyText(binding.tvSoid.text.toString())
        }
    }

    private fun bindScheduleWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val isSimpleMode = widgetData.data.isSimpleMode
        // Negating the conjunction, the widget shows in full mode for a rent order that is not
        // finished, or for an ADVANCE order still finding a fleet. Simple mode always hides it.
        binding.timeScheduleWidget.isVisible = (
            (isSimpleMode || orderDetail.getCategory() != CategoryEnum.RENT || orderDetail.orderState.isFinished()) &&
                (isSimpleMode || orderDetail.orderType_2 != OrderTypeEnum.ADVANCE || !orderDetail.orderState.isFindingFleet())
            ).not()
        // With no request time, the schedule widget keeps whatever it was last bound with.
        orderDetail.getRequestTimeDate()?.let {
            binding.timeScheduleWidget.bind(
                it,
                viewModel.getRentEndTime(it, orderDetail),
                orderDetail.getCategory().value,
                orderDetail.isGoldenBirdOnDemand(),
                orderDetail.takeZone(),
                orderDetail
            )
        }
    }

    private fun bindTipWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // Visibility combines simple mode, the param's tip flag and the order, as decided by the
        // viewModel.
        binding.tipWidget.isVisible = viewModel.isTipWidgetVisible(widgetData.data.isSimpleMode, widgetData.data.isTipWidgetVisible, orderDetail)

        // The child is rebound with a default Param on every bind.
        binding.tipWidget.onBind(WidgetData(isLoading = false, data = TipWidget.Param()))
        binding.tipWidget.setAction(this@OrderDetailWidget)
    }

    private fun bindTripPurposeWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        binding.tripPurposeWidget.isVisible = widgetData.data.isSimpleMode.not() && !orderDetail.tripPurpose.isNullOrBlank()
        binding.tripPurposeWidgetValue.text = orderDetail.tripPurpose.orDash()
    }

    fun bindCallAndChatDriverOnTrip(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) = with(binding) {
        val orderDetail = widgetData.data.orderDetail ?: return@with
        val isVisible = if (!orderDetail.isEasyRide()) {
            widgetData.data.isSimpleMode.not() || !orderDetail.orderState.isOnTrip()
        } else {
            (orderDetail.isEasyRide() || widgetData.data.isSimpleMode)
        }

        callAndChatWidget.isVisible = !isVisible

        // Both buttons reuse this class's own callbacks, so they reach the host the same way as
        // the GetDriverWidget buttons.
        btnChat.setOnClickListener {
            onChatClick(orderDetail)
        }

        btnPhone.setOnClickListener {
            onPhoneClick(orderDetail)
        }
    }

    /**
     * Public entry for the host to push a rating and feedback back in. The tip and the complete
     * button are refreshed after the rating widget is updated.
     */
    fun setRatingValueAndFeedback(
        rating: Float,
        selectedFeedback: String,
        selectedFeedbackList: List<String> = listOf()
    ) {
        binding.orderDetailRatingWidget.setRatingValueAndFeedback(rating, selectedFeedback, selectedFeedbackList)
        updateTipAfterRating(rating)
        refreshCompleteButtonWidgetEnable()
    }

    private fun updateTipAfterRating(
        rating: Float
    ) {
        // A zero rating leaves the tip widget untouched.
        if (rating == 0f) return
        // Rebinds only the tip, using a default param with isTipWidgetVisible forced true, so
        // bindTipWidget's own orderDetail check decides whether anything changes.
        bindTipWidget(
            WidgetData(
                isLoading = false,
                data = OrderDetailWidgetParam().copy(isTipWidgetVisible = true)
            )
        )
    }

    /**
     * Updates only the stars and the complete-button state; tip and feedback are left as they are.
     */
    fun setRatingValue(rating: Float) {
        binding.orderDetailRatingWidget.setRatingValue(rating)
        refreshCompleteButtonWidgetEnable()
    }

    fun bindEZPointWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        // Simple mode returns before touching visibility, so the widget keeps its previous state.
        if (widgetData.data.isSimpleMode) return
        val orderDetail = widgetData.data.orderDetail ?: return

        val isFinished = orderDetail.orderState.isFinished()
        // Shown for finished orders whose points value is not null or zero. The text set below can
        // read "null" only while the widget is hidden.
        binding.ezPointHistoryWidget.isVisible = isFinished && !orderDetail.points?.points.isNullOrZero()
        binding.ezPointHistoryWidget.setEZPoint(orderDetail.points?.points.toString())
    }

    fun bindEstimatedMeteredBannerInfoWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        val info = orderDetail.display?.detail?.bannerInfo
        val estimatedMeteredBannerInfoWidget = binding.estimatedMeteredBannerInfoWidget
        // && binds tighter than ||, so the fallback runs when the info is null, or when both icon
        // and title are null or empty. A title alone is enough to skip it.
        if (info == null || info.icon.isNullOrEmpty() && info.title.isNullOrEmpty()) {
            estimatedMeteredBannerInfoWidget.bind(R.string.finding_fleet_info_banner_desc)
            estimatedMeteredBannerInfoWidget.isVisible = viewModel.isEstimatedMeteredWidgetVisible(orderDetail)
            return
        }

        estimatedMeteredBannerInfoWidget.bindInfo(info.title.orEmpty(), info.icon.orEmpty())
        // A server-provided banner shows only while finding a fleet or timed out, and never for
        // ADVANCE orders.
        val isShown = (
            (!orderDetail.orderState.isFindingFleet() && !orderDetail.orderState.isTimeout()) ||
                orderDetail.orderType_2 == OrderTypeEnum.ADVANCE
            ).not()
        estimatedMeteredBannerInfoWidget.isVisible = isShown
    }

    private fun bindAdsOn(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        // Ads show only in full mode, for an order that is not canceled or dropped off, and only
        // when the ads list is not empty. Every other path sets GONE.
        if (!widgetData.data.isSimpleMode) {
            val order = widgetData.data.orderDetail
            order?.let {
                if (it.orderState == OrderStateEnum.CANCELED || it.orderState == OrderStateEnum.DROP_OFF || it.orderState == OrderStateEnum.ECV_DROP_OFF) {
                    binding.adsOn.visibility = View.GONE
                } else {
                    widgetData.data.adsOnList.let { adsOnList ->
                        if (adsOnList.isEmpty()) {
                            binding.adsOn.visibility = View.GONE
                        } else {
                            binding.adsOn.visibility = View.VISIBLE
                            binding.adsOn.onBind(adsOnList)
                        }
                    }
                }
            } ?: run {
                binding.adsOn.visibility = View.GONE
            }
        } else {
            binding.adsOn.visibility = View.GONE
        }
        // The action is attached on every path, including when the ads row is hidden.
        binding.adsOn.setAction(this@OrderDetailWidget)
    }

    // an on-trip ride whose drop-off address is blank
    private fun OrderDetail.isRideOnTripWithoutDropOff(): Boolean {
        // A null drop-off address gives false; only a present but blank address counts.
        return orderState.isOnTrip() && isRide() && takeDropOffAddress()?.isBlank() == true
    }

    private fun bindCompleteButtonWidget(
        widgetData: WidgetData<OrderDetailWidgetParam>
    ) {
        val orderDetail = widgetData.data.orderDetail ?: return
        // Visibility comes from the viewModel, while the enabled state follows the rating widget.
        binding.btnCompleteOrderContainer.isVisible = viewModel.isButtonCompleteOrderVisible(orderDetail)
        refreshCompleteButtonWidgetEnable()
        binding.btnCompleteOrder.setOnClickListener {
            action?.onButtonCompleteOrderClick(orderDetail)
        }
        // keep the scrollable body clear of the complete button
        binding.btnCompleteOrderContainer.doOnLayout { container ->
            with(binding.scrollableBody) {
                // doOnLayout runs now if the container is already laid out, otherwise after its
                // next layout. The bottom padding equals the container height when it is visible
                // and 0 otherwise.
                setPadding(paddingLeft, paddingTop, paddingRight, if (container.isVisible) container.height else 0)
            }
        }
    }

    /**
     * The enabled state is copied from the rating widget's state. It is called after binding and
     * after each rating update, so it must be re-run whenever the rating widget changes.
     */
    fun refreshCompleteButtonWidgetEnable() {
        binding.btnCompleteOrder.isEnabled = binding.orderDetailRatingWidget.isCompleteButtonEnabled()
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

    /**
     * Serves an interface that names this callback differently from onInfoOutletClicked below;
     * both end in the same host call.
     */
    override fun onInfoOutletClick() {
        action?.onInfoOutletClicked()
    }

    override fun onCustomTip() {
        // Hands the host a reference to tipWidget.setCustomTip so a chosen custom tip can be
        // pushed back into the tip widget.
        action?.onCustomTipClick(binding.tipWidget::setCustomTip)
    }

    override fun onSelected(tip: Int) {
        action?.onTipSelected(tip)
    }

    /**
     * Not an override; it is reached through the anonymous adapter in bindPaymentRefreshWidget.
     */
    fun onRefreshClicked() {
        action?.onSwipeRefreshListener()
    }

    override fun onShareTrip() {
        action?.onShareTripClick()
    }

    override fun onSeeCounterClick(orderDetail: OrderDetail) {
        action?.onSeeCounterClick(orderDetail)
    }

    override fun onAdsOnDetail(nativeDisplays: List<NativeDisplayUnit>) {
        // Forwards only the first unit, so the list must hold at least one element.
        action?.onAdsOnDetail(nativeDisplays[0])
    }

    override fun onTapReschedule() {
        action?.onTapReschedule()
    }

    override fun onRefreshReschedule() {
        action?.onRefreshReschedule()
    }

    override fun onActionToTNCPromo(value: String) {
        action?.onActionToTNCPromoClick(value)
    }

    override fun setOnTapHandlingFee() {
        action?.onHandlingFeeInfoModalShow()
    }

    /**
     * Reaches the same host call as the additional cost widget's tap listener in
     * bindAdditionalCostWidget.
     */
    override fun setOnTapExtra() {
        action?.onExtraFeeInfoModalShow()
    }

    override fun setOnTapPlatformFee() {
        action?.onPlatformFeeInfoModalShow()
    }

    override fun onTextUpdated(title: String, description: String) {
        action?.onFindingFleetTextUpdated(title, description)
    }

    override fun onInfoOutletClicked() {
        action?.onInfoOutletClicked()
    }

    object WidgetBindingAdapter {
        @JvmStatic
        fun initialize(
            view: OrderDetailWidget,
            data: WidgetData<OrderDetailWidgetParam>?
        ) {
            if (data != null) {
                view.onBind(data)
            }
        }
    }
}
