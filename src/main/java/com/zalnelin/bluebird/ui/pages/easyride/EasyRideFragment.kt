/*
 * Runs the screen where a user types a taxi number, picks a drop-off, payment method, trip purpose
 * and promo or subscription, then asks for a passcode to start an EZPAY order. EasyRideViewModel
 * holds the form state and emits LiveData that initObserver routes to the handler methods here. In
 * return, the fragment writes shared state into PreOrder, PromoUtils, DeepLinkUtils and view model
 * fields before it navigates. Promo handling is a loop: checkingPromoValidation puts a text into
 * promoCodeLiveData, handlePromoCode asks the view model to validate it, and
 * handlePromoCodeValidation updates the promo widget and snackbars from the result. The passcode
 * tap ends in actionToValidatePromoBeforeOrder, which either creates the order or asks the user
 * what to do with a promo that failed validation. Tracking methods send analytics events to the
 * CLEVERTAP, APPSFLYER and GOOGLEANALYTICS tracker types.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.EasyRideFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.confirmationpromo.ConfirmationPromoFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeParam
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideParam
import com.zalnelin.bluebird.ui.pages.promolistv2.PromoListV2Param
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.ui.widgets.BottomInformationWidget
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsOrderPageCategory
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.getWindowInsetProperties
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCovidModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderUseCC
import com.zalnelin.bluebird.utils.extension.showModalPromoDisallow
import com.zalnelin.bluebird.utils.extension.showModalPromoOnlyForNonCash
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showPreAuthCCFailed
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.showRestrictedByOutstandingModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * Fragment for the taxi-number order screen. The binding is created in onCreateView, and every
 * other method reads it, so each one must run only after the view exists.
 */
class EasyRideFragment: BasePage() {

    companion object {}

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EasyRideFragmentBinding
    /**
     * Set to true when the check button is tapped and reset in handleTaxiNumberValidation, so it
     * is true only while a check started from that button is waiting for its result.
     */
    private var isCheckingTaxiNumber = false

    /**
     * Resolved lazily through Koin's viewModel delegate and scoped to this fragment, so it keeps
     * the form state across view recreation while the fragment lives.
     */
    val viewModel: EasyRideViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.easy_ride_fragment,
            container,
            false
        )
        // Gives the layout's bound LiveData expressions a lifecycle, so they update the views
        // while the fragment is started.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity?.run {
            window?.run {
                // ADJUST_RESIZE makes the activity window shrink when the soft keyboard opens.
                // onKeyBoardChangeState then reacts to the keyboard by hiding and lifting widgets.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onAdjustSystemBar(view: View, statusBar: Boolean, navigationBar: Boolean) {
        // Always passes false for the status bar, whatever the caller asked. initPage gives the
        // toolbar the top inset as padding instead.
        super.onAdjustSystemBar(view, false, navigationBar)
    }

    override fun initObserver() {
        binding.run {

            viewModel.run {
                // Handed over before any observer fires, so tracking calls made by the view model
                // from its LiveData updates already have a helper.
                setTrackingEventHelper(this@EasyRideFragment.trackingEventHelper)

                // Runs before the promo observers below are attached.
                clearPromoLiveData()
                loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, LoadingWidgetCallback(this@EasyRideFragment))
                // Only values that are an OrderDetail reach PasscodeFragmentCallback; anything
                // else fails the safe cast and is dropped.
                createOrderDetailLiveData.observeNonNull(viewLifecycleOwner) { (it as? OrderDetail)?.let(PasscodeFragmentCallback(this@EasyRideFragment)) }
                showTripPurposeModal.observeAction(viewLifecycleOwner) { this@EasyRideFragment.actionToTripPurposeModal() }
                refresh.observeAction(viewLifecycleOwner, RefreshPageFragmentCallback(this@EasyRideFragment))
                snackBar.observeNonNull(viewLifecycleOwner, SnackBarDataCallback(this@EasyRideFragment))
                // Uses plain observe rather than observeNonNull, so null values also reach
                // handlePromoCodeValidation and handlePromoCode, which both accept nullable input.
                promoCodeWithValidationLiveData.observe(viewLifecycleOwner, this@EasyRideFragment::handlePromoCodeValidation)
                promoCodeLiveData.observe(viewLifecycleOwner, this@EasyRideFragment::handlePromoCode)
                // Also fed by handleFragmentResultListener, which writes error responses from
                // other screens into this LiveData so they pass through handleGenericError like
                // local errors.
                genericErrorLiveData.observeNonNull(viewLifecycleOwner, this@EasyRideFragment::handleGenericError)
                // handleMyLocation removes this observer after the first fix, so only one location
                // is handled per view.
                myLocationLiveData.observeNonNull(viewLifecycleOwner, this@EasyRideFragment::handleMyLocation)
                checkingPromoValidation.observeAction(viewLifecycleOwner) { this@EasyRideFragment.checkingPromoValidation() }
                goToCreateOrder.observeAction(viewLifecycleOwner) { this@EasyRideFragment.actionToCreateOrder() }
                taxiNumberValidationLiveData.observeNonNull(viewLifecycleOwner, this@EasyRideFragment::handleTaxiNumberValidation)
                taxiNumberUpdatedLiveData.observeAction(viewLifecycleOwner) { this@EasyRideFragment.handleTaxiNumberUpdatedWithoutPromoOrSubsApplied() }
                snackbarShowingTypeLiveData.observeNonNull(viewLifecycleOwner, this@EasyRideFragment::handleShowingSnackbar)
                subscriptionIdsNativeDisplayLiveData.observeNonNull(viewLifecycleOwner, this@EasyRideFragment::handleSubscriptionAvailableNativeDisplay)
                hasAvailableSubscriptionLiveData.observeAction(viewLifecycleOwner) { this@EasyRideFragment.handleBannerSubscription() }

                restrictedByOutstandingLiveData.observeNonNull(viewLifecycleOwner) {
                    // The modal's action opens the outstanding-payment recharge screen through
                    // actionToOutstandingPayment.
                    showRestrictedByOutstandingModal(it) { actionToOutstandingPayment() }
                }

            }

            // Binds the view model to the layout after all observers are registered.
            setViewModelBinding(viewModel)
        }
    }

    override fun initPage() {
        useContext {

            // Marks the shared PreOrder as an EZPAY order before any tracking or order building
            // reads its category.
            setPageCategory()
            viewModel.trackSubscriptionPageOpenedEvent()
            viewModel.checkSubscriptionAndNativeDisplay()
            binding.run {

                // Raw resource id of the left button icon
                toolbarWidget.initialize(R.drawable.ic_nav_maps_back, R.drawable.ic_easyride_help, null)
                    .setOnTapLeftButton { back() }
                    .setOnTapRightButton { actionToOnBoardingEasyRideFragment() }
                    .run {
                        // Pads the toolbar by the top window inset so its content clears the
                        // status bar. This pairs with onAdjustSystemBar, which passes false for
                        // the status bar.
                        getWindowInsetProperties { top: Int, _: Int ->
                            this.setPadding(
                                this.paddingLeft, top, this.paddingRight, this.paddingBottom)
                        }
                    }

                // Tongue
                covidTongueWidget.setOnTapListener {
                    // The keyboard is hidden and the taxi-number field unfocused before the modal
                    // opens, so onKeyBoardChangeState restores the bottom widgets behind it.
                    hideKeyboard()
                    etEasyRide.setUnFocus()
                    showCovidModal()
                }

                // Check Taxi Number
                btnCheckTaxiNumber.setOnClickListener {
                    hideKeyboard()
                    etEasyRide.setUnFocus()
                    // Sets the flag before calling updateCarNumber so the view model receives true
                    // for a check started from this button; handleTaxiNumberValidation clears it
                    // when the result arrives.
                    isCheckingTaxiNumber = true
                    viewModel.updateCarNumber(etEasyRide.text, isCheckingTaxiNumber)
                }

                // Get Passcode
                btnGetPasscodeNumber.setOnClickListener {

                    // Track Street Hailing feature selection
                    if(!StateUtil.getStreetHailingEligible() && UserUtil.getUser()?.isStreetHailingFeatureEnable.orFalse()){
                        // For a product named UNKNOWN the key is an empty string; otherwise it is
                        // the product's id. The banner tracking in this method uses the product
                        // name instead.
                        val carTypeKey = CarTypeEnum.getProductByServiceId(viewModel.serviceTypeId).let {
                            if(it.name == "UNKNOWN") ""
                            else it.id
                        }
                        trackingSwitchToEZPay(carTypeKey)
                    }

                    // Track Order Page Screen
                    trackingEventHelper.launchOrderPageScreen(
                        TrackerTypeEnum.CLEVERTAP.value,
                        TrackingEventHelper.Params(
                            promotionCode = PreOrder.get().promotionCodeWithValidation?.promoUsed?.code.orEmpty()
                        )
                    )

                    // Flow on tap: onConfirmationButtonClick runs this lambda,
                    // validateBeforeGetPasscode receives actionToValidatePromoBeforeOrder as its
                    // callback, and that method then creates the order or opens the promo
                    // confirmation sheet.
                    viewModel.onConfirmationButtonClick {
                        viewModel.validateBeforeGetPasscode(this@EasyRideFragment::actionToValidatePromoBeforeOrder)
                    }
                }

                // Input Taxi Number
                etEasyRide
                    .setOnTapInfoListener { actionToModalCarNumber() }
                    .onValidate(ValidateCarNumberCallback(viewModel))

                // Address
                destinationEditText.run {
                    // The field is read-only, so a tap never types here. It either opens location
                    // search or, when a drop-off promo is applied, first offers a promo location
                    // list or removal of the promo.
                    setReadOnly(true)
                    setBackgroundByFocus(true)
                    setHint(getDropOffInputHint())
                    setOnTapListener {
                        // With a drop-off promo applied, the user must choose an area from the
                        // promo's destination list or discard the promo. Free search opens only
                        // after resetPromo.
                        if (PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF)) {
                            showPromoLocationChangeBottomSheet(
                                onPromoLocationSelect = {
                                    showPromoLocationListDialog(
                                        param = PromoLocationListParam(
                                            destinationLocation = PromoUtils.promoLocation?.destinationAreaList?.toMutableList(),
                                            title = getString(R.string.promo_location_destination)),
                                        onSelectedLocation = { _, item ->
                                            item?.run {
                                                // A null selection from the promo location list is
                                                // ignored, so the drop-off stays as it was.
                                                viewModel.updateDropOff(item)
                                            }
                                        }
                                    )
                                },
                                onDeletePromo = {
                                    showSuccessSnackbar(getString(R.string.promo_discard_success_message))
                                    viewModel.resetPromo()
                                    actionToSearchLocationFragment()
                                }
                            )
                        }
                        else {
                            // Without a drop-off promo, the tap goes straight to location search.
                            actionToSearchLocationFragment()
                        }
                    }
                }

                // Bottom Information
                bottomInformationWidget
                    .onClickPaymentListener {
                        // The tap is tracked before the payment list opens; it receives the
                        // payment method the widget passes back.
                        trackingPaymentList()
                        actionToPaymentListFragment(it)
                    }
                    .onClickTripPurposeListener {
                            actionToTripPurposeModal()
                    }
                    .onClickPromoListener {
                            actionToAddPromoFragment()
                    }

                // Subscription native banner
                subscriptionOrderConfirmationBannerWidget.run {

                    setOnClickListener {
                        // The clicked event is sent only when
                        // handleSubscriptionAvailableNativeDisplay has stored a non-blank campaign
                        // id. Before any native display unit arrives the id is an empty string.
                        if(subscriptionBannerCampaignId.isNotBlank()) viewModel.trackNativeDisplayClickedEvent(subscriptionBannerCampaignId)
                        val timeStamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                        // Unlike the street-hailing key, this key uses the product name: an empty
                        // string for UNKNOWN, otherwise the name itself.
                        val carTypeKey = CarTypeEnum.getProductByServiceId(viewModel.serviceTypeId).name.let {
                            if(it == "UNKNOWN") ""
                            else CarTypeEnum.getProductByServiceId(viewModel.serviceTypeId).name
                        }
                        trackingSubscriptionBanner(timeStamp, carTypeKey)
                        actionToSubscriptionPage()
                    }
                }

                // Initial state
                viewModel.isPaymentUpdateTriggered = false
                // Within this class setupMap is only called with true, so the initial location
                // comes from the live location stream through myInitialLocationLiveData.
                setupMap(true)
                trackingOrderPageScreen()
                trackingInsufficientBalance()
                // Registered on each initPage so error and confirmation results sent from other
                // screens reach this page.
                handleFragmentResultListener()
            }
        }
    }

    /**
     * The check and passcode buttons swap with each other: while the car number is not filled,
     * only the check button shows, enabled once the input is valid. After that, only the passcode
     * button shows, enabled when the form is complete.
     */
    override fun refreshPage(isSuccess: Boolean) {

        binding.run {
            toastBoxWidget.setMessage(viewModel.toastBoxMessage())
            btnCheckTaxiNumber.isVisible = !viewModel.isCarNumberFilled()
            btnCheckTaxiNumber.isEnabled = binding.etEasyRide.isValid()
            // Reads the visibility assigned two lines above, so this line must stay after it or
            // the two buttons could both show or both hide.
            btnGetPasscodeNumber.isVisible = btnCheckTaxiNumber.isVisible.not()
            btnGetPasscodeNumber.isEnabled = viewModel.isFormComplete()
        }
    }

    fun handleBannerSubscription() {
        binding.run {
            // Called when the view model reports an available subscription; the banner's click
            // handler is set up in initPage.
            subscriptionOrderConfirmationBannerWidget.isVisible = true
        }
    }

    override fun onKeyBoardChangeState(isVisible: Boolean) {
        super.onKeyBoardChangeState(isVisible)
        binding.run {
            // While the keyboard is open, the bottom information and toast box are hidden. The
            // input container moves up 56dp and gains 16dp of elevation, and both return to 0 when
            // the keyboard closes.
            bottomInformationWidget.isVisible = isVisible.not()
            toastBoxWidget.isVisible = isVisible.not()
            useContext { context ->
                inputContainer.translationY = context.dp2px(if (isVisible) -56.0f else 0.0f).toFloat()
                inputContainer.elevation = context.dp2px(if (isVisible) 16.0f else 0.0f).toFloat()
            }
        }
    }

    fun setPageCategory(): CategoryEnum {
        // Returns whatever PreOrder.updateCategory returns for EZPAY; initPage ignores the result.
        return PreOrder.updateCategory(CategoryEnum.EZPAY)
    }

    fun getDropOffInputHint(): String {
        // Returns an empty string when the fragment has no context.
        return context?.getString(R.string.easy_ride_destination_hint).orEmpty()
    }

    override fun handleGenericError(response: GenericErrorResponse) {

        // The app language is looked up with "in" as the fallback. Only "en" selects the English
        // localized message; every other language uses the id message. A missing message becomes
        // an empty snackbar text.
        useContext { context ->
            var errorMessage: String? = if(LocaleHelper.retrieveAppLanguage(context, "in") == "en") response.localizedMessage?.en else response.localizedMessage?.id

            when {
                // For the literal code BB-9046, the form goes back to the taxi-number check state:
                // the error is shown, the check button reappears enabled by input validity, the
                // passcode button hides, and the field is focused with the keyboard kept closed.
                response.errorCode == "BB-9046" -> {
                    showErrorSnackbar(errorMessage.orEmpty())
                    binding.run {
                        btnCheckTaxiNumber.isVisible = true
                        btnCheckTaxiNumber.isEnabled = binding.etEasyRide.isValid()
                        btnGetPasscodeNumber.isVisible = false
                        etEasyRide.setFocus()
                        hideKeyboard()
                    }
                }
                // Schedule and payment-type promo errors show fixed local strings instead of the
                // server's message.
                response.isPromoNotEligibleWithSchedule -> handlePromoWithScheduleIsNotEligible()
                response.isInvalidPaymentForPromo -> handleInvalidPaymentTypeForPromo()
                response.isMaxOrderPerPaymentOrDoubleCC -> {
                    val description = getString(R.string.modal_double_order_cc_description)
                    // The modal's action reopens the payment list with the current method so the
                    // user can switch.
                    showModalDoubleOrderUseCC(description = description) {
                        actionToPaymentListFragment(viewModel.paymentMethod.value)
                    }
                    // Recorded as soon as the modal is shown, without waiting for the user, so the
                    // view model knows which PreOrder payment method hit the limit.
                    viewModel.maxOrderPaymentMethod.value = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                }
                else -> showErrorSnackbar(errorMessage.orEmpty())
            }
        }
    }

    override fun onDestroyView() {
        // The view model's job is cleared before super.onDestroyView, while the fragment still has
        // its view.
        viewModel.clearJob()
        super.onDestroyView()
    }

    fun actionToOnBoardingEasyRideFragment() {
        navigateSlideHorizontal(navDirections = EasyRideFragmentDirections.actionToOnBoardingEasyRideFragment(
            OnboardingEasyRideParam()))
    }

    fun actionToModalCarNumber() {
        hideKeyboard()
        // The tag lets the sheet be found again through the fragment manager.
        showBottomSheetWidget(ModalCarNumberFragment.newInstance(
            CarNumberEnum.TAXI_NUMBER), false, tag = "MODAL_CAR_NUMBER")
    }

    fun actionToSearchLocationFragment() {
        val param = SearchLocationParam(
            CategoryEnum.UNKNOWN,
            from = getFromFragment())
        // When search returns, the drop-off is taken from PreOrder and passed to updateDropOff. If
        // PreOrder has no drop-off place, nothing changes.
        param.onResult = { PreOrder.get().dropOffPlaceModel?.let(viewModel::updateDropOff) }
        val directions = EasyRideFragmentDirections.actionToSearchLocationFragment(param)
        findNavController().navigateSlideHorizontal(directions)
    }

    fun actionToTripPurposeModal(result: Boolean = false){
        binding.etEasyRide.setUnFocus()

        ModalInputTripPurposeParam(
            title= getString(R.string.modal_trip_purpose_title),
            value= viewModel.tripPurpose.value.orEmpty(),
            isRequired= viewModel.isTripPurposeRequired(),
            buttonText= getString(R.string.general_save),
            hint= getString(R.string.modal_trip_purpose_hint)
        ).run {
            // The result is compared with the current trip purpose before updateTripPurpose stores
            // it. For example, with "Meeting" stored, an empty result shows the INFO deleted
            // snackbar, "Client" shows the SUCCESS added snackbar, and "Meeting" again shows none.
            onResult = { tripPurpose ->
                hideKeyboard()
                tripPurpose.run {
                    if(this != viewModel.tripPurpose.value){
                        if(this.isEmpty()){
                            viewModel.showingSnackbar(getString(R.string.modal_trip_purpose_deleted), SnackBarEnum.INFO)
                        }else{
                            viewModel.showingSnackbar(getString(R.string.modal_trip_purpose_added), SnackBarEnum.SUCCESS)
                        }
                    }
                    // Must come after the comparison above; updating first would make the new
                    // value equal to the current one and suppress every snackbar.
                    viewModel.updateTripPurpose(tripPurpose)
                }
            }

            showBottomSheetWidget(
                ModalInputTripPurposeFragment.newInstance(
                    param = this),
                false,
                tag = "TRIP_PURPOSE_MODAL"
            )
        }
    }

    internal fun actionToEasyRidePasscodeFragment(orderDetail: OrderDetail) {
        // The promo in PromoUtils and the deep-link promo are cleared before leaving for the
        // passcode screen, so a later order from this page does not pick them up again through
        // getPromoText.
        PromoUtils.clearPromo()
        DeepLinkUtils.updatePromoCode(null)
        val directions = EasyRideFragmentDirections.actionToPasscodeEasyRideFragment(
            order = orderDetail,
            isFromStreetHailing = !StateUtil.getStreetHailingEligible() && UserUtil.getUser()?.isStreetHailingFeatureEnable.orFalse()
        )
        findNavController().navigateSlideHorizontal(directions)
    }

    internal fun actionToValidatePromoBeforeOrder() {
        val promoText = viewModel.promoCodeLiveData.value
        // True only when a validation result exists and reports isValid; a null LiveData value or
        // a missing validation gives false.
        val isPromoValid = viewModel.promoCodeWithValidationLiveData.value?.run{ promotionCodeValidation != null && promotionCodeValidation?.isValid.orFalse() }.orFalse()
        when {

            // A null or blank text, or the R.string.promo placeholder label, means no promo. In
            // that case, and for a valid promo, the order is created at once, with subscription
            // order tracking first if a subscription is applied. Any other promo text opens the
            // confirmation sheet.
            promoText == null || promoText.isBlank() || promoText == getString(R.string.promo) -> {
                if(SubscriptionUtils.isSubscriptionApplied()) {
                    val timeStamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                    // The tracked values are the payment type, the subscription order id as text
                    // and the taxi number currently in the input field.
                    trackingSubscriptionOrder(timeStamp, viewModel.paymentMethod.value?.type.orEmpty(), SubscriptionUtils.subscriptionOrderId.toString(), binding.etEasyRide.text)
                }
                viewModel.createOrder()
            }
            isPromoValid -> {
                if(SubscriptionUtils.isSubscriptionApplied()) {
                    val timeStamp = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                    trackingSubscriptionOrder(timeStamp, viewModel.paymentMethod.value?.type.orEmpty(), SubscriptionUtils.subscriptionOrderId.toString(), binding.etEasyRide.text)
                }
                viewModel.createOrder()
            }
            else -> actionToConfirmationPromoFragment() // Promo is not valid
        }
    }

    /**
     * The sheet offers two ways out: change the promo through the promo list, or drop it with
     * resetPromo and create the order without a promo.
     */
    private fun actionToConfirmationPromoFragment() {
        showBottomSheetWidget(
            ConfirmationPromoFragment.newInstance(
                onChangePromoClicked = {
                    actionToAddPromoFragment()
                },
                onContinueOrder = {
                    viewModel.resetPromo()
                    viewModel.createOrder()
                }
            ),
            false
        )
    }

    private fun actionToOutstandingPayment() {
        // Opens the outstanding-payment recharge screen; the same parameters are used from the
        // payment chooser in onServiceNotAvailableForCorporateModal.
        val param = RechargeOutstandingPaymentParam(null, false)
        val directions = EasyRideFragmentDirections.actionToRechargeOutstandingPaymentFragment(param)
        findNavController().navigateSlideHorizontal(directions)
    }

    fun actionToAddPromoFragment(promoTabActive: Int = 0) {
        val viewModelPromoLiveData = viewModel.promoCodeLiveData.value
        // The placeholder label and blank values are turned into an empty string so the promo list
        // is never given the label as a code.
        val promo = if (viewModelPromoLiveData == null || viewModelPromoLiveData.isBlank() || viewModelPromoLiveData == getString(R.string.promo)) "" else viewModel.promoCodeLiveData.value.orEmpty()

        val isPromoValid = viewModel.promoCodeWithValidationLiveData.value?.run{ promotionCodeValidation != null && promotionCodeValidation?.isValid.orFalse() }.orFalse()
        // For a cash payment a warning modal comes first. Its primary button only dismisses it,
        // and its secondary button still continues to the promo list.
        if (PreOrder.paymentMethod?.isCash().orFalse()) {
            showModalPromoOnlyForNonCash(
                onPrimaryClicked = { dismissBottomSheetWidget() },
                onSecondaryClicked = { actionToPromo(promo, isPromoValid, promoTabActive)
                })
        } else {
            actionToPromo(promo, isPromoValid, promoTabActive)
        }
    }

    private fun actionToSubscriptionPage() {
        val directions = EasyRideFragmentDirections.actionToSubscriptionOrderBuyFragment(
            SubscriptionOrderBuyParam()
        )
        findNavController().navigateSlideHorizontal(directions)
    }

    private fun handlePromoWithScheduleIsNotEligible() {
        val errorMessage = getString(R.string.promo_schedule_is_not_eligible_error_message)
        showErrorSnackbar(errorMessage)
    }

    private fun handleInvalidPaymentTypeForPromo() {
        val errorMessage = getString(R.string.promo_not_eligible_for_this_payment_error_message)
        showErrorSnackbar(errorMessage)
    }

    private fun actionToPaymentListFragment(paymentMethod: PaymentMethod?) {

        // The arguments passed are the view model's payment method list, the currently chosen
        // method, the string marker ARG_FROM_EASY_RIDE_PAGE, the easy-ride minimum fare from
        // GlobalSettings and the scheduled date when PreOrder has one.
        CorporatePaymentListParam(
            viewModel.paymentMethods.value,
            paymentMethod,
            false,
            null,
            null,
            null,
            "ARG_FROM_EASY_RIDE_PAGE",
            GlobalSettings.easyRideMinimumFare,
            PreOrder.get().scheduledTime?.date
        ).apply {

            // A picked item goes through validateBeforeUpdatePaymentMethod with
            // isChangePaymentMethod true and is then tracked.
            onItemSelected = { item ->
                viewModel.validateBeforeUpdatePaymentMethod(
                    paymentMethod = item,
                    isChangePaymentMethod = true)
                trackingPaymentSelected(item)
            }

            // Adding a payment opens a second sheet whose selection is routed to
            // onPaymentMethodSelected, which opens the matching add-payment screen.
            onAddPayment = { paymentList, originSection, timeElapsed ->
                buildBottomSheetWidget(
                    AddPaymentFragment.newInstance(
                        paymentList,
                        originSection,
                        timeElapsed,
                        onItemSelected = this@EasyRideFragment::onPaymentMethodSelected
                    ),
                    false,
                    tag = "OPEN_ADD_PAYMENT_MODAL"
                )
            }

            // Only a credit card update leads anywhere, to the add-card screen; every other
            // payment type is ignored.
            onUpdatePayment = { paymentData ->
                when (paymentData.toPaymentMethodEnum()) {
                    PaymentMethodEnum.CC ->
                        findNavController().navigateSlideHorizontal(
                            EasyRideFragmentDirections.actionToAddCCPaymentFragment()
                        )
                    else -> {}
                }
            }
        }
            .run {
                // The sheet cannot be dragged closed, so it is left through its own controls.
                showBottomSheetWidget(
                    CorporatePaymentListFragment.newInstance(
                        this
                    ),
                    false,
                    tag = "OPEN_PAYMENT_LIST_MODAL",
                    isDraggable = false
                )
            }
    }

    fun setupMap(isLocationPermissionGranted: Boolean) {
        viewModel.run {
            // The bottom information shows loading until handleInitialLocation posts false.
            isBottomInformationLoading.postValue(true)

            if (isLocationPermissionGranted) {
                myInitialLocationLiveData.removeSource(myLocationLiveData)
                // The source is removed before it is added because MediatorLiveData rejects adding
                // the same source again with a different observer. Each call creates a new
                // setValue reference, so a second setupMap call would otherwise throw.
                myInitialLocationLiveData.addSource(myLocationLiveData,
                    myInitialLocationLiveData::setValue)
            } else {
                // Without location permission, the last known position from getLastPosition is
                // posted once instead of a live stream.
                myInitialLocationLiveData.postValue(this@EasyRideFragment.getLastPosition().toLocation())
            }

        }
    }

    fun handleMyLocation(location: Location) {

        location.toLatLng()

        // Stop listening to location updates
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
        // Runs only for the first location this view receives, because the line above removes this
        // view's observers from the location stream.
        handleInitialLocation(location)
    }

    fun handleInitialLocation(location: Location) {
        // postValue delivers on the main thread later, so the loading flag may clear after the
        // view model starts handling the location.
        viewModel.isBottomInformationLoading.postValue(false)
        viewModel.handleInitialLocation(location)
    }

    internal fun actionToCreateOrder() {
        PreOrder.updateOrderType(OrderTypeEnum.EASYRIDE)
        // A serviceTypeId of -1 is stored as 0; for example -1 becomes 0 while 3 stays 3.
        PreOrder.updateServiceTypeIdEZPay(
            if(viewModel.serviceTypeId == -1) 0 else viewModel.serviceTypeId)
        CreateOrderParam(
            category = CategoryEnum.EZPAY,
            paymentMethod = viewModel.paymentMethod.value?.toPaymentMethodEnum(),
            requestId = UUID.randomUUID().toString()
        ).run {
            val directions = EasyRideFragmentDirections.actionToCreateOrderFragment(
                param = this
            )
            findNavController().navigateSlideHorizontal(directions)
        }
    }

    fun handleTaxiNumberValidation(isValid: Boolean?) {
        // The flag is reset for both results. Only a true value is tracked; null counts as false.
        isCheckingTaxiNumber = false

        if(isValid.orFalse()) {
            trackingTaxiNumber()
        }
    }

    fun handleShowingSnackbar(type: SnackBarEnum?) {
        // Nothing happens for a null type or a null pending message, and the pending message then
        // stays set.
        type?.let {
            viewModel.messageSnackbar?.let { message ->
                val snackbarText = message.messageRes?.let { messageRes -> getString(messageRes, message.message)}
                    ?: message.message.orEmpty()

                if(snackbarText.isNotEmpty()){
                    // Types other than INFO, SUCCESS and ERROR show nothing, but the message is
                    // still cleared below.
                    when(type) {
                        SnackBarEnum.INFO -> showNeutralSnackbar(messageStr = snackbarText)
                        SnackBarEnum.SUCCESS -> showSuccessSnackbar(snackbarText)
                        SnackBarEnum.ERROR -> showErrorSnackbar(snackbarText)
                        else -> {}
                    }
                }

                // Clearing the message means each pending message is shown at most once, even if
                // the same type is emitted again.
                viewModel.messageSnackbar = null
            }
        }

    }

    private fun handleFragmentResultListener() {

        // Listens on the parent fragment manager with this fragment as the lifecycle owner.
        // Pre-authorization card failures and the ECV invalid car type case get their own modals;
        // all other errors go to genericErrorLiveData and so to handleGenericError.
        setFragmentResultListener("GENERIC_ERROR_RESPONSE") { _, result ->

            val response = result.getParcelable<GenericErrorResponse>("GENERIC_ERROR")
            response?.let {
                if(response.isPreAuthCCFailed) {
                    showPreAuthCCFailed {
                        actionToPaymentListFragment(viewModel.paymentMethod.value)
                    }
                }
                else if(response.isInvalidCarTypeECV) {
                    onServiceNotAvailableForCorporateModal()
                }
                else {
                    viewModel.genericErrorLiveData.value = response
                }
            }
        }

        // This listener is registered on the activity's fragment manager, so results set there by
        // screens outside this fragment's parent still arrive. Tying it to viewLifecycleOwner
        // removes it when the view is destroyed.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener("RESULT_IS_FROM_CONFIRMATION_PAGE", viewLifecycleOwner) { _, result ->
                viewModel.run {
                    val isFromConfirmationPage = result.getBoolean("ARG_FROM_CONFIRMATION_PAGE", false)
                    // The subscription order id is stored for every result, 0 when the key is
                    // absent, even when the result is not from the confirmation page.
                    viewModel.subscriptionOrderId = result.getLong("ARG_SUBSCRIPTION_ORDER_ID", 0L)
                    if(isFromConfirmationPage) {
                        // Coming back from the confirmation page turns off automatic promo
                        // application in the view model. The returned message is matched against
                        // known strings: discard and switch messages show as SUCCESS, cancellation
                        // messages as INFO, and any other message is not shown.
                        isAutoAppliedDisable = true
                        result.getString("ARG_MESSAGE")?.let { message ->
                            when {
                                message == getString(R.string.promo_discard_success_message) -> viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                                message == getString(R.string.promo_code_subscription_change_to_promo) || message == getString(R.string.promo_code_promo_change_to_subscription) || message == getString(R.string.promo_buying_subscription) -> viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                                message == getString(R.string.promo_code_subscription_cancelled) -> viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                                message == getString(R.string.promo_code_promotion_cancelled) -> viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                            }
                        }
                    }
                }
            }

    }

    // Track
    fun trackingPaymentSelected(item: PaymentMethod) {

        val ccNumber = if(PaymentMethodUtils.isCC(item.type)) {
            item.display.orEmpty().take(6)
        } else {
            ""
        }

        trackingEventHelper.run {

            // The same selection is sent twice, once with the payment type to CLEVERTAP and once
            // as a GOOGLEANALYTICS event with the payment type.
            paymentSelectEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP.value,
                param = TrackingEventHelper.Params(
                    paymentMethod = item.type.orEmpty()
                )
            )

            ezPayPaymentSelectedEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_PAYMENT_SELECTED.value,
                        action = TrackerEventType.GA_PAYMENT_SELECTED.value,
                        label = TrackerEventType.GA_PAYMENT_SELECTED.value
                    ),
                    paymentMethod = item.type.orEmpty()
                )
            )
        }
    }

    fun trackingOrderPageScreen() {
        trackingEventHelper.run {
            // Sent on each initPage to three trackers. CLEVERTAP also gets the promo code in use,
            // or an empty string; the passcode tap sends the CLEVERTAP event again.
            launchOrderPageScreen(
                trackingType = TrackerTypeEnum.CLEVERTAP.value,
                param = TrackingEventHelper.Params(
                    promotionCode = PreOrder.get().promotionCodeWithValidation?.promoUsed?.code.orEmpty()
                )
            )

            launchOrderPageScreen(
                trackingType = TrackerTypeEnum.APPSFLYER.value,
                param = TrackingEventHelper.Params()
            )

            launchOrderPageScreen(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName,
                        action = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName,
                        label = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName
                    )
                )
            )
        }
    }

    fun trackingInsufficientBalance() {
        // The insufficient-balance event is sent only when the view model reports the e-wallet
        // below the minimum fare.
        if(viewModel.isEWalletLessThanMinimumFare()) {
            trackingEventHelper.run {
                ezPayWithAlertInsufficientBalanceScreenEvent(
                    trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                    param = TrackingEventHelper.Params(
                        googleAnalyticsEvent = GoogleAnalyticsEvent(
                            category = TrackerEventType.GA_EZPAY_WITH_ALERT_INSUFFICIENT_BALANCE.value,
                            action = TrackerEventType.GA_EZPAY_WITH_ALERT_INSUFFICIENT_BALANCE.value,
                            label = TrackerEventType.GA_EZPAY_WITH_ALERT_INSUFFICIENT_BALANCE.value
                        ),
                        paymentMethod = viewModel.paymentMethod.value?.toPaymentMethodEnum()?.type.orEmpty()
                    )
                )
            }
        }
    }

    fun trackingTaxiNumber() {
        trackingEventHelper.run {
            // Sends the taxi number as it stands in the input when a valid result arrives.
            ezPayTaxiNumberEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_EZPAY_TAXI_NUMBER_VALID.value,
                        action = TrackerEventType.GA_EZPAY_TAXI_NUMBER_VALID.value,
                        label = TrackerEventType.GA_EZPAY_TAXI_NUMBER_VALID.value
                    ),
                    taxiNumber = binding.etEasyRide.text
                )
            )
        }
    }

    fun trackingPaymentList() {
        trackingEventHelper.run {
            // Sent each time the payment section of the bottom widget is tapped, before the list
            // opens.
            ezPayPaymentListEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_EZPAY_PAYMENT_CLICKED.value,
                        action = TrackerEventType.GA_EZPAY_PAYMENT_CLICKED.value,
                        label = TrackerEventType.GA_EZPAY_PAYMENT_CLICKED.value
                    )
                )
            )
        }
    }

    /**
     * Holds the campaign id of the first native display unit, or an empty string until one
     * arrives. It is set in handleSubscriptionAvailableNativeDisplay and read by the banner click
     * handler.
     */
    private var subscriptionBannerCampaignId = ""
    fun trackingSubscriptionBanner(timeStamp: String, carType: String) {
        trackingEventHelper.run {
            // The banner click is sent to CLEVERTAP and GOOGLEANALYTICS, each with the car type
            // name.
            subscriptionBannerEzPay(
                trackingType = TrackerTypeEnum.CLEVERTAP.value,
                param = TrackingEventHelper.Params(
                    serviceTypeName = carType
                )
            )

            subscriptionBannerEzPay(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    serviceTypeName = carType,
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_SUBSCRIPTION_BANNER_EZPAY.value,
                        action = TrackerEventType.GA_SUBSCRIPTION_BANNER_EZPAY.value,
                        label = TrackerEventType.GA_SUBSCRIPTION_BANNER_EZPAY.value
                    ))
            )

        }
    }

    fun trackingSubscriptionOrder(timeStamp: String, paymentMethod: String, orderId: String, taxiNumber: String) {
        trackingEventHelper.run {
            // The subscription order is sent to CLEVERTAP and GOOGLEANALYTICS with the taxi number
            // and payment type.
            subscriptionEzPayOrder(
                trackingType = TrackerTypeEnum.CLEVERTAP.value,
                param = TrackingEventHelper.Params(
                    taxiNumber = taxiNumber,
                    paymentMethod = paymentMethod
                )
            )

            subscriptionEzPayOrder(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    taxiNumber = taxiNumber,
                    paymentMethod = paymentMethod,
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_EZPAY_ORDER_WITH_SUBS.value,
                        action = TrackerEventType.GA_EZPAY_ORDER_WITH_SUBS.value,
                        label = TrackerEventType.GA_EZPAY_ORDER_WITH_SUBS.value
                    ))
            )
        }
    }

    fun trackingSwitchToEZPay(carType: String) {
        // Sent to CLEVERTAP only, with the car type key built in the passcode tap handler.
        trackingEventHelper.streetHailingSwitchToEZPay(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                serviceTypeName = carType
            ))
    }

    /**
     * Resolves the promo to show, in this priority: the code already in PreOrder, then a non-blank
     * deep-link promo, then PromoUtils.promoCode. If all are blank it returns the
     * R.string.promo label, which callers treat as "no promo".
     */
    private fun getPromoText(): String {
        val promoCode = PreOrder.get().promotionCodeWithValidation?.code

        // For example, with no PreOrder code, a deep-link promo "XYZ" and a PromoUtils code "ABC",
        // the result is "XYZ".
        val recentPromoCode = if (promoCode == null || promoCode.isBlank()) {
            if(DeepLinkUtils.getParam()?.promoCode == null || DeepLinkUtils.getParam()?.promoCode?.isBlank().orFalse()) {
                PromoUtils.promoCode
            } else {
                DeepLinkUtils.getParam()?.promoCode
            }
        } else {
            PreOrder.get().promotionCodeWithValidation?.code
        }

        // Any non-blank deep-link promo is cleared after the read, even when the PreOrder code
        // won, so a deep-link promo is used at most once.
        DeepLinkUtils.getParam()?.promoCode.let {
            if(it.isNullOrBlank().not()) {
                DeepLinkUtils.clearParamDeepLink()
            }
        }

        return if (recentPromoCode.isNullOrBlank().not()) {
            recentPromoCode.orEmpty()
        } else {
            getString(R.string.promo)
        }
    }

    internal fun handlePromoCode(promoCode: String?) {
        when {
            // A null, blank or placeholder text resets the widget to the R.string.promo label with
            // a plus icon. Any other text is sent for validation unless the current validation
            // result says a promo subscription is applied.
            promoCode.isNullOrBlank() || promoCode == getString(R.string.promo) || promoCode.isEmpty() -> {
                binding.bottomInformationWidget
                    .setPromo(getString(R.string.promo))
                    .setIconPromoValidation(R.drawable.ic_plus_black)
            }
            else -> {
                if(!viewModel.promoCodeWithValidationLiveData.value?.isPromoSubsApplied.orFalse()){
                    viewModel.callValidatePromo()
                }
            }
        }
    }

    internal fun handlePromoCodeValidation(promoCodeWithValidation: PromotionCodeWithValidation?) {
        // Valid only when the result, its validation and its isValid flag are all present and
        // true.
        val isPromoValid = promoCodeWithValidation != null && promoCodeWithValidation.promotionCodeValidation != null &&
                promoCodeWithValidation.promotionCodeValidation?.isValid.orFalse()

        promoCodeWithValidation?.run {
            if(isPromoValid) {
                // The promo in use is flagged eligible on the view model's copy and the widget
                // shows the code with the colored icon.
                viewModel.getPromoCodeWithValidation()?.promoUsed?.run {
                    isEligibleToApply = true
                }

                binding.bottomInformationWidget
                    .setPromo(this.code.orEmpty())
                    .setIconPromoValidation(R.drawable.ic_promo_colored_small)
            } else  {
                viewModel.getPromoCodeWithValidation()?.promoUsed?.run{
                    isEligibleToApply = false
                }
                // Emptying promoCodeLiveData makes handlePromoCode reset the widget to the
                // placeholder label.
                viewModel.promoCodeLiveData.value = ""

                // The not-eligible snackbar appears only when the result carries a validation
                // response, so a result built without one clears the promo silently.
                if (this.resultValidatePromo != null) {
                    val errorMessage = getString(R.string.ride_confirmation_promo_applied_not_eligible, this.code)
                    viewModel.showingSnackbar(errorMessage, SnackBarEnum.ERROR, true)
                }
            }
        }

        if (!viewModel.isPromoEmpty()) {
            viewModel.promoCodeLiveData.value.let {
                // A null code counts as an empty string here, so the promo code is updated only
                // when the current text matches the code that was validated.
                if (it == (promoCodeWithValidation?.code ?: "")) {
                    viewModel.updatePromoCode(promoCodeWithValidation)

                    if (promoCodeWithValidation != null) {
                        promoCodeWithValidation.promotionCodeValidation?.let { promoValidation ->
                            if (promoValidation.isValid) {
                                val successMessage =
                                    when {
                                        // After a car number update, the auto-promo or
                                        // auto-subscription text is chosen depending on whether
                                        // the promo has a subscription order id. The flag is
                                        // cleared and the method returns early, so the generic
                                        // success snackbar below is skipped.
                                        viewModel.isUpdateCarNumber -> {
                                            val autoPromoText = getString(R.string.easy_ride_nomor_lambung_autopromo_title)
                                            val autoSubsText = getString(R.string.easy_ride_nomor_lambung_autosubs_title)

                                            viewModel.run {
                                                showingSnackbar(
                                                    if(promoCodeWithValidation.promoUsed?.subscriptionOrderId == null) autoPromoText else autoSubsText,
                                                    SnackBarEnum.SUCCESS, true)
                                                isUpdateCarNumber = false
                                            }
                                            return
                                        }
                                        // With a promo subscription applied, a pending snackbar
                                        // message is reused; without one, the subscription-used
                                        // string is shown. A pending message also wins when
                                        // PromoUtils holds a code, and every other case gets the
                                        // generic validation success message.
                                        promoCodeWithValidation.isPromoSubsApplied && viewModel.messageSnackbar != null -> viewModel.messageSnackbar?.message ?: viewModel.messageSnackbar?.message.orEmpty()
                                        promoCodeWithValidation.isPromoSubsApplied && viewModel.messageSnackbar == null -> getString(R.string.promo_code_subscription_used)
                                        PromoUtils.promoCode.isNotEmpty() && viewModel.messageSnackbar != null -> viewModel.messageSnackbar?.message ?: viewModel.messageSnackbar?.message.orEmpty()
                                        else -> getString(R.string.promo_validation_success_message)
                                    }

                                viewModel.showingSnackbar(successMessage, SnackBarEnum.SUCCESS, true)
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun checkingPromoValidation() {
        // Writing the resolved text starts the promo loop: the observer in initObserver passes it
        // to handlePromoCode, which may ask the view model to validate it.
        viewModel.promoCodeLiveData.value = getPromoText()
    }

    private fun actionToPromo(promo: String, isPromoValid: Boolean, promoTabActive: Int) {
        // The promo list opens only when PreOrder already holds a non-blank car number; otherwise
        // a modal with an empty action is shown.
        if(PreOrder.get().carNumber.orEmpty().isNotBlank()) {
            val listPaymentMethod = ArrayList<PaymentMethod>()
            viewModel.paymentMethod.value?.let { listPaymentMethod.add(it) }
            val carTypeServiceIds = viewModel.serviceTypeId.let {
                // A serviceTypeId of -1 is passed as null, for example -1 becomes null while 2
                // stays 2.
                if(it == -1) null else it
            }
            val isCorporateFleet = viewModel.toContentFleets(viewModel.serviceTypeId)
            val originSection = viewModel.paymentMethod.value
            // Builds the supported text from whether each method has a display value. With one
            // chosen method that has a display it is "true", with a display-less method "false",
            // and with no method an empty string.
            val allowed = listPaymentMethod.map { it.display != null }.joinToString(",")
            val listPaymentAvailables = viewModel.paymentMethod.value?.let { listOf(it) } ?: ArrayList()

            val directions = EasyRideFragmentDirections.actionToPromoListV2Fragment(
                PromoListV2Param(
                serviceTypeIdSelected = carTypeServiceIds,
                paymentTypeSelected = originSection,
                paymentTypeSupported = allowed,
                paymentTypeList = listPaymentAvailables,
                categoryEnum = CategoryEnum.EZPAY,
                contentFleetsForEzpay = isCorporateFleet,
                currentMinFare = 0.0
                ))
            findNavController().navigateSlideHorizontal(directions)

        } else {
            showModalPromoDisallow {  }
        }
    }

    internal fun handleSubscriptionAvailableNativeDisplay(subscriptionIdsNative: List<NativeDisplayUnit>) {
        // Only the first unit counts; an empty list leaves the id blank, and no viewed event is
        // sent.
        subscriptionBannerCampaignId = subscriptionIdsNative.firstOrNull()?.campaignId.orEmpty()
        if(subscriptionBannerCampaignId.isNotBlank()) viewModel.trackNativeDisplayViewedEvent(subscriptionBannerCampaignId)
    }

    private fun onServiceNotAvailableForCorporateModal() {
        // The first action opens a payment chooser on the currently selected method; the second
        // action does nothing. Adding a payment there navigates through the parent controller with
        // MainFragmentDirections, while the outstanding-payment route uses this fragment's
        // controller.
        showServiceNotAvailableForCorporateModal({
            showBottomSheetWidget(
                ChoosePaymentFragment.newInstance(
                    list = viewModel.paymentMethods.value,
                    method = PaymentUtil.getSelected(),
                    isCorporateMode = false,
                    onItemSelected = { item -> viewModel.updatePaymentMethod(item) },
                    onAddPayment = {
                        findParentNavController()?.navigateSlideHorizontal(
                            MainFragmentDirections.actionToAddPaymentFragment()
                        )
                    },
                    navigateToOutstandingPayment = {
                        findNavController().navigateSlideHorizontal(
                            EasyRideFragmentDirections.actionToRechargeOutstandingPaymentFragment(
                                RechargeOutstandingPaymentParam(null, false)))
                    }
                ),
                false,
                tag = "OPEN_PAYMENT_MODAL"
            )
        }, {})
    }

    fun handleTaxiNumberUpdatedWithoutPromoOrSubsApplied() {
        viewModel.run {
            // Shown when the taxi number is updated with no promo or subscription applied. Like
            // the early-return branch in handlePromoCodeValidation, it clears isUpdateCarNumber
            // after its snackbar.
            showingSnackbar(getString(R.string.easy_ride_nomor_lambung_title), SnackBarEnum.SUCCESS, true)
            isUpdateCarNumber = false
        }
    }

    /**
     * The destination id of this screen, passed to location search as the screen it came from.
     */
    fun getFromFragment() = R.id.easyRideFragment

    internal fun onPaymentMethodSelected(item: SupportedPaymentMethod) {
        // Maps the chosen new payment type to its add screen; OVO also receives the large logo
        // URL, and any type not listed here does nothing.
        when (item.type) {
            PaymentMethodEnum.CC.type -> {
                findNavController().navigateSlideHorizontal(EasyRideFragmentDirections.actionToAddCCPaymentFragment())
            }
            PaymentMethodEnum.ECV.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddEVoucherFragment()
                )
            }
            PaymentMethodEnum.TRIP_VOUCHER.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddTripVoucherPaymentFragment()
                )
            }
            PaymentMethodEnum.ISAKU.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddPaymentIsakuFragment()
                )
            }
            PaymentMethodEnum.LINK_AJA.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddPaymentLinkajaFragment()
                )
            }
            PaymentMethodEnum.DANA.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddPaymentDanaFragment()
                )
            }
            PaymentMethodEnum.GOPAY.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddPaymentGopayFragment()
                )
            }
            PaymentMethodEnum.SHOPEE_PAY.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddPaymentShopeepayFragment()
                )
            }
            PaymentMethodEnum.OVO.type -> {
                findNavController().navigateSlideHorizontal(
                    EasyRideFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large)
                )
            }
        }
    }
}
