/*
 * Runs the order confirmation screen for ride and rent orders. It renders the pending order held
 * by the PreOrder singleton into car, duration, payment, promo, schedule, banner and policy
 * widgets. It turns the order button into a chain of checks that ends in navigation to order
 * creation. Most work is a reaction to LiveData on OrderConfirmationViewModel: a new preorder
 * value passes through checkGoldenBirdECVRulesCoroutine before handlePreOrder redraws the screen,
 * and promo text and validation results bounce between handlePromoCode and
 * handlePromoCodeValidation. Bottom sheets, other screens and error results report back through
 * callbacks stored on param objects and through fragment result listeners. Those results then feed
 * view model updates that trigger the observers again.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.fee.result.GetOverTimeFeeResult
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.databinding.OrderConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCParam
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.confirmationpromo.ConfirmationPromoFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalinfogbrent.ModalInfoGbRentFragment
import com.zalnelin.bluebird.ui.pages.modalinfogbrent.ModalInfoGbRentFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeParam
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeFragment
import com.zalnelin.bluebird.ui.pages.modalrentfee.ModalRentFeeParam
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2Param
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerParam
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.checkNotificationPermission
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showFixPriceChangesModal
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderUseCC
import com.zalnelin.bluebird.utils.extension.showModalPromoOnlyForNonCash
import com.zalnelin.bluebird.utils.extension.showModalTimeZoneInfo
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showPreAuthCCFailed
import com.zalnelin.bluebird.utils.extension.showRestrictedByOutstandingModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableTodayForCorporateModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.showUnableScheduleOrderForCorporateModal
import com.zalnelin.bluebird.utils.extension.toFormat
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.extension.translate
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.useView
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps almost no order state of its own: apart from selectedPaymentMethod, everything shown is
 * read from PreOrder.get(), the view model's LiveData or args.param at the moment a method runs.
 * That is why rendering methods re-read PreOrder.get() many times instead of caching it, and a
 * change made elsewhere to the singleton shows up on the next redraw.
 */
class OrderConfirmationFragment : BasePage() {
    /**
     * Assigned inside onCreateView before the root view is returned; any access before that throws
     * UninitializedPropertyAccessException, since the property is lateinit.
     */
    lateinit var binding: OrderConfirmationFragmentBinding
    /**
     * Koin resolves the view model lazily on first access and scopes it to this fragment.
     */
    val viewModel by viewModel<OrderConfirmationViewModel>()
    /**
     * args.param is also used as mutable state: its fromPage is cleared by refreshFromPage and by
     * the delayed block in initPage, which changes later branches in handlePreOrder.
     */
    val args: OrderConfirmationFragmentArgs by navArgs()
    /**
     * Last method picked in the corporate payment list; the double-order modal in
     * handleGenericError reopens the list with this value preselected, and it stays null until a
     * pick is made.
     */
    private var selectedPaymentMethod: PaymentMethod? = null

    /**
     * Recomputed on every read. RIDE pages format the product name from the view model into the
     * ride button text, every other category gets the fixed rent text; both plain and animated
     * button text use it.
     */
    val textButtonOrder: String
        get() = when (args.param.category) {
            CategoryEnum.RIDE -> {
                getString(
                    R.string.ride_confirmation_order_button,
                    viewModel.getProductName(),
                )
            }
            else -> {
                getString(R.string.rent_confirmation_order_button)
            }
        }

    /**
     * Setting lifecycleOwner lets binding expressions in the layout observe LiveData; without it,
     * bound LiveData values would not refresh the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil
            .inflate<OrderConfirmationFragmentBinding>(inflater, R.layout.order_confirmation_fragment, container, false)
            .apply {
                binding = this
                lifecycleOwner = this@OrderConfirmationFragment
            }
            .root

    /**
     * Stops both the view animation on the order button and the view model side of the animation,
     * so neither keeps running against a view that is being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.btnOrder.animate().cancel()
        viewModel.stopAnimateButtonOrder()
    }

    /**
     * Picks one of three reactions; the cases are tested in order, so a response flagged as both
     * double-order and fix-price is handled as double-order only.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        useContext { context ->
            if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") response.localizedMessage?.en
            else response.localizedMessage?.id

            when {
                // The modal's action reopens the payment list with the last picked method. The
                // order button is disabled, and the method currently in PreOrder is stored as
                // maxOrderPaymentMethod in the view model.
                response.isMaxOrderPerPaymentOrDoubleCC -> {
                    val message = getString(R.string.modal_double_order_cc_description)
                    showModalDoubleOrderUseCC(message) {
                        actionToPaymentListFragment(selectedPaymentMethod)
                    }
                    binding.btnOrder.setEnable(false)
                    viewModel.maxOrderPaymentMethod.value = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                }

                // On confirming the modal, RIDE pages hand the error back under
                // GENERIC_ERROR_RESPONSE and then leave the screen. This fragment's own listener
                // for that key (set in handleFragmentResultListener) is cleared first, so the
                // result reaches the next listener instead of coming straight back here.
                response.isFixPriceChanges -> {
                    showFixPriceChangesModal {
                        if (args.param.category == CategoryEnum.RIDE) {
                            clearFragmentResultListener("GENERIC_ERROR_RESPONSE")
                            setFragmentResult(
                                "GENERIC_ERROR_RESPONSE",
                                bundleOf(
                                    "GENERIC_ERROR" to response,
                                ),
                            )
                        }
                        onBackPressed()
                    }
                }
                else -> {
                    // Daily rentals, as judged by RentDailyLegacyUtils.isRentalGBDaily on the
                    // current rentHour, replace the server error with a fixed daily-rent message;
                    // every other order falls back to BasePage's handling.
                    if (RentDailyLegacyUtils.isRentalGBDaily(PreOrder.get().rentHour)) {
                        showErrorSnackbar(
                            GenericErrorResponse(
                                message = getString(R.string.rent_confirmation_error_created_order_rent_daily),
                            ),
                        )
                    } else {
                        super.handleGenericError(response)
                    }
                }
            }
        }
    }

    /**
     * The tracking helper, promo reset and argument update are sent to the view model before any
     * observer is attached below, so the observers start from the state those calls leave behind.
     */
    override fun initObserver() {
        super.initObserver()
        binding.apply {
            viewModel.setTrackingEventHelper(trackingEventHelper)
            viewModel.clearPromoLiveData()
            viewModel.updateArgs()

            // observeAction handles these three as events: trip purpose modal, charging CC screen
            // and a full page refresh with result true.
            viewModel.showTripPurposeModal.observeAction(viewLifecycleOwner) { actionToTripPurposeModal() }
            viewModel.showChargingCCModal.observeAction(viewLifecycleOwner) { actionToChargingCC() }
            viewModel.refresh.observeAction(viewLifecycleOwner) { refreshPage(true) }
            viewModel.snackBar.observeNonNull(viewLifecycleOwner) { showSnackBar(it) }
            viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner) { handleGenericError(it) }
            viewModel.networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)
            // Loading changes both the payment widget shimmer and whether the form counts as
            // complete, so the order button's enabled state is recomputed here too.
            viewModel.isBottomInformationLoading.observe(
                viewLifecycleOwner,
                {
                    paymentOrderWidget.loadShimmer(it)
                    btnOrder.setEnable(viewModel.isFormComplete())
                },
            )
            // handlingOrderGBView runs for every value, including null, so the RIDE-only widgets
            // are reset when the preorder goes away. A non-null value enables or disables the
            // button and then goes through the ECV rules coroutine. That coroutine's callback
            // hands the possibly adjusted PreOrder to handlePreOrder.
            viewModel.preorder.observe(
                viewLifecycleOwner,
                { preOrder ->
                    handlingOrderGBView()
                    if (preOrder != null) {
                        btnOrder.setEnable(viewModel.isFormComplete())
                        // Launched in the fragment's lifecycleScope, so the rules check is
                        // cancelled when the fragment itself is destroyed.
                        lifecycleScope.launch {
                            viewModel.checkGoldenBirdECVRulesCoroutine(preOrder, { preOrderFinal ->
                                handlePreOrder(preOrderFinal)
                            }, args.param.category)
                        }
                    }
                },
            )
            // Validation results and the raw promo text are observed separately. handlePromoCode
            // asks for validation, and the answer arrives here for handlePromoCodeValidation.
            viewModel.promoCodeWithValidationLiveData.observe(
                viewLifecycleOwner,
                { handlePromoCodeValidation(it) },
            )
            viewModel.promoCodeLiveData.observe(
                viewLifecycleOwner,
                { handlePromoCode(it) },
            )
            viewModel.showUnavailableService.observeNonNull(viewLifecycleOwner) { showUnavailableService(it) }
            viewModel.animateButtonOrder.observeNonNull(
                viewLifecycleOwner,
            ) { animationOrderButton(it) }
            viewModel.checkingPromoValidation.observeAction(viewLifecycleOwner) { checkingPromoValidation() }
            // Only a true value refreshes the toast box; false is ignored.
            viewModel.checkToastBoxMessage.observe(
                viewLifecycleOwner,
                {
                    if (it) refreshToastBoxWidgetData()
                },
            )
            viewModel.overtimeFeeWidgetShimmer.observe(
                viewLifecycleOwner,
                { overtimeFeeWidgetShimmer(it) },
            )
            viewModel.displayOvertimeFeeWidget.observeNonNull(viewLifecycleOwner) { displayOvertimeFeeWidget(it) }
            viewModel.hideOvertimeFeeWidget.observeAction(viewLifecycleOwner) { hideOvertimeFeeWidget() }
            viewModel.snackbarShowingTypeLiveData.observeNonNull(viewLifecycleOwner) { handleShowingSnackbar(it) }
            // The outstanding-balance modal's action leads to the recharge outstanding payment
            // screen.
            viewModel.restrictedByOutstandingLiveData.observeNonNull(viewLifecycleOwner) {
                showRestrictedByOutstandingModal(it) {
                    actionToOutstandingPayment()
                }
            }
            setViewModelBinding(viewModel)
        }
    }

    /**
     * Shown when validateTimezone reports the time zone as not validated. The primary action
     * continues the same validation chain as validateButtonOrder's success path, but without
     * clearing fromPage; the secondary action just closes the sheet.
     */
    private fun handleModalTimezoneInfo() {
        showModalTimeZoneInfo(
            onPrimaryClicked = {
                viewModel.validateBeforeCreateOrder {
                    viewModel.validateRentFeeCreateOrder(
                        onSkip = { actionToValidatePromoBeforeOrder() },
                        onRentFeeShow = { handleGoldenBirdChangePrice() },
                    )
                }
            },
            onSecondaryClicked = { dismissBottomSheetWidget() },
        )
    }

    /**
     * Looks up an existing sheet by MODAL_RENT_FEE and shows a new one only when none is visible,
     * so repeated triggers do not stack sheets. The sheet shows goldenBirdFareValue, and its
     * onNext continues to promo validation and order creation.
     */
    fun handleGoldenBirdChangePrice() {
        val modalRentFeeFragment =
            childFragmentManager.findFragmentByTag(MODAL_RENT_FEE)
        if (modalRentFeeFragment?.isVisible.orFalse().not()) {
            val param = ModalRentFeeParam(viewModel.goldenBirdFareValue)
            param.onNext = { actionToValidatePromoBeforeOrder() }
            showBottomSheetWidget(
                ModalRentFeeFragment.newInstance(param),
                false,
                false,
                true,
                tag = MODAL_RENT_FEE,
            )
        }
    }

    /**
     * Redraws the whole summary from the given PreOrder. Several flags below are read from
     * PreOrder.get() instead of the parameter, so they reflect the singleton at the time of the
     * call.
     */
    fun handlePreOrder(preOrder: PreOrder) {
        useContext {
            binding.apply {
                carIcon.loadImage(
                    model = preOrder.serviceTypeBundle?.takeIcon().orEmpty(),
                    placeholder = preOrder.serviceTypeBundle?.getPlaceHolderIcon(),
                    error = null,
                )
                // Rental, airport transfer and on-demand types show only the bundle name in the
                // car type format; any other type shows the product display name followed by the
                // bundle name.
                tvCarType.text = when {
                    preOrder.serviceTypeBundle?.serviceType?.isRental() == true -> {
                        getString(
                            R.string.rent_confirmation_car_type,
                            preOrder.serviceTypeBundle?.name,
                        )
                    }
                    preOrder.serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer().orFalse() -> {
                        getString(
                            R.string.rent_confirmation_car_type,
                            preOrder.serviceTypeBundle?.name,
                        )
                    }
                    preOrder.serviceTypeBundle?.serviceType?.isGoldenBirdOnDemand() == true -> {
                        getString(
                            R.string.rent_confirmation_car_type,
                            preOrder.serviceTypeBundle?.name,
                        )
                    }
                    else -> {
                        getString(
                            R.string.rent_confirmation_car_service,
                            preOrder.serviceTypeBundle?.product?.displayName,
                            preOrder.serviceTypeBundle?.name,
                        )
                    }
                }
                // Airport transfer and non-cash on-demand orders show the localized service type
                // name. A rentHour of 1 to 12 shows hours, for example 8 gives the duration text
                // with "8". Anything else, including a null or zero rentHour (orZero gives 0),
                // uses the daily text with the value from getFormatterHourToDay.
                tvRentTime.text =
                    when {
                        preOrder.serviceTypeBundle?.isGoldenBirdAirportTransfer().orFalse() ||
                            preOrder.isGoldenBirdOnDemandNonCash().orFalse() -> {
                            preOrder.serviceTypeBundle?.serviceType?.let {
                                translate(it.nameId.orEmpty(), it.nameEn.orEmpty())
                            }.orEmpty()
                        }
                        preOrder.rentHour.orZero() in 1..12 -> getString(
                            R.string.rent_confirmation_duration,
                            preOrder.rentHour.toString(),
                        )
                        else -> getString(
                            R.string.rent_confirmation_duration_daily,
                            RentDailyLegacyUtils.getFormatterHourToDay(preOrder.rentHour).toString(),
                        )
                    }

                // The payment widget's data is built with a flag telling it whether this page is a
                // RIDE page.
                val data = preOrder.toPaymentOrderData(pageCategory == CategoryEnum.RIDE)
                paymentOrderWidget.bind(data)

                when (pageCategory) {
                    CategoryEnum.RENT -> {
                        // For RENT, a promo counts as applied only when it has a non-empty code
                        // and its validation says isValid.
                        val promotionCodeValidation =
                            preOrder.promotionCodeWithValidation?.takeIf {
                                it.promoUsed?.code.isNullOrEmpty().not() &&
                                    it.promotionCodeValidation?.isValid.orFalse()
                            }
                        paymentOrderWidget.apply {
                            isPromoOrSubsAppliedVisible(promotionCodeValidation != null)
                            if (promotionCodeValidation != null) {
                                // A promo is shown as a subscription when it carries any
                                // subscriptionOrderId, whatever its value.
                                setPromoOrSubsApplied(
                                    isSubscription = promotionCodeValidation.promoUsed?.subscriptionOrderId?.let { true }
                                        ?: false,
                                    code = promotionCodeValidation.promoUsed?.code.orEmpty(),
                                )
                                // Discount is fixedDiscount or 0. The base price is normalPrice
                                // when it is above 0, otherwise fixed; for example normalPrice 0
                                // and fixed 300000 give 300000, then orZero turns a missing fixed
                                // into 0.
                                val priceOnSchedulePickerDisc =
                                    preOrder.serviceTypeBundle?.fare?.fixedDiscount.orZero()
                                val priceOnSchedulePicker =
                                    preOrder.serviceTypeBundle?.fare?.normalPrice.takeIf { it.orZero() > 0 }
                                        ?: preOrder.serviceTypeBundle?.fare?.fixed
                                setPriceForRentalDiscount(
                                    priceOnSchedulePickerDisc,
                                    priceOnSchedulePicker.orZero(),
                                )
                            }
                        }
                    }
                    else -> {
                        when {
                            // Non-RENT pages decide by isEligibleToApply instead of isValid, and
                            // no discount price is set.
                            preOrder.promotionCodeWithValidation?.promoUsed?.code.isNullOrEmpty()
                                .not() && preOrder.promotionCodeWithValidation?.promoUsed?.isEligibleToApply.orFalse() -> {
                                paymentOrderWidget.isPromoOrSubsAppliedVisible(true)
                                paymentOrderWidget.setPromoOrSubsApplied(
                                    isSubscription = preOrder.promotionCodeWithValidation?.promoUsed?.subscriptionOrderId?.let { true }
                                        ?: false,
                                    code = preOrder.promotionCodeWithValidation?.promoUsed?.code.orEmpty(),
                                )
                            }
                            else -> {
                                paymentOrderWidget.isPromoOrSubsAppliedVisible(false)
                            }
                        }
                    }
                }

                val isCash = viewModel.paymentMethod.value?.isCash().orFalse()
                val isECV = viewModel.paymentMethod.value?.isECV().orFalse()
                val isCC = viewModel.paymentMethod.value?.isCC().orFalse()

                // The pickup and drop-off tracking widget is bound only when toOrderTrackData
                // returns a value.
                preOrder.toOrderTrackData(getLanguage())?.let {
                    orderCreatedLocation.onBind(
                        widgetData = WidgetData(
                            data = it,
                        ),
                    )
                }

                val currentPreOrder = PreOrder.get()
                val rentalGB = currentPreOrder.serviceTypeBundle?.serviceType?.isGoldenBirdRental().orFalse()
                val GBOnDemand = currentPreOrder.serviceTypeBundle?.serviceType?.isGoldenBirdOnDemand().orFalse()
                val blueBirdRental = currentPreOrder.serviceTypeBundle?.serviceType?.isBlueBirdRental().orFalse()

                // Checked in order, so a type that is both a GB rental and a Blue Bird rental gets
                // the GB text.
                val message = when {
                    rentalGB -> {
                        R.string.rent_confirmation_banner_available_rent_location_goldenbird
                    }
                    blueBirdRental -> {
                        R.string.rent_confirmation_banner_available_rent_location_bb_rent
                    }
                    else -> {
                        R.string.rent_confirmation_banner_available_rent_location
                    }
                }
                bannerTopInfoWidget.apply {
                    // Closing hides the banner, but the visibility line below sets it VISIBLE
                    // again for RENT pages on the next redraw.
                    bind(isWarningInfo = false, icons = R.drawable.ic_info_banner, messageId = message)
                        .closeButtonVisibility(true)
                        .onCloseBanner {
                            bannerTopInfoWidget.visibility = View.GONE
                        }
                }

                // && binds tighter than ||, so the policy banner shows when the order is a GB
                // rental paid by something other than cash, or when the page is RIDE and not
                // on-demand. For example, a RIDE page for an airport transfer shows it, whatever
                // the payment. Daily rentals hide it again a few lines below.
                bookingPolicyBanner.visibility = if (rentalGB && !isCash || args.param.category == CategoryEnum.RIDE && !GBOnDemand) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                bannerTopInfoWidget.visibility =
                    if (args.param.category == CategoryEnum.RENT) View.VISIBLE else View.GONE

                // The automatic schedule check runs for every redraw except a daily rental that
                // arrived from the rent fleet list; once fromPage is cleared, later redraws run it
                // as well.
                if (RentDailyLegacyUtils.isRentalGBDaily(preOrder.rentHour.orZero()).not()) {
                    checkScheduleService()
                } else {
                    if (args.param.fromPage != "ARG_FROM_RENT_FLEET_LIST") {
                        checkScheduleService()
                    }
                }

                if (RentDailyLegacyUtils.isRentalGBDaily(preOrder.rentHour)) {
                    bookingPolicyBanner.visibility = View.GONE
                }

                // The schedule button and time widget are redrawn after any schedule change that
                // checkScheduleService may have made.
                renderSchedulePicker()
                trackingOrderConfirmation(preOrder)
                // Registered again on each redraw; a new listener for the same key replaces the
                // old one. Any ACTION result goes straight to actionToCreateOrder, without the
                // timezone, rent fee and promo checks that validateButtonOrder runs.
                setFragmentResultListener("ACTION") { _, bundle ->
                    val canCallValidate = bundle.getBoolean("ACTION_TO_CREATE_ORDER", true)
                    actionToCreateOrder()
                }

                // The info icon is shown only for GB rentals; its click handler is set in
                // initPage.
                icInfoGbRent.visibility = when (rentalGB) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    /**
     * Builds the link span for the terms text. updateDrawState paints it in blue500 and removes
     * the default underline; the context is needed only to resolve that color.
     */
    private fun clickableSpanAction(
        context: Context,
    ): ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            handleOpenTermsAndCondition()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                color = ResourcesCompat.getColor(context.resources, R.color.blue500, null)
                isUnderlineText = false
            }
        }
    }

    fun overtimeFeeWidgetShimmer(isShimmer: Boolean) {
        binding.extendTimeRent.setLoading(isShimmer)
    }

    /**
     * A null result leaves the widget as it is.
     */
    fun displayOvertimeFeeWidget(data: GetOverTimeFeeResult?) {
        data?.let(binding.extendTimeRent::setWidgetData)
    }

    fun hideOvertimeFeeWidget() {
        binding.extendTimeRent.visibility = View.GONE
    }

    /**
     * Registers the fragment result listeners before any click handler can open a sheet or screen
     * whose result they receive, then wires the toolbar, buttons and widgets and starts the view
     * model.
     */
    override fun initPage() {
        super.initPage()
        handleFragmentResultListener()
        binding.apply {
            toolbar.setTitle(getString(R.string.rent_confirmation_toolbar_title))
                .setActionButtonEnable(true)
                .setOptionButtonEnable(
                    true,
                    getString(R.string.order_detail_fragment_toolbar_title_help),
                    R.drawable.ic_24dp_help,
                )
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }
                .setOptionButtonOnClickListener { onNeedHelp() }

            // The view model gets the first say on a click; validateButtonOrder runs only if it
            // calls the lambda.
            btnOrder.setOnClick {
                viewModel.onConfirmationButtonClick {
                    validateButtonOrder()
                }
            }
            // Users without a capillary id get the button text set directly. For the others, the
            // view model is asked to animate, which comes back through animateButtonOrder into
            // animationOrderButton.
            if (UserUtil.getUser()?.takeCapillaryId().isNullOrEmpty()) {
                btnOrder.setTextOnly(textButtonOrder)
            } else {
                viewModel.actionToAnimateButtonOrder()
            }

            // The payment row opens the list with PreOrder.paymentMethod, the trip purpose row
            // opens its modal and the promo row goes through actionToAddPromoFragment.
            bottomInformationWidget
                .onClickPaymentListener { actionToPaymentListFragment(PreOrder.paymentMethod) }
                .onClickTripPurposeListener { actionToTripPurposeModal() }
                .onClickPromoListener { actionToAddPromoFragment() }
            orderScheduleWidget.setOnClickListener {
                checkAvailableScheduleOrder()
            }
            // Daily rentals open the terms web view for the current service type; other orders
            // show the info sheet for the current service type bundle, and nothing opens when
            // there is no bundle.
            icInfoGbRent.setOnClickListener {
                if (RentDailyLegacyUtils.isRentalGBDaily(PreOrder.get().rentHour)) {
                    val defaultTermsURL =
                        when (LocaleHelper.retrieveAppLanguage(requireContext(), "in")) {
                            "en" -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
                            else -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID
                        }
                    // Keeps the first 13 and the last 14 characters of the stored resource value
                    // and puts the service type id between them. For an id of 42, the result is
                    // those 13 characters, then "42", then those 14. The result is written back
                    // into the enum entry, so every later reader of that entry sees it.
                    var url = defaultTermsURL.value.substring(0, 13)
                    url += PreOrder.get().serviceTypeBundle?.serviceType?.id.toString()
                    url += defaultTermsURL.value.substring(defaultTermsURL.value.length - 14, defaultTermsURL.value.length)
                    defaultTermsURL.value = url
                    findNavController().navigateSlideHorizontal(
                        ModalInfoGbRentFragmentDirections.actionToWebViewFragment(
                            getString(R.string.terms_and_condition_title),
                            R.drawable.ic_24dp_close,
                            defaultTermsURL,
                        ),
                    )
                } else {
                    PreOrder.get().serviceTypeBundle?.let {
                        showBottomSheetWidget(
                            ModalInfoGbRentFragment.newInstance(it),
                        )
                    }
                }
            }

            // The view model receives the navigation param and the fragment language before the
            // terms text is built below, which reads the product name from it.
            viewModel.initPage(
                args.param,
                fragmentLanguage,
            )
            initClickableSpan()
            val preOrder = PreOrder.get()
            // A non-daily GB rental coming from the rent fleet list opens the schedule picker as a
            // first init after a 1000 ms delay, then clears fromPage so later logic no longer
            // treats the screen as freshly arrived. A daily rental with no scheduled time opens
            // the picker at once.
            if (preOrder.serviceTypeBundle?.serviceType?.isGoldenBirdRental().orFalse() &&
                args.param.fromPage == "ARG_FROM_RENT_FLEET_LIST" &&
                !RentDailyLegacyUtils.isRentalGBDaily(preOrder.rentHour)
            ) {
                lifecycleScope.launch {
                    delay(1000)
                    checkAvailableScheduleOrder(true)
                    args.param.fromPage = ""
                }
            } else {
                if (RentDailyLegacyUtils.isRentalGBDaily(preOrder.rentHour) && preOrder.scheduledTime == null) {
                    checkAvailableScheduleOrder(true)
                }
            }
        }
    }

    /**
     * Sends the last-service event, then navigates to order creation. The payment enum falls back
     * to CASH when PreOrder has no method. A new random UUID is made on every call, so each
     * navigation carries its own request id.
     */
    private fun actionToCreateOrder() {
        val order = PreOrder.get()
        val serviceTypeName = order.serviceTypeBundle?.serviceType?.nameEn.orEmpty()
        trackingLastServiceUsed(serviceTypeName)
        val category = args.param.category
        val paymentMethod = order.paymentMethodWithWalletModel?.paymentMethod?.toPaymentMethodEnum()
            ?: PaymentMethodEnum.CASH
        val orderTag = UUID.randomUUID().toString()
        val upsell = args.param.isUpsell
        val param = CreateOrderParam(
            category = category,
            paymentMethod = paymentMethod,
            requestId = orderTag,
            isUpsell = upsell,
        )

        findNavController().navigateSlideHorizontal(
            OrderConfirmationFragmentDirections.actionToCreateOrderFragment(
                param,
            ),
        )
    }

    /**
     * The sheet starts from the current trip purpose, or empty. On save, the keyboard is hidden
     * and the text goes to the view model, which also decides whether the field is required.
     */
    fun actionToTripPurposeModal(result: Boolean = false) {
        val param = ModalInputTripPurposeParam(
            title = getString(R.string.modal_trip_purpose_title),
            value = viewModel.tripPurpose.value.orEmpty(),
            isRequired = viewModel.isTripPurposeRequired(),
            buttonText = getString(R.string.general_save),
        )
        param.onResult = {
            hideKeyboard()
            viewModel.updateTripPurpose(it)
        }
        showBottomSheetWidget(
            ModalInputTripPurposeFragment.newInstance(param),
            false,
        )
    }

    /**
     * The minimum balance is the fixed fare for fixed-fare bundles, otherwise estimationMax. It
     * becomes 0.0 when there is no bundle or the chosen fare value is null, for example a metered
     * bundle with no fare object.
     */
    fun actionToPaymentListFragment(paymentMethodData: PaymentMethod?) {
        val fare =
            PreOrder.get().serviceTypeBundle?.let { serviceTypeBundle ->
                if (serviceTypeBundle.isFixedFare) serviceTypeBundle.fare?.fixed
                else serviceTypeBundle.fare?.estimationMax
            } ?: 0.0
        // Clearing fromPage here means later redraws no longer take the fleet-list path.
        refreshFromPage()
        val paymentMethods = viewModel.paymentMethods.value

        val param = CorporatePaymentListParam(
            initialPaymentMethods = paymentMethods,
            selectedPaymentMethod = paymentMethodData,
            isCashVisible = true,
            productType = PreOrder.get().serviceTypeBundle?.product?.id,
            serviceTypeId = PreOrder.get().serviceTypeBundle?.serviceType?.id,
            packageCode = PreOrder.get().serviceTypeBundle?.packageOption?.code,
            fromPage = "ARG_FROM_RENT_CONFIRMATION",
            minimumBalance = fare,
            pickUpTime = PreOrder.get().scheduledTime?.date,
            serviceType = PreOrder.get().serviceTypeBundle?.serviceType,
        )
        // Each callback on the param sends one kind of payment-list outcome to a handler in this
        // fragment: a pick, an add request, an update request or the outstanding balance link.
        param.onItemSelected = {
            selectedPaymentMethodAction(it)
        }
        param.onAddPayment = { paymentList, id, index ->
            addPaymentAction(paymentList, id, index)
        }
        param.onUpdatePayment = {
            updatePaymentAction(it)
        }
        param.navigateToOutstandingPayment = {
            navigateToOutstandingPaymentAction()
        }
        showBottomSheetWidget(CorporatePaymentListFragment.newInstance(param), false)
    }

    /**
     * A new pick clears the pre-auth failure flag, so refreshPage stops marking the payment row as
     * failed. The pick is then remembered, validated by the view model as a trip payment and
     * tracked.
     */
    private fun selectedPaymentMethodAction(it: PaymentMethod) {
        viewModel.isPreAuthFailed = false
        selectedPaymentMethod = it
        viewModel.validateBeforeUpdatePaymentMethod(it, isTrip = true)
        trackingPaymentSelected(it)
    }

    /**
     * The payment list's second callback value arrives as title and is passed on as productType;
     * the third arrives as id and becomes serviceTypeId. Picking a type in the sheet goes to
     * onPaymentMethodSelected.
     */
    private fun addPaymentAction(
        paymentList: List<PaymentMethod>,
        title: String?,
        id: Int,
    ) {
        val addPaymentFragment = AddPaymentFragment.newInstance(
            list = paymentList,
            productType = title,
            serviceTypeId = id,
            serviceType = PreOrder.get().serviceTypeBundle?.serviceType,
            onItemSelected = ::onPaymentMethodSelected,
        )
        // The sheet is shown on the activity's fragment manager when an activity is attached,
        // otherwise on this fragment's child manager.
        val fragmentManager = activity?.supportFragmentManager ?: childFragmentManager
        buildBottomSheetWidget(
            addPaymentFragment,
            false,
            tag = "OPEN_ADD_PAYMENT_MODAL",
            fragmentManager = fragmentManager,
        )
    }

    private fun updatePaymentAction(pme: PaymentMethod) {
        when (pme.toPaymentMethodEnum()) {
            PaymentMethodEnum.CC -> {
                findNavController().navigateSlideHorizontal(
                    OrderConfirmationFragmentDirections.actionToAddCCPaymentFragment(),
                )
            }
            else -> {
                // so far only support for CC type
            }
        }
    }

    /**
     * Opens the recharge screen with the same param as actionToOutstandingPayment; this one is
     * wired to the corporate payment list.
     */
    private fun navigateToOutstandingPaymentAction() {
        findNavController().navigateSlideHorizontal(
            OrderConfirmationFragmentDirections.actionToRechargeOutstandingPaymentFragment(
                RechargeOutstandingPaymentParam(null, false),
            ),
        )
    }

    /**
     * Used by the restricted-by-outstanding modal and the ChoosePayment sheet.
     */
    private fun actionToOutstandingPayment() {
        findNavController().navigateSlideHorizontal(
            OrderConfirmationFragmentDirections.actionToRechargeOutstandingPaymentFragment(
                RechargeOutstandingPaymentParam(null, false),
            ),
        )
    }

    /**
     * Mutates the navigation param in place; handlePreOrder's daily-rental check and initPage's
     * delayed branch read this value.
     */
    fun refreshFromPage() {
        args.param.fromPage = ""
    }

    fun actionToChargingCC() {
        findNavController().navigateSlideHorizontal(
            OrderConfirmationFragmentDirections.actionToChargingCCFragment(
                ChargingCCParam(),
            ),
        )
    }

    /**
     * Looks for the terms text inside the full policy text and makes only that part clickable. If
     * it is found at index 20 and is 18 characters long, the span covers 20 to 38. If it is not
     * found, the text is shown without a link.
     */
    private fun initClickableSpan() {
        useContext { context ->
            val message = getString(R.string.rent_confirmation_tnc)
            val fullMessage = getString(
                when (args.param.category) {
                    CategoryEnum.RIDE -> R.string.ride_confirmation_banner_policy_goldenbird_desc
                    else -> R.string.rent_confirmation_banner_policy_desc
                },
                viewModel.getProductName(),
            )
            val ss = SpannableString(fullMessage)
            val clickable = clickableSpanAction(context)
            val startIndexOfLink = fullMessage.indexOf(message, 0)
            if (startIndexOfLink != -1) {
                ss.setSpan(
                    clickable,
                    startIndexOfLink,
                    startIndexOfLink + message.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            binding.description.apply {
                text = ss
                // LinkMovementMethod is what lets the text view pass touches to the ClickableSpan,
                // and the transparent highlight color keeps a tap from tinting the link.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * Picks the English or Indonesian terms entry from the app language. It puts the service type
     * id into it only when an id exists; otherwise the entry's current value is used as stored.
     */
    fun handleOpenTermsAndCondition() {
        useContext { context ->
            val serviceTypeBundle = PreOrder.get().serviceTypeBundle

            when (LocaleHelper.retrieveAppLanguage(context, "in")) {
                "en" -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
                else -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID
            }.also {
                serviceTypeBundle?.serviceType?.id?.let { serviceTypeId ->
                    // The id goes between the first 13 and the last 14 characters, so an id that
                    // an earlier call wrote into the shared entry is replaced.
                    it.value = it.value.substring(0, 13) + serviceTypeId + it.value.substring(it.value.length - 14)
                }
                findNavController().navigateSlideHorizontal(
                    OrderConfirmationFragmentDirections.actionToWebViewFragment(
                        getString(R.string.terms_and_condition_title),
                        R.drawable.ic_24dp_close,
                        it,
                    ),
                )
            }
        }
    }

    /**
     * The placeholder promo label counts as no promo. With no promo, or with a promo whose
     * validation says isValid, the order is created; any other promo first goes to the
     * confirmation sheet.
     */
    fun actionToValidatePromoBeforeOrder() {
        val promoCode = viewModel.promoCodeLiveData.value
        val promotionCodeWithValidation = viewModel.promoCodeWithValidationLiveData.value
        val isValidPromoCode = promotionCodeWithValidation?.promotionCodeValidation?.isValid.orFalse()
        if (promoCode.isNullOrBlank() || promoCode == getString(R.string.promo)) {
            actionToCreateOrder()
        } else {
            if (isValidPromoCode) {
                actionToCreateOrder()
            } else {
                actionToConfirmationPromoFragment()
            }
        }
    }

    /**
     * The sheet lets the user pick another promo, or drop the current one and continue with the
     * order.
     */
    private fun actionToConfirmationPromoFragment() {
        showBottomSheetWidget(
            ConfirmationPromoFragment.newInstance(
                onChangePromoClicked = ::actionToAddPromoFragmentFromConfirmation,
                onContinueOrder = {
                    updatePromoCodeAndCreateOrder()
                },
            ),
            false,
        )
    }

    private fun actionToAddPromoFragmentFromConfirmation() {
        actionToAddPromoFragment()
    }

    /**
     * The promo is cleared in the view model before navigation, so the order is created without
     * the code that failed validation.
     */
    private fun updatePromoCodeAndCreateOrder() {
        viewModel.updatePromoCode(null)
        actionToCreateOrder()
    }

    /**
     * Sends the current code to the promo list only when it is neither blank nor the placeholder
     * label, otherwise an empty string. Cash payers first see a notice: its primary action closes
     * it, its secondary action still opens the promo list.
     */
    fun actionToAddPromoFragment() {
        var promoCodeIntent: String? = ""
        if (!viewModel.promoCodeLiveData.value.isNullOrBlank() && viewModel.promoCodeLiveData.value != getString(R.string.promo)) {
            promoCodeIntent = viewModel.promoCodeLiveData.value
        }

        val promotionCodeWithValidation = viewModel.promoCodeWithValidationLiveData.value
        val isValidPromoCode = promotionCodeWithValidation?.promotionCodeValidation?.isValid.orFalse()

        if (PreOrder.paymentMethod?.isCash().orFalse()) {
            showModalPromoOnlyForNonCash(
                onPrimaryClicked = {
                    dismissBottomSheetWidget()
                },
                onSecondaryClicked = {
                    actionToPromo(promoCodeIntent.orEmpty(), isValidPromoCode)
                },
            )
        } else {
            actionToPromo(promoCodeIntent.orEmpty(), isValidPromoCode)
        }
    }

    /**
     * Stops when the view model reports an unavailable service. Otherwise: timezone check, then
     * validateBeforeCreateOrder, then the rent fee check, which either shows the fee sheet or
     * continues to promo validation and order creation. A failed timezone check shows the timezone
     * info sheet instead.
     */
    private fun validateButtonOrder() {
        if (!validateAvailableService.isNullOrEmpty()) return
        viewModel.validateTimezone(
            onValidated = {
                viewModel.validateBeforeCreateOrder {
                    viewModel.validateRentFeeCreateOrder(
                        onSkip = { actionToValidatePromoBeforeOrder() },
                        onRentFeeShow = { handleGoldenBirdChangePrice() },
                    )
                }
                refreshFromPage()
            },
            unValidated = {
                handleModalTimezoneInfo()
            },
        )
        // The on-demand click is tracked on every click that passes the availability check,
        // whatever the timezone result.
        if (PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand().orFalse()) {
            trackingOrderGbOnDemandClicked()
        }
    }

    /**
     * Evaluated on each read; a non-empty result is what blocks validateButtonOrder.
     */
    private val validateAvailableService get() = viewModel.validateAvailableService()

    /**
     * The primary action opens ChoosePayment so the user can switch away from the corporate
     * method; the secondary action does nothing beyond closing.
     */
    private fun onServiceNotAvailableForCorporateModal() {
        showServiceNotAvailableForCorporateModal(
            onPrimaryClicked = { onServiceNotAvailableForCorporateModalAction() },
            onSecondaryClicked = { },
        )
    }

    /**
     * The sheet lists the view model's methods with PaymentUtil's selection, outside corporate
     * mode. A pick updates the view model directly, without the pre-auth reset done by
     * selectedPaymentMethodAction.
     */
    private fun onServiceNotAvailableForCorporateModalAction() {
        showBottomSheetWidget(
            ChoosePaymentFragment.newInstance(
                list = viewModel.paymentMethods.value,
                method = PaymentUtil.getSelected(),
                isCorporateMode = false,
                onItemSelected = {
                    viewModel.updatePaymentMethod(it)
                },
                onAddPayment = {
                    navigateToAddPaymentAction(it)
                },
                navigateToOutstandingPayment = { actionToOutstandingPayment() },
            ),
            false,
            tag = "OPEN_PAYMENT_MODAL",
        )
    }

    /**
     * Uses the parent navigation controller and MainFragmentDirections; because of the safe call,
     * nothing happens when no parent controller is found.
     */
    private fun navigateToAddPaymentAction(it: List<PaymentMethod>) {
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToAddPaymentFragment(),
        )
    }

    /**
     * Besides BasePage's refresh, this clears the ECV pick flag and redraws the toast message,
     * button state and button text or animation. It also marks the payment row as failed while a
     * pre-auth failure is recorded.
     */
    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
        if (viewModel.ecvPick) {
            viewModel.ecvPick = false
        }
        binding.apply {
            toastBoxWidget.setMessage(viewModel.toastBoxMessage())
            btnOrder.setEnable(viewModel.isFormComplete())
            if (UserUtil.getUser()?.takeCapillaryId().isNullOrEmpty()) {
                btnOrder.setTextOnly(textButtonOrder)
            } else {
                viewModel.actionToAnimateButtonOrder()
            }

            if (viewModel.isPreAuthFailed) {
                bottomInformationWidget.setErrorPayment()
            }
        }
    }

    fun refreshToastBoxWidgetData() {
        binding.toastBoxWidget.setMessage(viewModel.toastBoxMessage())
    }

    /**
     * Blank text or the placeholder label shows the placeholder with a plus icon; any real code
     * starts view model validation, whose result comes back through handlePromoCodeValidation.
     */
    fun handlePromoCode(promoCode: String?) {
        when (promoCode.isNullOrBlank() || promoCode == getString(R.string.promo)) {
            true -> {
                binding.bottomInformationWidget.setPromo(getString(R.string.promo))
                    .setIconPromoValidation(R.drawable.ic_plus_black)
            }
            else -> {
                viewModel.callValidatePromo()
            }
        }
    }

    /**
     * RIDE pages accept a promo by isEligibleToApply, other pages by
     * promotionCodeValidation.isValid; a null result counts as invalid.
     */
    fun handlePromoCodeValidation(promotionCodeWithValidation: PromotionCodeWithValidation?) {
        val isValid: Boolean = if (pageCategory == CategoryEnum.RIDE) {
            promotionCodeWithValidation?.promoUsed?.isEligibleToApply.orFalse()
        } else {
            promotionCodeWithValidation?.promotionCodeValidation?.isValid.orFalse()
        }

        if (promotionCodeWithValidation != null) {
            // An invalid result marks the promo ineligible and blanks the promo text, which
            // handlePromoCode then shows as the placeholder. The error snackbar appears only when
            // the result carries resultValidatePromo.
            if (isValid.not()) {
                viewModel.getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                viewModel.promoCodeLiveData.value = ""
                if (promotionCodeWithValidation.resultValidatePromo != null) {
                    viewModel.showingSnackbar(
                        getString(R.string.ride_confirmation_promo_applied_not_eligible, promotionCodeWithValidation.code),
                        SnackBarEnum.ERROR,
                        shouldShow = true,
                    )
                }
            } else {
                // A valid result marks the promo eligible and shows its code with the colored
                // promo icon.
                viewModel.getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = true
                binding.bottomInformationWidget.setPromo(promotionCodeWithValidation.code.orEmpty())
                    .setIconPromoValidation(R.drawable.ic_promo_colored_small)
            }
        }

        // The view model's promo is updated only when a promo is set and the text still equals
        // this result's code, so a result for a code the user has since changed is not applied.
        if (!viewModel.isPromoEmpty() && viewModel.promoCodeLiveData.value == promotionCodeWithValidation?.code.orEmpty()) {
            viewModel.updatePromoCode(promotionCodeWithValidation)
            // A success snackbar needs a non-blank code and a valid result, and isShowingNotif
            // being true or absent.
            if (viewModel.promoCodeLiveData.value.isNullOrBlank().not() && isValid && promotionCodeWithValidation?.isShowingNotif.orTrue()) {
                // A pending view model message is used only when a subscription was applied or
                // PromoUtils holds a code. It is formatted into its resource when it has one and
                // shown raw otherwise. Without such a message, subscriptions get the subscription
                // text and everything else the generic applied text.
                val isMessageFromSnackbar = viewModel.messageSnackbar != null && (
                    promotionCodeWithValidation?.isPromoSubsApplied.orFalse() ||
                        PromoUtils.promoCode.isNotEmpty()
                    )
                viewModel.showingSnackbar(
                    when {
                        isMessageFromSnackbar && viewModel.messageSnackbar?.messageRes != null -> {
                            getString(
                                viewModel.messageSnackbar?.messageRes.orZero(),
                                viewModel.messageSnackbar?.message ?: "",
                            )
                        }
                        isMessageFromSnackbar -> {
                            viewModel.messageSnackbar?.message ?: ""
                        }
                        promotionCodeWithValidation?.isPromoSubsApplied.orFalse() && viewModel.messageSnackbar == null -> {
                            getString(R.string.ride_confirmation_subscription_applied_eligible)
                        }
                        else -> {
                            getString(R.string.ride_confirmation_promo_applied_eligible)
                        }
                    },
                    SnackBarEnum.SUCCESS,
                    true,
                )
            }
        }
    }

    /**
     * Setting the text triggers the promoCodeLiveData observer, so this starts the handlePromoCode
     * path.
     */
    fun checkingPromoValidation() {
        viewModel.promoCodeLiveData.value = promoText
    }

    /**
     * Priority: the code already on the PreOrder, then PromoUtils.promoCode when no deep link
     * carries a code, then the deep link's code. A deep link code is cleared once read, so reading
     * this property has a side effect and the link code is used once. With no code at all, the
     * placeholder label is returned.
     */
    private val promoText: String
        get() {
            val currentCode = PreOrder.get().promotionCodeWithValidation?.code
            val promoCode = if (!currentCode.isNullOrBlank()) {
                PreOrder.get().promotionCodeWithValidation?.code
            } else if (DeepLinkUtils.getParam()?.promoCode.isNullOrBlank()) {
                PromoUtils.promoCode
            } else {
                DeepLinkUtils.getParam()?.promoCode
            }
            if (!DeepLinkUtils.getParam()?.promoCode.isNullOrBlank()) {
                DeepLinkUtils.clearParamDeepLink()
            }
            return if (!promoCode.isNullOrBlank()) promoCode else getString(R.string.promo)
        }

    /**
     * With a resource id, the message is formatted into that resource as its argument; without
     * one, the message itself or an empty string is returned.
     */
    fun getMessageSnackbar(messageData: MessageSnackbar): String = when {
        messageData.messageRes != null -> getString(messageData.messageRes ?: 0, messageData.message)
        else -> messageData.message.orEmpty()
    }

    /**
     * A null type leaves the pending message untouched. Otherwise the message is consumed after
     * handling, even when it is empty or the type has no branch, so each message is shown at most
     * once.
     */
    fun handleShowingSnackbar(snackbarType: SnackBarEnum?) {
        snackbarType?.let { type ->
            viewModel.messageSnackbar?.let { messageData ->
                val messageSnackbar = getMessageSnackbar(messageData)
                if (messageSnackbar.isNotEmpty()) {
                    when (type) {
                        SnackBarEnum.INFO -> showNeutralSnackbar(messageSnackbar)
                        SnackBarEnum.SUCCESS -> showSuccessSnackbar(messageSnackbar)
                        SnackBarEnum.ERROR -> showErrorSnackbar(messageSnackbar)
                        else -> Unit
                    }
                }
                viewModel.messageSnackbar = null
            }
        }
    }

    /**
     * Errors sent back under GENERIC_ERROR_RESPONSE. A pre-auth failure sets the flag used by
     * refreshPage and offers the payment list. An invalid ECV car type is forwarded on RIDE pages
     * or shows the corporate modal on others. Anything else goes to genericErrorLiveData and from
     * there to handleGenericError.
     */
    private fun handleFragmentResultListener() {
        setFragmentResultListener("GENERIC_ERROR_RESPONSE") { _, bundle ->
            bundle.getParcelable<GenericErrorResponse>("GENERIC_ERROR")?.let {
                when {
                    it.isPreAuthCCFailed -> {
                        viewModel.isPreAuthFailed = true
                        showPreAuthCCFailed {
                            actionToPaymentListFragment(viewModel.paymentMethod.value)
                        }
                    }
                    it.isInvalidCarTypeECV -> {
                        if (args.param.category == CategoryEnum.RIDE) {
                            setFragmentResult(
                                "REQUEST_KEY_INVALID_CAR_TYPE",
                                bundleOf(
                                    "GENERIC_ERROR" to it,
                                ),
                            )
                        } else {
                            onServiceNotAvailableForCorporateModal()
                        }
                    }
                    else -> viewModel.genericErrorLiveData.value = it
                }
                // For non-cash airport transfer and on-demand orders, pre-auth, fix-price and
                // double-order errors are also passed to the activity under
                // RESULT_IS_FROM_GB_CONFIRMATION_PAGE. The screen is closed for these order types
                // whatever the error was.
                if (PreOrder.get().isGoldenBirdAirportTransferNonCash() || PreOrder.get().isGoldenBirdOnDemandNonCash()) {
                    if (it.isPreAuthCCFailed || it.isFixPriceChanges || it.isMaxOrderPerPaymentOrDoubleCC) {
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "RESULT_IS_FROM_GB_CONFIRMATION_PAGE",
                            bundleOf(
                                "ARG_FROM_GB_CONFIRMATION_PAGE" to it,
                            ),
                        )
                    }
                    onBackPressed()
                }
            }
        }
        // This listener sits on the activity's fragment manager and is tied to the view lifecycle,
        // so it is removed when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_CONFIRMATION_PAGE",
            viewLifecycleOwner,
        ) { _, bundle: Bundle ->
            if (bundle.getBoolean("ARG_FROM_CONFIRMATION_PAGE", false)) {
                // Any result with the flag set turns off auto-apply in the view model, even when
                // its message matches none of the cases below.
                viewModel.isAutoAppliedDisable = true
                bundle.getString("ARG_MESSAGE")?.let { message ->
                    when (message) {
                        getString(R.string.promo_discard_success_message) -> {
                            viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                        }
                        getString(R.string.promo_code_subscription_change_to_promo),
                        getString(R.string.promo_code_promo_change_to_subscription),
                        getString(R.string.promo_buying_subscription),
                        -> {
                            viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                        }
                        getString(R.string.promo_code_subscription_cancelled) -> {
                            viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                        }
                        getString(R.string.promo_code_promotion_cancelled) -> {
                            viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Sends the last-used service event with the English service type name passed in by
     * actionToCreateOrder.
     */
    fun trackingLastServiceUsed(serviceType: String) {
        trackingEventHelper.lastServiceUsedEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(serviceTypeName = serviceType),
        )
    }

    /**
     * Sends the on-demand click event built from the Indonesian service type name.
     */
    fun trackingOrderGbOnDemandClicked() {
        trackingEventHelper.gbConfirmationScreenEvent(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                serviceTypeName = PreOrder.get().serviceTypeBundle?.serviceType?.nameId.toString(),
            ),
        )
    }

    /**
     * Runs on every handlePreOrder redraw and sends the service name in the app language.
     */
    fun trackingOrderConfirmation(preOrder: PreOrder) {
        useContext {
            val serviceName = if (LocaleHelper.retrieveAppLanguage(it, "in") == "en") {
                preOrder.serviceTypeBundle?.serviceType?.nameEn.orEmpty()
            } else {
                preOrder.serviceTypeBundle?.serviceType?.nameId.orEmpty()
            }
            val pickUp = preOrder.pickupPlaceModel?.takeName().orEmpty()
            val pickUpLatLong = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
            val dropOff = preOrder.dropOffPlaceModel?.takeName().orEmpty()
            val dropOffLatLong = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
            val city = preOrder.serviceArea?.city.orEmpty()
            val fareType = when {
                preOrder.serviceTypeBundle?.isFixedFare.orFalse() -> FareTypeEnum.FIXED_PRICE.value
                else -> FareTypeEnum.METERED.value
            }
            // Fixed-fare bundles report the fixed fare; metered ones report estimationMin
            // converted to Double. Either becomes 0 when missing.
            val fare = when {
                fareType == FareTypeEnum.FIXED_PRICE.value -> preOrder.serviceTypeBundle?.fare?.fixed.orZero()
                else -> preOrder.serviceTypeBundle?.fare?.estimationMin.orZero().toDouble()
            }
            val orderType = when (preOrder.isScheduled) {
                true -> OrderTypeEnum.ADVANCE.value
                else -> OrderTypeEnum.IMMEDIATE.value
            }
            val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
            val paymentType = paymentMethod?.type.orEmpty()
            val paymentCategory = paymentMethod?.category.orEmpty()
            // Credit cards report their card type (cc_type); every other method reports its raw
            // type string.
            val paymentName = when (PaymentMethodEnum.byType(paymentMethod?.type.orEmpty()).type) {
                PaymentMethodEnum.CC.type -> paymentMethod?.cc_type.orEmpty()
                else -> paymentMethod?.type.orEmpty()
            }

            trackingEventHelper.orderConfirmationEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP.value,
                param = TrackingEventHelper.Params(
                    serviceTypeName = serviceName,
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    bookingTypeName = orderType,
                    fareTypeName = fareType,
                    pickUpLocationName = pickUp,
                    pickUpLocationLatlong = pickUpLatLong?.toStringParam().orEmpty(),
                    dropOffLocationName = dropOff,
                    dropOffLocationLatlong = dropOffLatLong?.toStringParam().orEmpty(),
                    price = fare.toString(),
                    paymentMethod = paymentName,
                    city = city,
                ),
            )
        }
    }

    /**
     * Runs on each pick from the corporate payment list and sends paymentSelectEvent with a
     * default Params object.
     */
    private fun trackingPaymentSelected(paymentMethod: PaymentMethod) {
        val paymentNumber = if (PaymentMethodUtils.isCC(paymentMethod.type)) {
            paymentMethod.display.orEmpty().take(6)
        } else {
            ""
        }
        val paymentType = paymentMethod.type.orEmpty()
        trackingEventHelper.paymentSelectEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params(),
        )
    }

    /**
     * By default the earliest allowed time is now, and the preselected time is the scheduled date
     * for scheduled orders or now otherwise. For GB rentals, the earliest time is moved forward by
     * the ETA's estimationMin in seconds before rounding; for example 600 adds ten minutes.
     */
    fun showSchedulePicker(firstInit: Boolean = false) {
        var minDate = Date()
        val orderedType = PreOrder.get()
        var pickupTime: Date? = when (orderedType.isScheduled) {
            true -> orderedType.scheduledTime?.date
            else -> minDate
        }
        val isGoldenBirdRental = orderedType.serviceTypeBundle?.serviceType?.isGoldenBirdRental().orFalse()
        if (isGoldenBirdRental) {
            minDate = DateUtils.getCurrentDateRoundup15Minutes(
                minDate.add(Calendar.SECOND, orderedType.serviceTypeBundle?.eta?.estimationMin.orZero()),
            )
            // Daily rentals instead use now plus 21600 seconds, six hours, before rounding, and
            // preselect that time when nothing is scheduled yet.
            if (RentDailyLegacyUtils.isRentalGBDaily(orderedType.rentHour)) {
                minDate = DateUtils.getCurrentDateRoundup15Minutes(Date().add(Calendar.SECOND, 21600))
                if (orderedType.scheduledTime?.date == null) {
                    pickupTime = minDate
                }
            }
        }
        // The picker opens only from validateTimezone's callback, so it always gets a time zone
        // param to work with.
        viewModel.validateTimezone { timezoneParam ->
            showSchedulePickerAction(isGoldenBirdRental, orderedType, minDate, pickupTime, firstInit, timezoneParam)
        }
    }

    /**
     * When the pickup location is in another time zone than the stored one, the earliest time is
     * moved by the view model's pickupTimePicker hours. For example, a value of 1 moves it one
     * hour later. Daily GB rentals skip this shift.
     */
    private fun showSchedulePickerAction(
        isGoldenBirdRental: Boolean,
        orderedType: PreOrder,
        minDate: Date,
        pickupTime: Date?,
        firstInit: Boolean,
        timezone: ValidateTimezoneParam,
    ) {
        var minDate1 = minDate
        val pickupTimePicker = viewModel.getPickupTimePicker(timezone)
        if (timezone.differentLocation.orFalse() && PreOrder.get().timezone != timezone.zone &&
            (!isGoldenBirdRental || !RentDailyLegacyUtils.isRentalGBDaily(orderedType.rentHour))
        ) {
            minDate1 = minDate.add(Calendar.HOUR, pickupTimePicker)
        }
        val param = SchedulePickerParam(
            getString(R.string.schedule_picker_title_rent),
            args.param.category,
            PreOrder.get().takeProduct(),
            PreOrder.get().serviceTypeBundle?.serviceType?.id,
            minDate1,
            pickupTime,
            PreOrder.get().isScheduled,
            firstInit,
            timezone,
            rentHour = orderedType.rentHour,
        )
        // Picking a time stores it with its zone; deleting is handled by deleteScheduleAction.
        param.onAction = { date, zone ->
            scheduleActionHandler(date, zone)
        }

        param.onDeleteAction = {
            deleteScheduleAction(isGoldenBirdRental, firstInit)
        }

        showBottomSheetWidget(
            SchedulePickerFragment.newInstance(param),
            false,
            isGoldenBirdRental.not(),
        )
    }

    /**
     * Saves the schedule in the view model, redraws the schedule widgets and confirms the picked
     * time in a snackbar, formatted as "dd MMM, HH:mm".
     */
    private fun scheduleActionHandler(data: Date, timezone: String) {
        viewModel.updateSchedule(data, timezone)
        renderSchedulePicker()
        val message =
            getString(
                R.string.schedule_picker_time_message,
                DateUtils.dateToString(
                    data,
                    "dd MMM, HH:mm",
                ),
            )
        showNeutralSnackbar(message)
    }

    /**
     * For GB rentals the schedule is kept. Deleting during the first automatic opening leaves the
     * screen; later it re-runs the schedule check and redraws. Other orders drop the schedule,
     * then re-check and redraw.
     */
    private fun deleteScheduleAction(isGoldenBirdRental: Boolean, firstInit: Boolean) {
        when {
            isGoldenBirdRental -> {
                when {
                    firstInit -> {
                        onBackPressed()
                    }
                    else -> {
                        checkScheduleService()
                        renderSchedulePicker()
                    }
                }
            }
            else -> {
                viewModel.deleteSchedule()
                checkScheduleService()
                renderSchedulePicker()
            }
        }
    }

    /**
     * Scheduled orders show "today" with HH:mm for today and "dd MMM, HH:mm" for other days.
     * Non-RIDE pages without a schedule show the schedule-order text. RIDE pages without a
     * schedule are left as they are.
     */
    private fun renderSchedulePicker() {
        useView {
            val isScheduleOrderCreated = PreOrder.get().isScheduled
            when {
                isScheduleOrderCreated -> {
                    binding.orderScheduleWidget.layoutParams = LinearLayout.LayoutParams(
                        it.dp2px(0),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )

                    val date = PreOrder.get().scheduledTime?.date
                    binding.orderScheduleWidget.text = when (date.isToday) {
                        true -> {
                            getString(
                                R.string.ride_confirmation_schedule_button_today,
                                date.toFormat("HH:mm"),
                            )
                        }
                        else -> {
                            date.toFormat("dd MMM, HH:mm")
                        }
                    }
                }
                pageCategory != CategoryEnum.RIDE -> {
                    binding.orderScheduleWidget.layoutParams = LinearLayout.LayoutParams(
                        it.dp2px(0),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    binding.orderScheduleWidget.setText(R.string.order_button_schedule_order)
                }
            }

            // The time widget is bound only when the view model has a schedule date, but its
            // visibility depends only on whether a rent end time exists.
            val scheduleDate = viewModel.scheduleDate.value
            if (scheduleDate != null) {
                binding.timeScheduleWidget.bind(
                    date = scheduleDate,
                    rentEndTime = viewModel.getRentEndTime(),
                    orderCategory = args.param.category.value,
                    timezone = when (PreOrder.get().timezone.isNullOrEmpty()) {
                        // Falls back to the device-derived timezoneId when PreOrder has no time
                        // zone.
                        true -> timezoneId
                        else -> PreOrder.get().timezone.orEmpty()
                    },
                    isGoldenBirdRentDaily = PreOrder.get().isScheduled &&
                        PreOrder.get().serviceTypeBundle?.isGoldenBird() == true &&
                        RentDailyLegacyUtils.isRentalGBDaily(PreOrder.get().rentHour),
                )
            }
            binding.timeScheduleWidget.visibility = when {
                viewModel.getRentEndTime().isBlank() -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * Does anything only on RIDE pages, as judged by pageCategory. A scheduled order shows its
     * schedule button disabled, grey and with its click listener removed. Nothing here restores
     * that listener, so it stays removed until initPage sets it again.
     */
    fun handlingOrderGBView() {
        useContext { applicationContext ->
            if (pageCategory == CategoryEnum.RIDE) {
                val preOrder = viewModel.preorder.value
                if (preOrder != null) {
                    if (preOrder.scheduledTime != null) {
                        binding.orderScheduleWidget.visibility = View.VISIBLE
                        binding.orderScheduleWidget.isEnabled = false
                        binding.orderScheduleWidget.setTextColor(ContextCompat.getColor(applicationContext, R.color.greySolidDisabled))
                        binding.orderScheduleWidget.setOnClickListener(null)
                        binding.actionBottomWidget.setMargins(applicationContext.dp2px(16f), 0, applicationContext.dp2px(16f), applicationContext.dp2px(16f))
                    } else {
                        binding.orderScheduleWidget.visibility = View.GONE
                        binding.actionBottomWidget.setMargins(0, 0, applicationContext.dp2px(16f), applicationContext.dp2px(16f))
                    }
                    binding.bottomInformationWidget.hideTripPurpose()
                    // An eligible promo shows the promo button but disabled; otherwise the button
                    // is hidden. The payment button is disabled in every RIDE case with a
                    // preorder.
                    if (preOrder.promotionCodeWithValidation?.promoUsed?.isEligibleToApply.orFalse()) {
                        binding.bottomInformationWidget.setViewButtonPromo(true)
                        binding.bottomInformationWidget.isEnableButtonPromo(false)
                    } else {
                        binding.bottomInformationWidget.setViewButtonPromo(false)
                    }
                    binding.bottomInformationWidget.isEnableButtonPayment(false)
                } else {
                    binding.bottomInformationWidget.hideTripPurpose()
                    binding.bottomInformationWidget.setViewButtonPromo(false)
                    binding.orderScheduleWidget.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Needs a service type bundle; without one, nothing opens.
     */
    fun actionToPromo(promoCode: String, isValidCode: Boolean) {
        val rent = PreOrder.get().serviceTypeBundle
        val paymentMethod = viewModel.paymentMethod.value
        val isCash = paymentMethod?.isCash().orFalse()
        if (rent == null) return
        val paymentMethods = viewModel.paymentMethods.value
        val param = PromoListV2Param(
            serviceTypeIdSelected = PreOrder.get().serviceTypeBundle?.serviceType?.id.orZero(),
            carType = PreOrder.get().serviceTypeBundle?.carType.orEmpty(),
            fleetListHashing = args.param.fleetListHashing.orEmpty(),
            paymentTypeSelected = paymentMethod,
            paymentTypeSupported = when (isCash) {
                true -> null
                else -> {
                    paymentMethods?.map {
                        it.type
                    }?.joinToString(",").orEmpty()
                }
            },
            paymentTypeList = when (isCash) {
                true -> null
                else -> {
                    paymentMethods?.filter {
                        !PaymentMethodUtils.isCash(it.type) &&
                            !PaymentMethodUtils.isECV(it.type) &&
                            !PaymentMethodUtils.isTripVoucher(it.type)
                    }
                }
            },
            categoryEnum = args.param.category,
            sourcePage = "OrderConfirmationFragment",
            rentHour = args.param.rentHour,
        )

        findNavController().navigateSlideHorizontal(
            OrderConfirmationFragmentDirections.actionToPromoListV2Fragment(param),
        )
    }

    /**
     * The fragment tag that handleGoldenBirdChangePrice uses to find an already shown rent fee
     * sheet.
     */
    companion object {
        private const val MODAL_RENT_FEE = "MODAL_RENT_FEE"
    }

    /**
     * Animates the button text only for true; false and null leave the text unchanged.
     */
    fun animationOrderButton(animation: Boolean?) {
        if (animation.orFalse()) {
            binding.btnOrder.setTextWithAnimation(textButtonOrder)
        }
    }

    /**
     * Formats the current offset of the default time zone as, for example, "+07:00" and strips the
     * colon. It then maps +0700, +0800 and +0900 to the three labels; any other offset or any
     * exception gives an empty string.
     */
    val timezoneId: String
        get() = try {
            when (SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date().time).replace(":", "")) {
                "+0700" -> "WIB"
                "+0800" -> "WITA"
                "+0900" -> "WIT"
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }

    /**
     * Daily rentals count 21600 seconds ahead; other orders count the ETA's estimationMin seconds.
     * The result is rounded with getCurrentDateRoundup15Minutes. Only when adjustSchedule accepts
     * that date is it shifted for a different time zone, announced in a snackbar and saved as the
     * schedule.
     */
    fun checkScheduleService() {
        var minDate = Date()
        val preOrder = PreOrder.get()
        val estimationMin = preOrder.serviceTypeBundle?.eta?.estimationMin.orZero()
        val seconds = when {
            RentDailyLegacyUtils.isRentalGBDaily(preOrder.rentHour.orZero()) -> 21600
            else -> estimationMin
        }
        minDate = DateUtils.getCurrentDateRoundup15Minutes(minDate.add(Calendar.SECOND, seconds))

        if (adjustSchedule(minDate)) {
            viewModel.validateTimezone { timezoneParam ->
                val pickupTimePicker = viewModel.getPickupTimePicker(timezoneParam)
                // Unlike the picker, this shift is not skipped for daily rentals.
                if (timezoneParam.differentLocation.orFalse() && PreOrder.get().timezone != timezoneParam.zone) {
                    minDate = minDate.add(Calendar.HOUR, pickupTimePicker)
                }
                val message =
                    getString(
                        R.string.schedule_picker_time_message,
                        DateUtils.dateToString(
                            minDate,
                            "dd MMM, HH:mm",
                        ),
                    )

                showNeutralSnackbar(message)
                // An absent zone is saved as an empty string.
                viewModel.updateSchedule(minDate, timezoneParam.zone ?: "")
            }
        }
    }

    /**
     * Applies only to GB rentals. A scheduled date before the earliest allowed date needs
     * adjusting. Any other scheduled order is left alone. An unscheduled order needs a schedule
     * unless the service area allows pickup now; a missing area or flag counts as not allowed, so
     * it returns true.
     */
    fun adjustSchedule(currentDate: Date): Boolean {
        val preOrder = PreOrder.get()
        if (preOrder.serviceTypeBundle?.serviceType?.isGoldenBirdRental().orFalse()) {
            if (preOrder.scheduledTime?.date?.before(currentDate) == true) {
                return true
            }
            if (preOrder.isScheduled) {
                return false
            }
            return !preOrder.serviceArea?.allowPickupNow.orFalse()
        }
        return false
    }

    /**
     * Opens the contact center with a default param from the toolbar's help button.
     */
    private fun onNeedHelp() {
        findNavController().navigateSlideHorizontal(
            OrderConfirmationFragmentDirections.actionToContactCenterFragment(
                ContactCenterParam(),
            ),
        )
    }

    fun checkAvailableScheduleOrder(firstInit: Boolean = false) {
        val paymentMethod = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
        val blackListDate = paymentMethod?.blacklistedDates.orEmpty()
        // The unable-to-schedule modal shows only when the first blacklisted date is today and
        // the second is tomorrow. Otherwise the picker opens.
        if (blackListDate.size > 1) {
            if (blackListDate.firstOrNull()?.takeDate().isToday && blackListDate[1].takeDate().isTomorrow) showUnableScheduleOrder()
            else showSchedulePicker(firstInit)
        } else {
            showSchedulePicker(firstInit)
        }
    }

    /**
     * The unapplicable-service value shows the corporate modal. Other values show the
     * unavailable-today modal: its first action opens the payment list, its second opens the
     * schedule picker. The today-and-tomorrow value uses its own subtitle and passes true as the
     * last argument.
     */
    fun showUnavailableService(value: String) {
        if (value == "ARG_ORDER_UNAPLICABLE_SERVICE") {
            onServiceNotAvailableForCorporateModal()
        } else {
            val titleModal = when (value) {
                "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW" -> {
                    getString(R.string.corporate_schedule_order_or_change_payment_subtitle)
                }
                else -> {
                    getString(R.string.corporate_change_payment_subtitle)
                }
            }
            showServiceNotAvailableTodayForCorporateModal(
                getString(R.string.corporate_service_unavailable_today_title),
                titleModal,
                {
                    actionToPaymentListFragment(PreOrder.paymentMethod)
                },
                {
                    showSchedulePicker()
                },
                (value == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"),
            )
        }
    }

    /**
     * The modal's only action opens the payment list with the current PreOrder method.
     */
    private fun showUnableScheduleOrder() {
        showUnableScheduleOrderForCorporateModal(
            { actionToPaymentListFragment(PreOrder.paymentMethod) },
        )
    }

    /**
     * Asks for the overtime fee on every resume. The view model's answer reaches
     * overtimeFeeWidgetShimmer, displayOvertimeFeeWidget or hideOvertimeFeeWidget through the
     * observers set in initObserver.
     */
    override fun onResume() {
        super.onResume()
        checkNotificationPermission { }
        viewModel.getExtendTimeFee()
    }

    /**
     * Opens the add screen that matches the picked type; OVO also passes the large logo URL. Types
     * with no branch here do nothing, since the when has no else.
     */
    fun onPaymentMethodSelected(item: SupportedPaymentMethod) {
        when (item.type) {
            PaymentMethodEnum.CC.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddCCPaymentFragment(),
            )
            PaymentMethodEnum.ECV.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddEVoucherFragment(),
            )
            PaymentMethodEnum.TRIP_VOUCHER.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddTripVoucherPaymentFragment(),
            )
            PaymentMethodEnum.ISAKU.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddPaymentIsakuFragment(),
            )
            PaymentMethodEnum.LINK_AJA.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddPaymentLinkajaFragment(),
            )
            PaymentMethodEnum.DANA.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddPaymentDanaFragment(),
            )
            PaymentMethodEnum.GOPAY.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddPaymentGopayFragment(),
            )
            PaymentMethodEnum.SHOPEE_PAY.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddPaymentShopeepayFragment(),
            )
            PaymentMethodEnum.OVO.type -> findNavController().navigateSlideHorizontal(
                OrderConfirmationFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large),
            )
        }
    }

    /**
     * Handled on the main thread. Only Loyalty events are handled. The street hailing event is
     * tracked only for that event name, but the loyalty web view dialog opens for every Loyalty
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBusSubscribe(event: EventBusData?) {
        if (event?.data is EventBusData.Loyalty) {
            useContext {
                val loyalty = event.data as EventBusData.Loyalty
                if (loyalty.eventName != null &&
                    loyalty.eventName.orEmpty() == "street_hailing_trx_success"
                ) {
                    trackingEventHelper.streetHailingPushNotifClicked(
                        trackingType = TrackerTypeEnum.CLEVERTAP.value,
                        param = TrackingEventHelper.Params(),
                    )
                }
                showDialogWidget(
                    fragment = WebViewLoyaltyFragment.newInstance(
                        param = WebViewLoyaltyParam(
                            parentUrl = loyalty.url,
                            pathUrlAdditonal = loyalty.path,
                            method = "GET",
                            eventName = loyalty.eventName,
                        ),
                    ),
                    tag = "LOYALTY_SITE",
                    mode = DialogModeEnum.SINGLE,
                )
            }
        }
    }

    /**
     * Taken from the PreOrder category with RIDE as the fallback, which can differ from
     * args.param.category used elsewhere on this screen.
     */
    private val pageCategory: CategoryEnum
        get() = PreOrder.get().category ?: CategoryEnum.RIDE
}
