/*
 * Drives the delivery order confirmation screen. It wires a data-bound layout, a bottom-sheet
 * fleet list and the payment, promo, schedule, trip-purpose and flight-number modals to
 * DeliveryConfirmationViewModel, and ends by navigating to order creation. Setup happens in
 * initPage and initObserver: view clicks call view-model actions, and LiveData emissions come back
 * to the handler methods further down. Order state is read from the shared PreOrder, PromoUtils
 * and DeepLinkUtils objects as well as from the view model, and several handlers both read and
 * clear that shared state. Pickup and drop-off changes can pass through promo-location dialogs.
 * The isTriggeredBySetOnMap flag then decides whether a chosen place re-runs the view model's
 * initPage or only updates the view model.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType.DROP_OFF
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType.PICKUP
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.DeliveryConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.confirmationpromo.ConfirmationPromoFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeParam
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesFragment
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2Param
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.routepreview.RoutePreviewParam
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showFixPriceChangesModal
import com.zalnelin.bluebird.utils.extension.showHandleZeroValue
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderUseCC
import com.zalnelin.bluebird.utils.extension.showModalPromoOnlyForNonCash
import com.zalnelin.bluebird.utils.extension.showModalTimeZoneInfo
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showPreAuthCCFailed
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.showRestrictedByOutstandingModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableTodayForCorporateModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.showUnableScheduleOrderForCorporateModal
import com.zalnelin.bluebird.utils.extension.toFormat
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.useView
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.UUID
import com.zalnelin.bluebird.utils.observeNonNull as observeNonNullPro

/**
 * Overrides BasePage's initPage, initObserver, refreshPage, onBackPressed and handleGenericError
 * hooks. The binding and bottomSheetBehavior are lateinit, so they can only be used after
 * onCreateView and configBottomSheet have run.
 */
class DeliveryConfirmationFragment : BasePage() {

    lateinit var binding: DeliveryConfirmationFragmentBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Set to true when the pickup or drop-off row is tapped. It stays true only while the
     * promo-location dialog path is open. setPickupAndDropOff reads it to choose between
     * re-running initPage and a plain view-model update, and then resets it.
     */
    private var isTriggeredBySetOnMap: Boolean = false
    /**
     * Holds the campaign id of the first native display unit for the subscription banner. It stays
     * empty when no unit arrived, and both viewed and clicked native-display tracking are skipped
     * while it is blank.
     */
    private var subscriptionBannerCampaignId = ""
    /**
     * Guards the trackOrderConfirmationEvent call in the sendOrderConfirmationEvent observer.
     */
    private var isUpdateCleverTapEvent : Boolean = false

    /**
     * Resolved through Koin's viewModel() delegate, so the instance is created lazily on first
     * access and is scoped to this fragment.
     */
    val viewModel: DeliveryConfirmationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the data-binding layout without attaching it to the container; the fragment
        // manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.delivery_confirmation_fragment,
            container,
            false
        )
        // Lets LiveData bound in the layout observe this fragment. The view model itself is
        // supplied to the layout later, by setViewModelBinding in initObserver.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        // Armed here, ahead of any sendOrderConfirmationEvent the later setup can produce, so the
        // first such event after each initPage is tracked.
        isUpdateCleverTapEvent = true
        // Track
        viewModel.trackSubscriptionPageOpenedEvent()

        viewModel.checkSubscriptionAndNativeDisplay()

        // Config UI
        with(binding) {
            // Configured first so that bottomSheetBehavior exists before the listeners below are
            // attached, several of which collapse the sheet.
            configBottomSheet(bottomSheetContainer)
            // The tap is tracked first, then the view model decides whether to continue.
            // validateButtonOrder is passed as the continuation, so the availability and timezone
            // checks run only when the view model invokes it.
            btnOrder.setOnClick {
                viewModel.trackOrderClickedEvent()
                viewModel.onConfirmationButtonClick { validateButtonOrder() }
            }
            // Users without a capillary id get the static order label at once. For other users the
            // view model starts an animation, which comes back through animateButtonOrder to
            // animationOrderButton and sets the same label with animation.
            if (UserUtil.getUser()?.takeCapillaryId().isNullOrEmpty()) {
                btnOrder.setTextOnly(
                    getString(
                        R.string.ride_confirmation_order_button,
                        viewModel.getProductName()
                    )
                )
            } else {
                viewModel.actionToAnimateButtonOrder()
            }

            // The option button opens the route preview. The navigation button goes through
            // onBackPressed, so an expanded sheet collapses before the page is left.
            toolbar.initialize(this@DeliveryConfirmationFragment)
                .setTitle(resources.getString(R.string.delivery_confirmation_toolbar_title))
                .setActionButtonEnable(true)
                .setOptionButtonEnable(
                    isEnable = true,
                    title = getString(R.string.delivery_confirmation_toolbar_option),
                    icon = R.drawable.ic_toolbar_map
                )
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }
                .setOptionButtonOnClickListener { actionToRoutePreviewFragment() }


            covidTongueWidget.setOnTapListener {

            }

            // The fleet list's own back navigation only collapses the sheet. Selecting a fleet
            // goes to onFleetListSelected, and tapping a fleet's info goes to
            // actionToTermsAndCondition.
            fleetListWidget.onNavigationOnClickListener { bottomSheetBehavior.state = STATE_COLLAPSED }
                .onSelectedListener {
                    onFleetListSelected(it)
                }
                .onInfoClickedListener {
                    actionToTermsAndCondition(it)
                }

            // The payment method passed by the widget becomes the preselected item in the
            // corporate payment list.
            bottomInformationWidget.onClickPaymentListener {
                viewModel.trackPaymentClickedEvent()
                actionToPaymentListFragment(it)
            }
                .onClickTripPurposeListener {
                    // Track
                    viewModel.trackPurposeClickedEvent()
                    actionToTripPurposeModal()
                }
                .onClickPromoListener(::actionToAddPromoFragment)

            // Schedule taps go through checkAvailableScheduleOrder, which may show the
            // blocked-schedule modal instead of the picker.
            orderScheduleWidget.setOnClickListener {
                viewModel.trackScheduleClickedEvent()
                checkAvailableScheduleOrder()
            }

            // Setting any click listener makes the container clickable, so taps on it are consumed
            // here rather than reaching views behind it.
            actionContainer.setOnClickListener { }

            deliveryPreviewWidget.onMoreInformationClick {
                viewModel.trackSeeDetailClickedEvent()
                showBottomSheetWidget(
                    ModalPackageGuidelinesFragment.newInstance(),
                    false,
                    true,
                    true,
                    tag = "MODAL_PACKAGE_GUIDES"
                )
            }

            // A pickup tap sets isTriggeredBySetOnMap before branching. Without an applied pickup
            // promo, the flag is cleared and the map screen opens with the current pickup place.
            deliveryPreviewWidget.binding.deliveryOrderTrack.onClickPickup {
                // Track
                viewModel.trackPickupClickedEvent()
                isTriggeredBySetOnMap = true
                // With a pickup promo applied, the sheet offers three exits: pick a promo pickup
                // area, drop the promo and go to the map, or close. Only the area choice keeps the
                // flag true. It calls handlePromoLocationSelected with the place as the new pickup
                // and type PICKUP; under mandatory type 3 that updates the pickup and returns, and
                // under type 2 a pickup-only selection changes nothing.
                if (PromoUtils.isAppliedPromo(MPLPlaceType.PICKUP)) {
                    showPromoLocationChangeBottomSheet(
                        onPromoLocationSelect = {
                            val promoLocationList = PromoUtils.promoLocation?.pickupAreaList

                            showPromoLocationListDialog(
                                PromoLocationListParam(
                                    pickUpLocation = promoLocationList,
                                    title = getString(
                                        R.string.promo_location_pickup_delivery
                                    )
                                ),
                                onSelectedLocation = { place, _ ->
                                    handlePromoLocationSelected(place, null, PICKUP, null)
                                },
                                onClose = { _, _ ->
                                    isTriggeredBySetOnMap = false
                                }
                            )
                        },
                        onDeletePromo = {
                            isTriggeredBySetOnMap = false
                            resetPromoCode()
                            actionToSetOnMapFragment(
                                PICKUP,
                                PreOrder.get().pickupPlaceModel
                            )
                        },
                        onCloseDialog = {
                            isTriggeredBySetOnMap = false
                        },
                    )
                } else {
                    // Cleared because no promo dialog follows; the map screen's result returns
                    // through SetOnMapParam.onResult instead.
                    isTriggeredBySetOnMap = false
                    actionToSetOnMapFragment(
                        PICKUP,
                        PreOrder.get().pickupPlaceModel
                    )
                }
            }
                .onClickDropOff {
                    // Track
                    viewModel.trackRecipientClickedEvent()
                    // Mirrors the pickup flow for the recipient. The promo list shows destination
                    // areas, and the chosen area arrives as the second callback argument and is
                    // handled as a new drop-off.
                    isTriggeredBySetOnMap = true
                    if (PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF)) {
                        showPromoLocationChangeBottomSheet(
                            onPromoLocationSelect = {
                                val promoLocationList =
                                    PromoUtils.promoLocation?.destinationAreaList

                                showPromoLocationListDialog(
                                    PromoLocationListParam(
                                        destinationLocation = promoLocationList,
                                        title = getString(R.string.promo_location_destination_delivery)
                                    ),
                                    onSelectedLocation = { _, place ->
                                        handlePromoLocationSelected(null, place, DROP_OFF, null)
                                    },
                                    onClose = { _, _ ->
                                        isTriggeredBySetOnMap = false
                                    }
                                )
                            },
                            onDeletePromo = {
                                isTriggeredBySetOnMap = false
                                resetPromoCode()
                                actionToSetOnMapFragment(
                                    DROP_OFF,
                                    PreOrder.get().dropOffPlaceModel
                                )
                            },
                            onCloseDialog = {
                                isTriggeredBySetOnMap = false
                            },
                        )
                    } else {
                        isTriggeredBySetOnMap = false
                        actionToSetOnMapFragment(
                            DROP_OFF,
                            PreOrder.get().dropOffPlaceModel
                        )
                    }
                }

            // The handling-fee and platform-fee info icons each open their own info sheet with the
            // default sheet options.
            deliveryPreviewWidget.binding.deliveryHandlingFee.onClickHandlingFeeInfo {
                showBottomSheetWidget(
                    ModalHandlingFeeInfoFragment.newInstance()
                )
            }

            deliveryPreviewWidget.binding.deliveryPlatformFee.onCLickPlatformFeeInfo {
                showBottomSheetWidget(
                    ModalPlatformFeeInfoFragment.newInstance()
                )
            }

            // Every banner tap records the subscription-banner click with the selected fleet name,
            // or an empty name when none is selected. The native-display click is recorded only
            // when a campaign id was received.
            subscriptionOrderConfirmationBannerWidget.setOnClickListener {
                if (subscriptionBannerCampaignId.isNotBlank()) {
                    viewModel.trackNativeDisplayClickedEvent(subscriptionBannerCampaignId)
                }
                viewModel.trackSubscriptionBannerClickedEvent(viewModel.fleetListWidgetParam.value?.selectedFleet?.name.orEmpty())
                actionToSubscriptionPage()
            }
        }

        //check deeplink
        DeepLinkUtils.getParam()?.let {
            // Only a deep link that carries a subscriptionOrderId is consumed here. The view model
            // is told first and the deep-link params are cleared afterwards. Other deep-link
            // values, such as a promo code, are read later in getPromoText.
            if (it.subscriptionOrderId != null) {
                viewModel.setSubscriptionOrderIdFromDeepLink()
                DeepLinkUtils.clearParamDeepLink()
            }
        }

        // Registers the fragment-result listeners, then lets the view model load the page. The
        // observers set up in initObserver render what it emits.
        handleFragmentResultListener()
        viewModel.initPage()
    }

    /**
     * Returns 350 dp when the subscription banner is visible and 300 dp otherwise, converted to
     * pixels for the given context. It reads the banner's current visibility, so callers must set
     * that visibility first.
     */
    fun getPeekHeight(context: Context): Int{
        return DensityUtils.convertDpToPixel(
            if (binding.subscriptionOrderConfirmationBannerWidget.isVisible) 350f else 300f,
            context
        )
    }

    /**
     * Runs on the main thread through EventBus, and only Loyalty payloads are handled. The
     * street-hailing success event is tracked first. Then the loyalty web view opens as a
     * single-mode dialog with the event's url, path and event name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBusSubscribe(event: EventBusData?) {
        val data = event?.data
        if (data is EventBusData.Loyalty) {
            useContext {
                if (data.eventName != null) {
                    if ((data.eventName ?: "") == "street_hailing_trx_success") {
                        viewModel.trackStreetHailingPNClickedEvent()
                    }
                }
                showDialogWidget(
                    WebViewLoyaltyFragment.newInstance(
                        WebViewLoyaltyParam(
                            true,
                            data.url,
                            data.path,
                            true,
                            true,
                            "GET",
                            true,
                            data.eventName
                        )
                    ),
                    tag = "LOYALTY_SITE",
                    mode = DialogModeEnum.SINGLE
                )
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {

            // Inside apply, this is the view model, so the bare LiveData names and
            // setViewModelBinding(this) refer to it. The tracking helper and clearPromoLiveData
            // run before any observer below is attached.
            viewModel.apply {
                setTrackingEventHelper(trackingEventHelper)
                clearPromoLiveData()

                showTripPurposeModal.observeAction(viewLifecycleOwner) {
                    actionToTripPurposeModal()
                }

                showFlightNumberModal.observeAction(viewLifecycleOwner) {
                    actionToFlightNumberModal()
                }

                refresh.observeAction(viewLifecycleOwner) {
                    this@DeliveryConfirmationFragment.refreshPage()
                    renderSchedulePicker()
                }

                fleetServiceNotFound.observeAction(viewLifecycleOwner) {
                    showFleetServiceNotFoundModal()
                }

                showErrorServerBusyLiveData.observeNonNull(viewLifecycleOwner) {
                    showErrorServerBusyModal(it)
                }

                // Sheet behaviour follows the fleet count. With 2 or more fleets the sheet is
                // draggable and both the handle and the label show. With exactly 1 the sheet is
                // fixed, the handle is invisible but still takes space, and the label is hidden.
                // With 0 the sheet is fixed while the handle and label stay visible.
                fleetListWidgetParam.observeNonNullPro(viewLifecycleOwner) {
                    bottomSheetBehavior.isDraggable = it.fleetList.size > 1

                    handle.isInvisible = it.fleetList.size == 1
                    label.isVisible = it.fleetList.size != 1

                }

                snackBar.observeNonNull(viewLifecycleOwner) {
                    showSnackBar(it)
                }

                genericErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    handleGenericError(it)
                }

                networkErrorLiveData.observeNonNull(viewLifecycleOwner) {
                    handleNetworkError(it)
                }

                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
                    handleLoadingWidget(it)
                }

                // Unlike the observeNonNull calls, these two use plain observe, so nulls reach the
                // handlers too. A null promo code resets the widget to the placeholder, and a null
                // validation skips both the valid and invalid branches.
                promoCodeWithValidationLiveData.observe(viewLifecycleOwner) {
                    handlePromoCodeValidation(it)
                }

                promoCodeLiveData.observe(viewLifecycleOwner) {
                    handlePromoCode(it)
                }

                // Fires the tracking once per initPage: the first emission tracks and clears the
                // flag, and later emissions are ignored until initPage sets the flag again.
                sendOrderConfirmationEvent.observeAction(viewLifecycleOwner){
                    if (isUpdateCleverTapEvent) {
                        isUpdateCleverTapEvent = false
                        viewModel.trackOrderConfirmationEvent()
                    }
                }

                checkingPromoValidation.observeAction(viewLifecycleOwner) {
                    checkingPromoValidation()
                }

                showUnavailableService.observeNonNullPro(viewLifecycleOwner) {
                    showUnavailableService(it)
                }

                animateButtonOrder.observeNonNull(viewLifecycleOwner) {
                    animationOrderButton(it)
                }

                // Each fee value also hides its shimmer, inside setHandlingFeeResult or
                // setPlatformFeeResult, so a value ends the loading state even without a separate
                // false emission.
                handlingFeeLiveData.observeNonNullPro(viewLifecycleOwner) {
                    setHandlingFeeResult(it)
                }

                handlingFeeShimmerLiveData.observeNonNullPro(viewLifecycleOwner) {
                    showHandlingFeeShimmer(it)
                }

                handlingPlatformFeeLiveData.observeNonNullPro(viewLifecycleOwner) {
                    setPlatformFeeResult(it)
                }

                handlingPlatformFeeShimmerLiveData.observeNonNullPro(viewLifecycleOwner) {
                    showPlatformFeeShimmer(it)
                }

                snackbarShowingTypeLiveData.observeNonNull(viewLifecycleOwner) {
                    handleShowingSnackbar(it)
                }

                unsupportServiceTypeSnackbar.observeNonNull(viewLifecycleOwner) {
                    handleUnsupportServiceType(it)
                }

                subscriptionIdsNativeDisplayLiveData.observeNonNull(viewLifecycleOwner) {
                    handleSubscriptionAvailableNativeDisplay(it)
                }

                hasAvailableSubscriptionLiveData.observeAction(viewLifecycleOwner) {
                    handleBannerSubscription()
                }

                // An outstanding-balance restriction shows a modal whose action leads to the
                // recharge page.
                restrictedByOutstandingLiveData.observeNonNull(viewLifecycleOwner) {
                    showRestrictedByOutstandingModal(it) {
                        actionToOutstandingPayment()
                    }
                }

                binding.setViewModelBinding(this)
            }
        }
    }

    /**
     * Shown when validateTimezone fails. The primary button continues to validateBeforeCreateOrder
     * and order creation, exactly like the validated path; the secondary button only dismisses the
     * modal.
     */
    fun handleModalTimezoneInfo() {
        showModalTimeZoneInfo(
            onPrimaryClicked = { viewModel.validateBeforeCreateOrder { actionToCreateOrder() } },
            onSecondaryClicked = {
                dismissBottomSheetWidget()
            }
        )
    }

    /**
     * After the base teardown, stops the view model's job, cancels any animator running on the
     * order button, and stops the button animation in the view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearJob()
        binding.btnOrder.animate().cancel()
        viewModel.stopAnimateButtonOrder()
    }

    //region Validate UI
    fun validateButtonOrder() {
        // Only a null or empty result from validateAvailableService lets the order continue to the
        // timezone check. Any other value stops here, and this method does nothing further.
        getValidateAvailableService().let {
            if (it.isNullOrEmpty()) {
                viewModel.validateTimezone(
                    onValidated = { viewModel.validateBeforeCreateOrder { actionToCreateOrder() } },
                    unValidated = { handleModalTimezoneInfo() }
                )
            }
        }
    }

    fun getValidateAvailableService(): String? = viewModel.validateAvailableService()
    //endregion

    //region Action
    fun actionToSetOnMapFragment(
        placeType: MPLPlaceType,
        placeModel: MPLData?,
    ) {

        // Pickup and drop-off get different hints for the empty field; any type other than PICKUP
        // uses the delivery-home destination hint.
        val defaultHint = if (placeType == PICKUP)
            R.string.pickup_edit_text_widget_hint_current_loc
        else
            R.string.destination_edit_text_widget_hint_delivery_home
        findNavController().navigateSlideHorizontal(
            DeliveryConfirmationFragmentDirections.actionToSetOnMapFragment(
                SetOnMapParam(
                    placeType = placeType,
                    placeModel = placeModel,
                    noteToDriver = viewModel.getNoteToDriver(),
                    flightNumber = viewModel.getFlightNumber(),
                    inputHint = defaultHint,
                    category = CategoryEnum.DELIVERY
                ).apply {
                    // The map screen's choice goes straight to the view model and does not pass
                    // through setPickupAndDropOff or the isTriggeredBySetOnMap flag.
                    onResult = {
                        viewModel.updateSetOnMapData(it)
                    }
                }
            )
        )
    }

    /**
     * A null or blank code, or the R.string.promo placeholder text, goes straight to order
     * creation. A real code that validated also goes straight to order creation. A real code
     * without a valid result opens the promo confirmation sheet, where the user can change the
     * promo or continue without it.
     */
    fun actionToValidatePromoBeforeOrder() {
        val promoCode = viewModel.promoCodeLiveData.value
        val promotionCodeValidation = viewModel.promoCodeWithValidationLiveData.value?.promotionCodeValidation?.isValid ?: false

        if (!promoCode.isNullOrBlank() && promoCode != getString(R.string.promo)) {
            if (promotionCodeValidation) {
                actionToCreateOrder()
            } else {
                actionToConfirmationPromoFragment()
            }
        } else {
            actionToCreateOrder()
        }
    }

    /**
     * Recomputes the screen on every refresh: the toast message, the order button (enabled only
     * when isFormComplete is true) and the schedule label from PreOrder.
     */
    override fun refreshPage(result: Boolean) {
        with(binding) {
            toastBoxWidget.setMessage(viewModel.toastBoxMessage())
            btnOrder.setEnable(viewModel.isFormComplete())
            renderSchedulePicker()
        }
    }

    /**
     * Airport-transfer services open the flight-number modal. Any other service clears the flight
     * number with an empty string, which setFlightNumber stores without a snackbar. The sheet
     * collapses before the fleet is updated and the page refreshed.
     */
    fun onFleetListSelected(serviceTypeBundle: ServiceTypeBundle) {
        useContext {
            if (serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer().orFalse()) {
                actionToFlightNumberModal()
            } else {
                setFlightNumber("")
            }
            viewModel.trackLastServiceSearchEvent(serviceTypeBundle.serviceType?.nameEn.orEmpty())
            viewModel.trackServiceSelectEvent(
                serviceTypeBundle = serviceTypeBundle,
                localeHelper = LocaleHelper.retrieveAppLanguage(it, "in")
            )
            bottomSheetBehavior.state = STATE_COLLAPSED
            viewModel.updateSelectedFleet(serviceTypeBundle)
            refreshPage()
        }
    }
    //endregion

    fun configBottomSheet(bottomSheet: ConstraintLayout) {
        // Registers the state callback first. Unless the sheet is already expanded, it then forces
        // the collapsed state and sets the banner-dependent peek height; an expanded sheet is left
        // as it is.
        useContext { context ->
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        handleBottomSheetStateChanged(bottomSheet, newState)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })

                if (state != STATE_EXPANDED) {
                    state = STATE_COLLAPSED
                    peekHeight = this@DeliveryConfirmationFragment.getPeekHeight(context)
                }
            }
        }
    }

    /**
     * Every state other than STATE_EXPANDED, including dragging and settling, counts as not
     * expanded. In that case fleet list mode is set, the bottom action, swipe area and tongue
     * widget show, and the sheet gets rounded top corners. Only the expanded state hides them and
     * uses a plain white background.
     */
    fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext { context ->
            viewModel.setFleetListMode(newState != STATE_EXPANDED)
            binding.actionBottomWidget.isVisible = newState != STATE_EXPANDED
            binding.swipeUpArea.isVisible = newState != STATE_EXPANDED
            binding.covidTongueWidget.isVisible = newState != STATE_EXPANDED

            binding.bottomSheetContainer.background = ContextCompat.getDrawable(
                context,
                if (newState != STATE_EXPANDED) {
                    R.drawable.bg_bottom_sheet_rounded_top_corners
                } else {
                    R.color.white
                }
            )
        }
    }

    /**
     * Visibility is set before getPeekHeight runs because getPeekHeight reads the banner's
     * visibility. As a result, the peek height grows from 300 dp to 350 dp.
     */
    fun handleBannerSubscription(){
        binding.subscriptionOrderConfirmationBannerWidget.visibility = View.VISIBLE
        useContext {
            bottomSheetBehavior.peekHeight = getPeekHeight(it)
        }
    }

    /**
     * Only the first unit is used. An empty list, or a unit without a campaign id, leaves the id
     * empty, which also turns off native-display click tracking on the banner.
     */
    fun handleSubscriptionAvailableNativeDisplay(items : List<NativeDisplayUnit>){
        val item = items.firstOrNull()
        subscriptionBannerCampaignId = item?.campaignId.orEmpty()

        if (subscriptionBannerCampaignId.isNotBlank()) {
            viewModel.trackNativeDisplayViewedEvent(subscriptionBannerCampaignId)
        }
    }

    /**
     * An empty number clears the stored flight number silently; a non-empty number also shows a
     * success snackbar.
     */
    fun setFlightNumber(flighNumber: String) {
        viewModel.setFlightNumber(flighNumber)
        if (flighNumber.isNotEmpty()) {
            val message = getString(R.string.order_flight_number_added)
            showSuccessSnackbar(message)
        }
    }

    //region In App Popup Modal
    private fun renderSchedulePicker() {
        // Unscheduled orders show the schedule-order label. Scheduled orders show the today
        // template filled with the time formatted as HH:mm when the date is today. Any other day
        // shows the date formatted as dd MMM, HH:mm.
        useView {
            PreOrder.get().let {
                if (!it.isScheduled) {
                    binding.orderScheduleWidget.setText(R.string.order_button_schedule_order)
                } else {
                    val date = it.scheduledTime?.date
                    binding.orderScheduleWidget.setText(
                        if (date?.isToday() == true)
                            getString(
                                R.string.ride_confirmation_schedule_button_today,
                                date.toFormat("HH:mm")
                            )
                        else
                            date.toFormat("dd MMM, HH:mm")
                    )
                }
            }
        }
    }

    /**
     * The picker preselects the scheduled time, or now when nothing is scheduled. Its minimum is
     * now, shifted by the ETA estimationMin through add(13, ...) only for a scheduled isGoldenBird
     * service. The timezone check runs first and its result is passed to the picker. The picker's
     * confirm and delete actions update the view model and redraw the label.
     */
    fun showSchedulePicker() {
        var minDate = Date()
        val order = PreOrder.get()

        val date: Date? = if (order.isScheduled) {
            order.scheduledTime?.date
        } else {
            minDate
        }
        if (order.isScheduled && order.serviceTypeBundle?.isGoldenBird().orFalse()) {
            order.serviceTypeBundle?.eta?.let { eta -> minDate = minDate.add(13, eta.estimationMin) }
        }

        viewModel.validateTimezone {
            showBottomSheetWidget(
                SchedulePickerFragment.newInstance(
                    SchedulePickerParam(
                        getString(R.string.schedule_picker_title),
                        CategoryEnum.DELIVERY,
                        PreOrder.get().takeProduct(),
                        PreOrder.get().serviceTypeBundle?.serviceType?.id,
                        minDate,
                        date,
                        PreOrder.get().isScheduled,
                        validateTimezone = it
                    ).apply {
                        onAction = { selectedDate, timezone ->
                            viewModel.updateSchedule(selectedDate, timezone)
                            renderSchedulePicker()
                        }
                        onDeleteAction = {
                            viewModel.deleteSchedule()
                            renderSchedulePicker()
                        }
                    }
                ),
                tag = "SCHEDULE_PICKER_MODAL"
            )
        }
    }

    /**
     * The modal's action leaves through onBackPressed.
     */
    fun showFleetServiceNotFoundModal() {
        showServiceNotAvailableModal({ onBackPressed() })
    }

    /**
     * Retry re-runs viewModel.initPage and dismisses the modal. The other button leaves through
     * onBackPressed, which first collapses an expanded sheet.
     */
    fun showErrorServerBusyModal(message: String) {
        showHandleZeroValue(
            message,
            getString(R.string.handle_zero_value_desc),
            onPrimaryClicked = {
                viewModel.initPage()
                dismissBottomSheetWidget()
            },
            onSecondaryClicked = {
                onBackPressed()
            },
        )
    }

    /**
     * Prefills the stored flight number and marks the field required as the view model decides;
     * the entered value goes through setFlightNumber.
     */
    fun actionToFlightNumberModal() {
        showBottomSheetWidget(
            ModalInputTextFragment.newInstance(
                ModalInputTextParam(
                    title = getString(R.string.order_flight_number_input),
                    value = viewModel.getFlightNumber(),
                    isRequired = viewModel.isFlightNumberRequired()
                ).apply {
                    onResult = {
                        setFlightNumber(it)
                    }
                }
            ),
            false,
            tag = "FLIGHT_NUMBER_MODAL"
        )
    }

    fun actionToOutstandingPayment() {
        val action = DeliveryConfirmationFragmentDirections.actionToRechargeOutstandingPaymentFragment(
            RechargeOutstandingPaymentParam(null, false)
        )
        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * Prefills the current trip purpose, or an empty string when there is none; the keyboard is
     * hidden before the new purpose is stored.
     */
    fun actionToTripPurposeModal(
        isPurposeBlackListed: Boolean = false,
    ) {
        showBottomSheetWidget(
            ModalInputTripPurposeFragment.newInstance(
                ModalInputTripPurposeParam(
                    title = getString(R.string.modal_trip_purpose_title),
                    value = viewModel.tripPurpose.value.orEmpty(),
                    isRequired = viewModel.isTripPurposeRequired(),
                    buttonText = getString(R.string.modal_input_text_fragment_button_title)
                ).apply {
                    onResult = {
                        hideKeyboard()
                        viewModel.updateTripPurpose(it)
                    }
                }
            ),
            false,
            tag = "TRIP_PURPOSE_MODAL"
        )
    }

    /**
     * Offered when a promo code did not validate. Changing the promo reopens the promo flow;
     * continuing clears the promo before creating the order.
     */
    fun actionToConfirmationPromoFragment() {
        showBottomSheetWidget(
            ConfirmationPromoFragment.newInstance(
                onChangePromoClicked = {
                    actionToAddPromoFragment()
                },
                onContinueOrder = {
                    viewModel.resetPromo()
                    actionToCreateOrder()
                }
            ),
            false,
            tag = "CONFIRMATION_PROMO_MODAL"
        )
    }

    /**
     * Blank or placeholder promo text is sent as an empty code. With a cash payment, the user is
     * first warned that promos are for non-cash payments, but the primary button still opens the
     * promo list. Other payment methods open the list directly.
     */
    fun actionToAddPromoFragment(promoTabActive: Int = 0) {
        viewModel.trackPromoClickedEvent()
        var promoCode = if (!viewModel.promoCodeLiveData.value.isNullOrBlank() && viewModel.promoCodeLiveData.value != getString(
                R.string.promo
            )
        ) viewModel.promoCodeLiveData.value.orEmpty() else ""
        val isValid = viewModel.promoCodeWithValidationLiveData.value?.promotionCodeValidation?.isValid ?: false

        if (PreOrder.paymentMethod?.isCash().orFalse()) {
            showModalPromoOnlyForNonCash(
                onSecondaryClicked = {
                    dismissBottomSheetWidget()
                },
                onPrimaryClicked = {
                    actionToPromo(promoCode, isValid, promoTabActive)
                }
            )
        } else {
            actionToPromo(promoCode, isValid, promoTabActive)
        }
    }

    fun actionToSubscriptionPage(){
        findNavController().navigateSlideHorizontal(
            DeliveryConfirmationFragmentDirections.actionToSubscriptionOrderBuyFragment(
                SubscriptionOrderBuyParam()
            )
        )
    }

    /**
     * Collapses the sheet and opens the payment list. minimumBalance is the fixed fare for
     * fixed-fare services and the maximum estimate otherwise, and 0.0 without a service bundle.
     * For example, a fixed fare of 25000 gives 25000, and an estimate range of 20000 to 30000
     * gives 30000.
     */
    fun actionToPaymentListFragment(paymentMethod: PaymentMethod?) {

        bottomSheetBehavior.state = STATE_COLLAPSED
        showBottomSheetWidget(
            CorporatePaymentListFragment.newInstance(
                CorporatePaymentListParam(
                    initialPaymentMethods = viewModel.paymentMethods.value,
                    selectedPaymentMethod = paymentMethod,
                    isCashVisible = true,
                    productType = PreOrder.get().serviceTypeBundle?.product?.id,
                    serviceTypeId = PreOrder.get().serviceTypeBundle?.serviceType?.id,
                    packageCode = PreOrder.get().serviceTypeBundle?.packageOption?.code,
                    minimumBalance = PreOrder.get().serviceTypeBundle?.let { serviceType ->
                        if (serviceType.isFixedFare) {
                            serviceType.fare?.fixed.orZero()
                        } else {
                            serviceType.fare?.estimationMax.orZero()
                        }
                    } ?: 0.0,
                    pickUpTime = PreOrder.get().scheduledTime?.date
                ).apply {
                    // A null selection is ignored. Otherwise the choice is validated before it is
                    // applied, the sheet collapses and the selection is tracked.
                    onItemSelected = {
                        it?.run {
                            viewModel.validateBeforeUpdatePaymentMethod(it, true, false)
                            bottomSheetBehavior.state = STATE_COLLAPSED
                            viewModel.trackPaymentSelectedEvent(it)
                        }
                    }
                    // The add-payment sheet is built on the activity's fragment manager when the
                    // fragment is attached, otherwise on the child fragment manager. After a
                    // method is added, the payment list reopens with the view model's current
                    // method.
                    onAddPayment = { paymentList, productType, serviceTypeId ->
                        AddPaymentFragment.newInstance(
                            list = paymentList,
                            productType = productType,
                            serviceTypeId = serviceTypeId,
                            onItemSelected = {
                                actionToPaymentListFragment(viewModel.paymentMethod.value)
                            }
                        ).also {
                            val fragmentManager = activity?.supportFragmentManager ?: childFragmentManager
                            buildBottomSheetWidget(
                                it,
                                false,
                                tag = "OPEN_ADD_PAYMENT_MODAL",
                                fragmentManager = fragmentManager
                            )
                        }
                    }

                    // Only credit-card updates navigate, to the add-card screen; every other type
                    // is ignored here.
                    onUpdatePayment = {
                        when (it.toPaymentMethodEnum()) {
                            PaymentMethodEnum.CC -> {
                                findNavController().navigateSlideHorizontal(
                                    DeliveryConfirmationFragmentDirections.actionToAddCCPaymentFragment()
                                )
                            }
                            else -> {
                            }
                        }
                    }

                    navigateToOutstandingPayment = {
                        actionToOutstandingPayment()
                    }
                }
            ),
            false
        )
    }

    /**
     * Needs a pickup place; without a preOrder value or a pickup, nothing happens. The drop-off
     * may be null, an absent note is sent as an empty string, and the edited note comes back
     * through onResult.
     */
    fun actionToRoutePreviewFragment() {
        viewModel.preOrder.value?.let {
            val pickupPlaceModel = it.pickupPlaceModel
            if (pickupPlaceModel != null) {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToRoutePreviewFragment(
                        RoutePreviewParam(
                            pickupPlaceModel,
                            viewModel.preOrder.value?.dropOffPlaceModel,
                            viewModel.preOrder.value?.noteToDriver ?: ""
                        ).apply {
                            onResult = {
                                viewModel.updateNotesToDriver(it)
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Before navigating, clears PromoUtils' promo state and the static recipient contact fields of
     * DeliveryFormFragment, so the next delivery form starts without them. The payment method
     * falls back to CASH, and each call creates a new random requestId.
     */
    fun actionToCreateOrder() {
        useContext {
            // Subscription usage is tracked only when a subscription is applied, and subsPrice is
            // sent empty.
            if (SubscriptionUtils.isSubscriptionApplied()) {
                viewModel.trackOrderUsingSubscriptionEvent(
                    timestamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
                    serviceType = viewModel.fleetListWidgetParam.value?.selectedFleet?.name.orEmpty(),
                    paymentMethod = viewModel.paymentMethod.value?.type.orEmpty(),
                    subsOrderId = SubscriptionUtils.subscriptionOrderId.toString(),
                    subsPrice =""
                )
            }

            val order = PreOrder.get()

            // The last-used service is tracked only when PreOrder holds a service bundle, using
            // the app language with in as the default.
            order.serviceTypeBundle?.apply {
                viewModel.trackLastServiceUsedEvent(
                    this,
                    LocaleHelper.retrieveAppLanguage(
                        it,
                        "in"
                    )
                )
            }
            PromoUtils.clearPromo()
            DeliveryFormFragment.contactNameRecipient = null
            DeliveryFormFragment.contactPhoneRecipient = null
            DeliveryFormFragment.contactCountryCodeRecipient = null
            viewModel.trackDirectAnotherPageEvent()

            val action = DeliveryConfirmationFragmentDirections.actionToCreateOrderFragment(
                CreateOrderParam(
                    category = CategoryEnum.DELIVERY,
                    paymentMethod = order.paymentMethodWithWalletModel?.paymentMethod?.toPaymentMethodEnum() ?: PaymentMethodEnum.CASH,
                    requestId = UUID.randomUUID().toString()
                )
            )
            findNavController().navigateSlideHorizontal(action)
        }
    }


    fun actionToTermsAndCondition(serviceTypeBundle: ServiceTypeBundle) {
        useContext {

            var language = LocaleHelper.retrieveAppLanguage(
                it,
                "in"
            )

            // Picks the English terms file when the app language is en, and the other file for any
            // other language, including the in default.
            var whichUrl = if (language.equals("en")) {
                FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
            } else  FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID

            // Keeps the first 13 characters (indices 0 to 12) and the last 14, and puts the
            // service type id between them. The result is written back into the enum constant.
            // Because the prefix and suffix lengths are fixed, a later call replaces the previous
            // id in the middle.
            whichUrl.value = whichUrl.value.slice(0..12) + serviceTypeBundle.serviceType?.id + whichUrl.value.slice(whichUrl.value.length-14..whichUrl.value.length-1)

            val action = DeliveryConfirmationFragmentDirections.actionToWebViewFragment(
                getString(R.string.terms_and_condition_title),
                R.drawable.ic_24dp_close,
                whichUrl
            )

            findNavController().navigateSlideHorizontal(action)
        }
    }

    /**
     * The promo list receives the original fleet list for both arguments and the selected service
     * id, or 0 when there is none. The minimum fare is the fixed fare for a fixed-fare fleet,
     * otherwise the lower estimate.
     */
    fun actionToPromo(code: String, isValid: Boolean, promoTabActive: Int) {
        viewModel.setPromoListFleet(
            originalFleets = viewModel.fleetListWidgetParam.value?.fleetListOriginal,
            fleetList = viewModel.fleetListWidgetParam.value?.fleetListOriginal
        )

        val isCash = viewModel.paymentMethod.value?.isCash().orFalse()
        val categoryId = PreOrder.get().serviceTypeBundle?.serviceType?.id.orZero()
        // With a cash payment, both payment parameters are null; with no payment list, the
        // supported-payment string is empty.
        val currentPayment =
            if (isCash) null else viewModel.paymentMethods.value?.map { it.display != null }
                ?.joinToString(",") ?: ""
        // The eligible payment list drops cash, ECV and trip-voucher entries, and the result is
        // copied into an ArrayList.
        val paymentMethodList = if (isCash) null else viewModel.paymentMethods.value?.filterNot {
            PaymentMethodUtils.isCash(it.type) || PaymentMethodUtils.isECV(it.type) || PaymentMethodUtils.isTripVoucher(it.type)
        }?.let { ArrayList(it) }

        this.findNavController().navigateSlideHorizontal(
            DeliveryConfirmationFragmentDirections.actionToPromoListV2Fragment(
                PromoListV2Param(
                    serviceTypeIdSelected = categoryId,
                    paymentTypeSupported = currentPayment,
                    fleetListHashing = viewModel.fleetListWidgetParam.value?.hashing.orEmpty(),
                    carType = PreOrder.get().serviceTypeBundle?.carType.orEmpty(),
                    currentMinFare = if (viewModel.fleetListWidgetParam.value?.selectedFleet?.isFixedFare.orFalse()) {
                        viewModel.fleetListWidgetParam.value?.selectedFleet?.fare?.fixed.orZero()
                    } else {
                        viewModel.fleetListWidgetParam.value?.selectedFleet?.fare?.estimationMin.orZero()
                    },
                    paymentTypeList = paymentMethodList,
                    categoryEnum = CategoryEnum.DELIVERY,
                    paymentTypeSelected = viewModel.paymentMethod.value
                )
            )
        )
    }

    /**
     * Back first collapses an expanded sheet and stops there. Only a back press on a non-expanded
     * sheet is tracked and leaves the page.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == STATE_EXPANDED) {
            bottomSheetBehavior.state = STATE_COLLAPSED
            return
        }

        viewModel.trackBackClickedEvent()
        super.onBackPressed()
    }

    /**
     * The unapplicable-service flag opens the corporate service modal. The today-tomorrow flag
     * shows the schedule-or-change text, with a secondary button that opens the schedule picker.
     * Any other value, null included, shows the change-payment text without that button. In both
     * modal cases the primary button opens the payment list.
     */
    fun showUnavailableService(flagOrderScheduled: String?) {
        if (flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_SERVICE") {
            onServiceNotAvailableForCorporateModal()
        } else {

            val message = if (flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW") {
                getString(R.string.corporate_schedule_order_or_change_payment_subtitle)
            } else {
                getString(R.string.corporate_change_payment_subtitle)
            }

            showServiceNotAvailableTodayForCorporateModal(
                title = getString(R.string.corporate_service_unavailable_today_title),
                description = message,
                onPrimaryClicked = {
                    actionToPaymentListFragment(PreOrder.paymentMethod)
                },
                onSecondaryClicked = {
                    showSchedulePicker()
                },
                showSecondaryButton = flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
            )
        }
    }

    fun showUnableScheduleOrder() {
        showUnableScheduleOrderForCorporateModal {
            actionToPaymentListFragment(PreOrder.paymentMethod)
        }
    }

    /**
     * Scheduling is blocked only when the method has at least two blacklisted dates and the first
     * is today while the second is tomorrow. For example, [today, tomorrow] blocks, while
     * [tomorrow, today] or a single date opens the picker.
     */
    fun checkAvailableScheduleOrder() {
        val blacklistedDates = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.blacklistedDates.orEmpty()
        if (blacklistedDates.size > 1) {
            if (blacklistedDates.firstOrNull()?.takeDate()?.isToday() == true && blacklistedDates[1].takeDate().isTomorrow) { //today/tomorrow is not allowed to schedule
                showUnableScheduleOrder()
            } else {
                showSchedulePicker()
            }
        } else {
            showSchedulePicker() //schedule order is allowed for today/tomorrow
        }
    }
    //endregion

    //region Override
    override fun handleGenericError(response: GenericErrorResponse) {
        // The dedicated error flags are checked in order, so a response with several flags takes
        // only the first match; unmatched errors go to BasePage's handler.
        useContext {
            val message = if (LocaleHelper.retrieveAppLanguage(it, "in") == "en") {
                response.localizedMessage?.en
            } else {
                response.localizedMessage?.id
            }
            when {
                // Besides the modal, this case disables the order button and records the current
                // PreOrder payment method as maxOrderPaymentMethod.
                response.isMaxOrderPerPaymentOrDoubleCC -> {
                    val messageDoubleOrderCC = getString(R.string.modal_double_order_cc_description)
                    showModalDoubleOrderUseCC(messageDoubleOrderCC) {
                        actionToPaymentListFragment(viewModel.paymentMethod.value)
                    }
                    binding.btnOrder.setEnable(isEnable = false)
                    viewModel.maxOrderPaymentMethod.value =
                        PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                }
                response.isPromoNotEligibleWithSchedule -> {
                    handlePromoWithScheduleIsNotEligible()
                }
                response.isInvalidPaymentForPromo -> {
                    handleInvalidPaymentTypeForPromo()
                }
                response.isFixPriceChanges -> {
                    showFixPriceChangesModal {
                        viewModel.refreshPage()
                    }
                }
                else -> {
                    super.handleGenericError(response)
                }
            }
        }
    }

    /**
     * Null or false does nothing; true sets the order label with animation.
     */
    fun animationOrderButton(result: Boolean?) {
        if (result.orFalse()){
            binding.btnOrder.setTextWithAnimation(
                getString(
                    R.string.ride_confirmation_order_button,
                    viewModel.getProductName()
                )
            )
        }
    }

    /**
     * The handling-fee shimmer starts and stops its animation as well as showing or hiding it,
     * while the platform-fee shimmer below only toggles visibility.
     */
    fun showHandlingFeeShimmer(isShow: Boolean) {
        if (isShow) {
            with(binding) {
                deliveryPreviewWidget.binding.shimmerContainerDelivery.startShimmer()
                deliveryPreviewWidget.binding.shimmerContainerDelivery.showShimmer(true)
            }
        } else {
            with(binding) {
                deliveryPreviewWidget.binding.shimmerContainerDelivery.stopShimmer()
                deliveryPreviewWidget.binding.shimmerContainerDelivery.hideShimmer()
            }
        }
    }

    fun showPlatformFeeShimmer(isShow: Boolean) {
        if (isShow) {
            with(binding) {
                deliveryPreviewWidget.binding.shimmerContainerPlatformFee.showShimmer(true)
            }
        } else {
            with(binding) {
                deliveryPreviewWidget.binding.shimmerContainerPlatformFee.hideShimmer()
            }
        }
    }

    /**
     * Hides the shimmer before binding the fee, so the loading state ends even if no separate
     * false emission arrives.
     */
    fun setHandlingFeeResult(data: MFDFee) {
        showHandlingFeeShimmer(false)
        binding.deliveryPreviewWidget.binding.deliveryHandlingFee.bind(data)
    }

    fun setPlatformFeeResult(data: MFDFee) {
        showPlatformFeeShimmer(false)
        binding.deliveryPreviewWidget.binding.deliveryPlatformFee.bind(data)
    }

    /**
     * Re-submits the current promo code as a fresh PromotionCodeWithValidation holding only the
     * code. It then updates just the side given by placeType and re-runs viewModel.initPage. A
     * null place skips the update but still reloads.
     */
    fun handlingPickUpDropOffTriggeredBySetOnMap(
        placeType: MPLPlaceType,
        placeModel: MPLData?
    ) {
        viewModel.promoCodeLiveData.value?.let {
            viewModel.updatePromoCode(
                PromotionCodeWithValidation(
                    code = it,
                )
            )
        }

        if (placeModel != null) {
            if (placeType == PICKUP) {
                viewModel.updatePickUpDropOff(placeModel, null)
            } else if (placeType == DROP_OFF) {
                viewModel.updatePickUpDropOff(null, placeModel)
            }
        }

        viewModel.initPage()
    }

    /**
     * Shows the view model's pending message as an INFO, SUCCESS or ERROR snackbar and ignores
     * other types and empty messages. Whenever a pending message exists it is cleared afterwards,
     * so each message is shown at most once.
     */
    fun handleShowingSnackbar(type: SnackBarEnum?) {
        if (type != null) {
            viewModel.messageSnackbar?.let {
                if ((it.message ?: "").length > 0) {
                    when (type) {
                        SnackBarEnum.INFO -> showNeutralSnackbar(it.message.orEmpty())
                        SnackBarEnum.SUCCESS -> showSuccessSnackbar(it.message.orEmpty())
                        SnackBarEnum.ERROR -> showErrorSnackbar(it.message.orEmpty())
                        else -> {}
                    }
                }
                viewModel.messageSnackbar = null
            }
        }
    }

    /**
     * Errors posted under GENERIC_ERROR_RESPONSE either open a specific modal or are pushed into
     * genericErrorLiveData, whose observer passes them to handleGenericError.
     */
    fun handleFragmentResultListener() {
        setFragmentResultListener("GENERIC_ERROR_RESPONSE") { _, bundle ->
            bundle.getParcelable<GenericErrorResponse>("GENERIC_ERROR")?.let { it ->

                when {
                    it.isPreAuthCCFailed -> {
                        showPreAuthCCFailed {
                            actionToPaymentListFragment(viewModel.paymentMethod.value)
                        }
                    }
                    it.isInvalidCarTypeECV -> {
                        onServiceNotAvailableForCorporateModal()
                    }
                    else -> {
                        viewModel.genericErrorLiveData.value = it
                    }
                }
            }
        }

        // Sits on the activity's fragment manager and is tied to viewLifecycleOwner, so it stops
        // with this view. A missing order id reads as 0 and the pre-order is always reloaded. Only
        // results flagged as coming from the confirmation page turn off auto-apply and may show a
        // snackbar.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_CONFIRMATION_PAGE",
            viewLifecycleOwner
        ) { _, result ->
            val isFromConfirmationPage = result.getBoolean("ARG_FROM_CONFIRMATION_PAGE", false)
            viewModel.subscriptionOrderId = result.getLong("ARG_SUBSCRIPTION_ORDER_ID", 0)

            viewModel.updatePreOrder()
            if (isFromConfirmationPage) {
                viewModel.isAutoAppliedDisable = true
                // Known messages map to snackbar types. The discard message and the three
                // promo/subscription switch or purchase messages show as success, and the two
                // cancellation messages as info; any other text shows nothing.
                result.getString("ARG_MESSAGE")?.let { it ->
                    if (it == getString(R.string.promo_discard_success_message)) {
                        viewModel.showingSnackbar(
                            message = it,
                            type = SnackBarEnum.SUCCESS,
                            shouldUseTitle = false
                        )
                    } else if (it == getString(R.string.promo_code_subscription_change_to_promo) || it == getString(
                            R.string.promo_code_promo_change_to_subscription
                        ) || it == getString(R.string.promo_buying_subscription)
                    ) {
                        viewModel.showingSnackbar(
                            message = it,
                            type = SnackBarEnum.SUCCESS,
                            shouldUseTitle = false
                        )
                    } else if (it == getString(R.string.promo_code_subscription_cancelled)) {
                        viewModel.showingSnackbar(
                            message = it,
                            type = SnackBarEnum.INFO,
                            shouldUseTitle = false
                        )
                    } else if (it == getString(R.string.promo_code_promotion_cancelled)) {
                        viewModel.showingSnackbar(
                            message = it,
                            type = SnackBarEnum.INFO,
                            shouldUseTitle = false
                        )
                    }
                }
            }
        }
    }
    //endregion

    //region Promo Change Location
    fun checkingPromoValidation() {
        // Puts the resolved promo text, or the placeholder, into promoCodeLiveData; the observer
        // then passes it to handlePromoCode.
        val promoCode = getPromoText()

        viewModel.promoCodeLiveData.value = promoCode
    }

    /**
     * Takes the first code found, in this order: the PreOrder code, the deep-link promo code, then
     * PromoUtils.promoCode. A non-blank deep-link code is cleared after being read, so it is used
     * once. A blank result becomes the R.string.promo placeholder.
     */
    fun getPromoText(): String {
        val promoCode =
            if (PreOrder.get().promotionCodeWithValidation?.code.isNullOrBlank()
                    .not()
            ) {
                PreOrder.get().promotionCodeWithValidation?.code.orEmpty()
            } else if (DeepLinkUtils.getParam()?.promoCode.isNullOrBlank()
                    .not()
            ) {
                DeepLinkUtils.getParam()?.promoCode
            } else {
                PromoUtils.promoCode
            }

        DeepLinkUtils.getParam()?.promoCode?.let {
            if (it.isNotBlank()) {
                DeepLinkUtils.clearParamDeepLink()
            }
        }

        return if (promoCode.isNullOrBlank().not()) promoCode.orEmpty() else getString(R.string.promo)
    }

    /**
     * Blank, null or placeholder text resets the widget to the placeholder with a plus icon. A
     * real code is validated against PreOrder unless the current validation says a subscription
     * promo is applied.
     */
    fun handlePromoCode(promoCode: String?) {
        if (promoCode.isNullOrBlank() or
            (promoCode == getString(R.string.promo)) or
            promoCode.isNullOrEmpty()
        ) {
            binding.bottomInformationWidget.setPromo(getString(R.string.promo))
                .setIconPromoValidation(R.drawable.ic_plus_black)
        } else {
            if (viewModel.promoCodeWithValidationLiveData.value?.isPromoSubsApplied.orFalse().not()) {
                viewModel.validatePromo(PreOrder.get())
            }
        }
    }

    /**
     * An invalid result marks the promo ineligible and empties promoCodeLiveData, which resets the
     * widget; an error snackbar appears only when resultValidatePromo exists. A valid result marks
     * the promo eligible, shows the code with the coloured icon and refreshes the view model.
     */
    fun handlePromoCodeValidation(promotionCodeWithValidation: PromotionCodeWithValidation?) {
        val promotionCodeValidation = promotionCodeWithValidation?.promotionCodeValidation?.isValid.orFalse()

        promotionCodeWithValidation?.run {
            if (promotionCodeValidation.not()) {
                viewModel.getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                viewModel.promoCodeLiveData.value = ""

                this.resultValidatePromo?.let {
                    viewModel.showingSnackbar(
                        message = getString(
                            R.string.ride_confirmation_promo_applied_not_eligible,
                            this.code
                        ),
                        type = SnackBarEnum.ERROR,
                        shouldUseTitle = true
                    )
                }
            } else {
                viewModel.getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = true
                binding.bottomInformationWidget.setPromo(
                    this.code.orEmpty()
                ).setIconPromoValidation(R.drawable.ic_promo_colored_small)

                viewModel.refreshPage()
            }
        }

        // The result is stored only when it matches the code still held in promoCodeLiveData, so a
        // validation for a code that was replaced or emptied is not saved.
        if (viewModel.isPromoEmpty().not()) {
            if (viewModel.promoCodeLiveData.value == promotionCodeWithValidation?.code.orEmpty()) {
                viewModel.updatePromoCode(promotionCodeWithValidation)

                // A success snackbar needs a non-blank code, a valid result and an isShowingNotif
                // that is not false; null counts as true.
                if (viewModel.promoCodeLiveData.value.isNullOrBlank().not() && promotionCodeWithValidation != null && promotionCodeWithValidation.promotionCodeValidation?.isValid.orFalse() && promotionCodeWithValidation.isShowingNotif.orTrue()) {
                    // A subscription promo uses the pending message if there is one, otherwise the
                    // subscription-used text. A promo with PromoUtils.promoCode set uses the
                    // pending message if there is one. Every other case uses the generic success
                    // text.
                    val message = if (promotionCodeWithValidation.isPromoSubsApplied && viewModel.messageSnackbar != null) {
                        viewModel.messageSnackbar?.message.orEmpty()
                    } else if (promotionCodeWithValidation.isPromoSubsApplied && viewModel.messageSnackbar == null) {
                        getString(R.string.promo_code_subscription_used)
                    } else if (PromoUtils.promoCode.isNotEmpty() && viewModel.messageSnackbar != null) {
                        viewModel.messageSnackbar?.message.orEmpty()
                    } else {
                        getString(R.string.promo_validation_success_message)
                    }

                    viewModel.showingSnackbar(
                        message = message,
                        type = SnackBarEnum.SUCCESS,
                        shouldUseTitle = true
                    )
                }
            }
        }
    }

    /**
     * Shows the discard snackbar, then resets the fleet list before clearing the promo in the view
     * model.
     */
    fun resetPromoCode() {
        showSuccessSnackbar(getString(R.string.promo_discard_success_message))
        viewModel.resetFleetList()
        viewModel.resetPromo()
    }

    /**
     * newPickUpSelectedLocation carries a pickup already chosen in an earlier dialog when this
     * method is called back for the drop-off.
     */
    fun handlePromoLocationSelected(
        newPickUpLocation: MPLData?,
        newDropOff: MPLData?,
        placeType: MPLPlaceType?,
        newPickUpSelectedLocation: MPLData?
    ) {
        // 1: pickup only, 2: drop off only, 3: pickup and drop off mandatory
        when (PromoUtils.promoLocationMandatoryType) {
            1 -> {
                newPickUpLocation?.let { setPickupAndDropOff(it) }
            }
            2 -> {
                newDropOff?.let {
                    setPickupAndDropOff(destinationPlaceModel = it)
                }
            }
            // With a known placeType, a single-side selection updates that side and returns. The
            // let yields Unit when it ran and null when the place was missing, in which case
            // control falls through.
            3 -> {
                if (placeType != null) {
                    val handled = if (placeType == PICKUP) {
                        newPickUpLocation?.let {
                            setPickupAndDropOff(it)
                        }
                    } else  {
                        newDropOff?.let {
                            setPickupAndDropOff(destinationPlaceModel = it)
                        }
                    }
                    if (handled != null) {
                        return
                    }
                }

                // Without a placeType, a new pickup opens the destination list in MULTIPLE mode.
                // Its callback passes that pickup back as newPickUpSelectedLocation, so the next
                // call has both ends and sets them together. Closing that list may reopen the
                // pickup list through handleCloseDialogPromoLocationList.
                if (newPickUpLocation != null) {
                    val promoLocationList =
                        PromoUtils.promoLocation?.destinationAreaList

                    val param = PromoLocationListParam(
                        destinationLocation = promoLocationList,
                        title = getString(R.string.promo_location_destination_delivery)
                    )
                    val dialogMode = DialogModeEnum.MULTIPLE

                    showPromoLocationListDialog(
                        param,
                        onSelectedLocation = { _, it ->
                            handlePromoLocationSelected(null,
                                it,
                                null,
                                newPickUpLocation)
                        },
                        onClose = { _, _ ->
                            handleCloseDialogPromoLocationList(
                                PromoUtils.promoLocation?.pickupAreaList,
                                PromoUtils.promoLocation?.destinationAreaList,
                                param.title
                            )
                        },
                        mode = dialogMode
                    )
                } else if ((newPickUpSelectedLocation != null) && (newDropOff != null)) {
                    setPickupAndDropOff(newPickUpSelectedLocation, newDropOff)
                }
            }
        }
    }

    fun handlePromoWithScheduleIsNotEligible() {
        val message = getString(R.string.promo_schedule_is_not_eligible_error_message)
        showErrorSnackbar(message)
    }

    fun handleInvalidPaymentTypeForPromo() {
        val message = getString(R.string.promo_not_eligible_for_this_payment_error_message)
        showErrorSnackbar(message)
    }

    /**
     * With the flag set, only one side is forwarded: the pickup when given, otherwise the
     * destination, so a call with both keeps only the pickup. Without the flag, both values go to
     * the view model. The flag is cleared either way.
     */
    fun setPickupAndDropOff(
        pickUpPlaceModel: MPLData? = null,
        destinationPlaceModel: MPLData? = null
    ) {
        if (isTriggeredBySetOnMap) {

            handlingPickUpDropOffTriggeredBySetOnMap(
                if (pickUpPlaceModel == null) DROP_OFF else PICKUP,
                if (pickUpPlaceModel == null) destinationPlaceModel else pickUpPlaceModel
            )
        } else {
            viewModel.updatePickUpDropOff(pickUpPlaceModel, destinationPlaceModel)
        }
        isTriggeredBySetOnMap = false
    }

    fun handleCloseDialogPromoLocationList(
        pickUpLocations: List<PromoLocationDetailResponse>?,
        dropOffLocations: List<PromoLocationDetailResponse>?,
        titleDialog: String?
    ) {
        // Reopens a pickup list only for mandatory type 3 when destination areas exist and the
        // closed dialog did not already have the pickup title. The reopened list replaces the
        // current dialog, and a pickup chosen in it is applied as PICKUP.
        if ((PromoUtils.promoLocationMandatoryType == 3) && !dropOffLocations.isNullOrEmpty() && titleDialog != getString(R.string.promo_location_pickup_delivery)) {
            val destinationParam = PromoLocationListParam(
                pickUpLocation = pickUpLocations,
                destinationLocation = dropOffLocations,
                title = getString(R.string.promo_location_pickup_delivery),
            )

            showPromoLocationListDialog(destinationParam,
                onSelectedLocation = { pickUpPlaceModel, _ ->
                    handlePromoLocationSelected(pickUpPlaceModel,
                        null, PICKUP,
                        null)
                },
                mode = DialogModeEnum.REPLACE
            )
        }
    }

    /**
     * A null name shows nothing; otherwise an error snackbar names the service type the
     * subscription does not support.
     */
    fun handleUnsupportServiceType(fleetListName: String?) {
        fleetListName?.let {
            viewModel.showingSnackbar(
                message = getString(
                    R.string.ride_confirmation_subscription_unsupported_service_type,
                    it
                ),
                type = SnackBarEnum.ERROR,
                shouldUseTitle = true
            )
        }
    }
    //endregion

    //region Payment/Modal Service Not Available for Corporate
    fun onServiceNotAvailableForCorporateModal() {
        // The primary action opens the non-corporate payment chooser, preselected with
        // PaymentUtil's current selection. Adding a payment uses the parent nav controller and the
        // main graph's add-payment action, while outstanding payment uses this page's own action.
        showServiceNotAvailableForCorporateModal(
            {
                showBottomSheetWidget(
                    ChoosePaymentFragment.newInstance(
                        list = viewModel.paymentMethods.value,
                        method = PaymentUtil.getSelected(),
                        isCorporateMode = false,
                        onItemSelected = {
                            viewModel.updatePaymentMethod(it)
                        },
                        onAddPayment = {
                            it?.let { _ ->
                                findParentNavController()?.navigateSlideHorizontal(
                                    MainFragmentDirections.actionToAddPaymentFragment()
                                )
                            }
                        },
                        navigateToOutstandingPayment = {
                            findNavController().navigateSlideHorizontal(
                                DeliveryConfirmationFragmentDirections.actionToRechargeOutstandingPaymentFragment(
                                    RechargeOutstandingPaymentParam(null, false)
                                )
                            )
                        }
                    ),
                    false,
                    tag = "OPEN_PAYMENT_MODAL"
                )
            },
            {
            }
        )
    }

    /**
     * Maps a supported payment type to its add screen. OVO also passes the large logo url, which
     * may be null, and unmatched types do nothing.
     */
    fun onPaymentMethodSelected(item: SupportedPaymentMethod) {
        when (item.type) {
            PaymentMethodEnum.CC.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddCCPaymentFragment()
                )
            }
            PaymentMethodEnum.ECV.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddEVoucherFragment()
                )
            }
            PaymentMethodEnum.TRIP_VOUCHER.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddTripVoucherPaymentFragment()
                )
            }
            PaymentMethodEnum.ISAKU.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddPaymentIsakuFragment()
                )
            }
            PaymentMethodEnum.LINK_AJA.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddPaymentLinkajaFragment()
                )
            }
            PaymentMethodEnum.DANA.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddPaymentDanaFragment()
                )
            }
            PaymentMethodEnum.GOPAY.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddPaymentGopayFragment()
                )
            }
            PaymentMethodEnum.SHOPEE_PAY.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddPaymentShopeepayFragment()
                )
            }
            PaymentMethodEnum.OVO.type -> {
                findNavController().navigateSlideHorizontal(
                    DeliveryConfirmationFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large)
                )
            }
        }
    }
    //endregion

    companion object
}
