/*
 * Drives the easy-ride screen, where a rider enters a taxi's car number, picks a payment method
 * and trip purpose, and books an order built from the shared PreOrder state. Each user change is
 * written both to a LiveData field the screen observes and to PreOrder. refreshPage then
 * recomputes the warning and form flags. A filled car number starts a vehicle-info lookup. Its
 * service type id feeds either a promo revalidation or a subscription-discount request, and those
 * results become the PromotionCodeWithValidation shown as the applied discount, followed by an
 * auto-apply promo lookup unless a subscription is in place. Order creation first fills a missing
 * pickup and the service area, while a separate coroutine pair checks owned subscriptions and
 * polls native-display units.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.clevertap.android.sdk.isNotNullAndBlank
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.location.models.Trip
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeValidation
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.ContentFleet
import com.zalnelin.bluebird.data.promo.request.Fare
import com.zalnelin.bluebird.data.promo.request.ServiceType
import com.zalnelin.bluebird.data.promo.response.AutoApplyResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.subscription.response.SubscriptionDiscountResponse
import com.zalnelin.bluebird.data.vehicleinfo.response.VehicleInfoResponse
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.order.CreateOrderUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.domain.promo.GetAutoApplyUseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoCodeUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionDiscountUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.domain.vehicleinfo.GetVehicleInfoUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWalletLessThanMinimumFare
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.promoAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionPageOpenEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Most order data lives in PreOrder, PromoUtils, SubscriptionUtils and DeepLinkUtils, which this
 * class reads and writes directly. onCleared only cancels the native-display poll, so that state
 * is not reset when this view model goes away.
 */
class EasyRideViewModel(
        private val context: Context,
        private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase,
        private val createOrderUseCase: CreateOrderUseCase,
        val getTripUseCase: GetTripUseCase,
        private val getAreaUseCase: GetAreaUseCase,
        private val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
        private val getVehicleInfoUseCase: GetVehicleInfoUseCase,
        private val getSubscriptionDiscountUseCase: GetSubscriptionDiscountUseCase,
        private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
        private val getAutoApplyUseCase: GetAutoApplyUseCase,
        private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase
) : BaseViewModel() {

    /**
     * Lazy, so the location LiveData and its use of the Context are only created on first access.
     */
    val myLocationLiveData: MyLocationLiveData by lazy { MyLocationLiveData(context) }
    val myInitialLocationLiveData: MediatorLiveData<Location> = MediatorLiveData()
    /**
     * Set in createOrder to the data field of a successful response body, or null when the body is
     * not a RetrofitResponse.
     */
    var createOrderDetailLiveData = PostLiveData<Any?>()

    /**
     * Filled by checkPaymentsByFleet with cash methods filtered out. toastBoxMessage uses whether
     * this list is empty to choose between the change-to-cashless and add-cashless warnings.
     */
    var paymentMethods = MutableLiveData<List<PaymentMethod>>()
    var selectedPaymentMethodNone = MutableLiveData<Boolean>()
    /**
     * True while payments load, a promo is validated or a subscription discount is requested.
     * isFormComplete returns false while it is true.
     */
    val isBottomInformationLoading = ProLiveData(false)

    /**
     * Read from PreOrder at construction and again on every refreshPage, so changes made through
     * updateDropOff show up after the refresh it triggers.
     */
    val dropOffTextValue = MutableLiveData<String>().apply {
        value = getDropOffDisplayTextValue()
    }
    val tripPurpose = MutableLiveData<String>().apply {
        value = PreOrder.get().tripPurpose.orEmpty()
    }

    /**
     * paymentMethod is declared further down, so at this point isTripPurposeRequired sees it unset
     * and this starts as false until refreshPage recomputes it.
     */
    val tripPurposeRequired = MutableLiveData<Boolean>().apply {
        value = isTripPurposeRequired()
    }

    /**
     * Starts from the method stored in PreOrder. updatePaymentMethod keeps this field and PreOrder
     * in step.
     */
    val paymentMethod = MutableLiveData<PaymentMethod?>().apply {
        value = PreOrder.paymentMethod
    }

    /**
     * Posted true only when updateCarNumber is called with isCheckingTaxiNumber and a non-blank
     * number.
     */
    val taxiNumberValidationLiveData = PostLiveData<Boolean?>()
    /**
     * Fired when a car-number change finishes without a promo- or subscription-specific snackbar,
     * either from setUpdateCarFlagToFalse or from the lookup-limit branch of updateCarNumber.
     */
    val taxiNumberUpdatedLiveData = ActionLiveData()

    val carNumber = MutableLiveData<String>().apply {
        value = PreOrder.get().carNumber.orEmpty()
    }

    /**
     * Recomputed by refreshPage. validateBeforeUpdatePaymentMethod may also force it to true when
     * a cash or rejected method replaces an available one.
     */
    val showPaymentWarning = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Mirrors isCarNumberFilled and is refreshed by refreshPage.
     */
    val isFilled = MutableLiveData<Boolean>().apply {
        value = isCarNumberFilled()
    }

    /**
     * One-shot events. showTripPurposeModal and goToCreateOrder come from
     * validateBeforeGetPasscode. checkingPromoValidation only asks the observer to revalidate the
     * promo, because this class never calls validatePromo in response to it.
     */
    val showTripPurposeModal = ActionLiveData()
    val goToCreateOrder = ActionLiveData()
    val checkingPromoValidation = ActionLiveData()
    /**
     * Receives the bottom sheet handed to the onOutstanding callback in onConfirmationButtonClick.
     */
    val restrictedByOutstandingLiveData = PostLiveData<MOROrderRestrictedByOutstandingBottomSheet>()

    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>().apply { value = false }


    /**
     * Set when the user changes the payment method. The next validateBeforeUpdatePaymentMethod
     * call made without isChangePaymentMethod only clears it and skips the promo and subscription
     * recheck, so one user change does not trigger two rechecks.
     */
    var isPaymentUpdateTriggered = false

    /** customer promotion **/
    var promoCodeLiveData = MutableLiveData<String>()
    /**
     * Holds the discount object shown on screen. It is built by updatePromoApplied for
     * subscriptions and by handlingValidatePromoApplied for typed promos. getAutoApply checks its
     * isPromoSubsApplied flag.
     */
    var promoCodeWithValidationLiveData =
            MutableLiveData<PromotionCodeWithValidation?>()

    val pickUpLiveData = PostLiveData<MPLData>()

    /**
     * -1 means no vehicle lookup has succeeded yet. Requests turn -1 into a null vehicle type id
     * or an empty fleet list, and createOrder sends 0 instead.
     */
    var serviceTypeId = -1

    /** customer promotion **/

    val snackbarShowingTypeLiveData = PostLiveData<SnackBarEnum?>()
    /**
     * Last message built by showingSnackbar. validateBeforeUpdatePaymentMethod replays it when
     * neither a promo code nor a subscription is applied.
     */
    var messageSnackbar: MessageSnackbar? = null

    /**
     * Counts successful vehicle-info responses only. updateCarNumber allows lookups while it is at
     * most 2, so after three successful lookups the next filled number goes to the limit branch.
     */
    private var countingGetVehicleInfo = 0

    /** subscription **/
    var isUpdateCarNumber = false
    /**
     * When the selected method's identifier equals this method's identifier, isFormComplete
     * returns false.
     */
    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod?>()
    /** subscription **/

    private var subscriptionDisplayJob: Job? = null
    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>?>()
    /**
     * Set true by the poll when display units arrive. updateCarNumber and the poll fire
     * hasAvailableSubscriptionLiveData only while this flag is true and a car number is present.
     */
    var hasAvailableSubscription = false
    var hasAvailableSubscriptionLiveData = ActionLiveData()
    /**
     * Starts at 0. getVehicleInfo takes it from a deep-link parameter,
     * validateBeforeUpdatePaymentMethod sets it to -1 when a typed promo is applied, and
     * handleSubsResponseEmpty keeps the stored subscription only when it is above 0.
     */
    var subscriptionOrderId = 0L
    /**
     * Null until setTrackingEventHelper is called, and every track method does nothing until then.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * This class only sets it to true, after a subscription discount is applied. From then on
     * autoApplyPromoIfNeeded skips the auto-apply lookup, and an empty discount response drops the
     * subscription.
     */
    var isAutoAppliedDisable = false
    override fun onCleared() {
        super.onCleared()
        // Other coroutines end with viewModelScope, but the poll job is also cancelled explicitly
        // so its isCancelled check sees the state.
        clearJob()
    }

    /** init of the page **/
    fun initPage() {
        // Passing null loads payments without a fleet filter. The returned Job is not awaited, so
        // the order type is set before the list arrives.
        checkPaymentsByFleet(null)
        PreOrder.updateOrderType(OrderTypeEnum.EASYRIDE)
    }

    fun refreshPage() {
        // showPaymentWarning is true when any of these holds: the e-wallet is below the minimum
        // fare, the method is cash, an ECV has no trips left, or the method is unavailable or
        // absent. For example, with no method selected, available.orFalse() is false, and its
        // negation gives true.
        refresh.post()
        tripPurposeRequired.value = isTripPurposeRequired()
        showPaymentWarning.value = isEWalletLessThanMinimumFare()
                || isCash()
                || isNoRemainingTrip()
                || paymentMethod.value?.available.orFalse().not()
        isFilled.value = isCarNumberFilled()
        dropOffTextValue.value = getDropOffDisplayTextValue()
    }

    /** section - car number section **/
    fun updateCarNumber(carNumber: String, isCheckingTaxiNumber: Boolean = false) {
        // viewModelScope runs on the main dispatcher, so the LiveData values below are set
        // directly.
        viewModelScope.launch {
            this@EasyRideViewModel.carNumber.value = carNumber
            PreOrder.updateCarNumber(carNumber)

            // A subscription found earlier by the native-display poll is announced as soon as a
            // car number exists.
            PreOrder.get().carNumber?.let {
                if (it.isNotBlank() && hasAvailableSubscription) {
                    hasAvailableSubscriptionLiveData.postAction()
                }
            }
            // A blank number skips all lookups and only refreshes the page.
            if (isCarNumberFilled()) {
                if (isCheckingTaxiNumber) {
                    taxiNumberValidationLiveData.postValue(true)
                }

                // Up to three successful lookups are allowed (counter 0, 1 and 2). The counter is
                // read before the lookup launched here has returned, so it reflects only lookups
                // that already completed.
                if (countingGetVehicleInfo <= 2) {
                    getVehicleInfo(
                            carNumber,
                            PreOrder.get().pickupPlaceModel?.takeCoordinate()?.latitude.orZero(),
                            PreOrder.get().pickupPlaceModel?.takeCoordinate()?.longitude.orZero()
                    )
                    // Marks that the promo or subscription result that follows belongs to a
                    // car-number change, so the result handlers show a car-number snackbar or fire
                    // taxiNumberUpdatedLiveData and then clear this flag.
                    isUpdateCarNumber = true

                    if (countingGetVehicleInfo > 2) {
                        setUpdateCarFlagToFalse(true)
                    }
                } else {
                    // Limit reached. A typed promo gets the promo limit message. A subscription
                    // order id on PreOrder's promo gets the subscription message. Otherwise only
                    // the updated event fires. In every case the subscription and promo are then
                    // cleared.
                    if (isPromoApplied()) {
                        showingSnackbar(
                                "",
                                SnackBarEnum.SUCCESS,
                                true,
                                R.string.easy_ride_3_times_update_car_number_promo
                        )
                    } else {
                        if (getPromoCodeWithValidation()
                                        ?.promoUsed
                                        ?.subscriptionOrderId
                                        .orZero() != 0L
                        ) {
                            showingSnackbar(
                                    "",
                                    SnackBarEnum.SUCCESS,
                                    true,
                                    R.string.easy_ride_3_times_update_car_number_subscription
                            )
                        } else {
                            taxiNumberUpdatedLiveData.postAction()
                        }
                    }

                    SubscriptionUtils.clearSubscription()
                    resetPromo()
                    isUpdateCarNumber = false
                }
            }

            refreshPage()
        }
    }

    /**
     * A validated value that no longer matches the current car number clears the number through
     * updateCarNumber(""), which fails isCarNumberFilled and so only refreshes. A matching value
     * only refreshes.
     */
    fun onValidateCarNumber(value: String, isSuccess: Boolean, message: String) {
        if (value != carNumber.value) {
            updateCarNumber("")
        } else {
            refreshPage()
        }
    }

    /** end of section - car number section **/

    /** section - payment method section **/

    fun checkPaymentsByFleet(fleetService: ServiceTypeBundle?): Job = viewModelScope.launch {
        // The use case drives the loading flag and the list callbacks. A missing list marks that
        // no method is selected.
        checkPaymentsByFleetUseCase.invoke(
                fleetService,
                onLoadingChanged = isBottomInformationLoading::setValue,
                onPaymentsLoaded = { list -> paymentMethods.value = list.filter { !it.isCash() } },
                onNoPayments = { selectedPaymentMethodNone.value = true },
                onResult = { _, _, _, _ -> }
        )
    }

    /**
     * isChangePaymentMethod marks a user-initiated change. Such a change rechecks the promo or
     * subscription, and the flag it leaves in isPaymentUpdateTriggered makes the next plain call
     * skip its recheck.
     */
    fun validateBeforeUpdatePaymentMethod(
            paymentMethod: PaymentMethod,
            isChangePaymentMethod: Boolean = false,
            isAutoChangeOnPromoCode: Boolean = false,
            isClearChoices: Boolean = false
    ) {
        viewModelScope.launch {
            // Read from PreOrder before any update below, so it reflects the availability of the
            // method selected before this call.
            val isTopUpAlreadyPurchased = PreOrder.paymentMethod?.available.orFalse()


            if (isPaymentMethodValid(paymentMethod) || paymentMethod.isECV()) {
                // Cash is never stored as the selected method. If the previous method was
                // available, the warning and the no-selection flag are raised instead.
                if (paymentMethod.isCash()) {
                    if(isTopUpAlreadyPurchased) {
                        showPaymentWarning.value = true
                        selectedPaymentMethodNone.value = true
                    }
                } else {
                    updatePaymentMethod(paymentMethod)
                }
            } else {
                if(isTopUpAlreadyPurchased) {
                    showPaymentWarning.value = true
                    selectedPaymentMethodNone.value = true
                }
            }

            // After a user change, a typed promo asks for revalidation. Otherwise, an applied
            // subscription or a SubscriptionUtils order id of 0 or more refetches the discount,
            // but only once a vehicle lookup has set serviceTypeId.
            if (isChangePaymentMethod) {
                isPaymentUpdateTriggered = true
                if (isPromoApplied()) {
                    checkingPromoValidation.postAction()
                }
                else if(SubscriptionUtils.isSubscriptionApplied() ||
                        SubscriptionUtils.subscriptionOrderId >= 0L ){
                    if(serviceTypeId != -1){
                        getSubscriptionDiscount(serviceTypeId)
                    }
                }
            } else {
                // First plain call after a user change: only the flag is cleared.
                if(isPaymentUpdateTriggered){
                    isPaymentUpdateTriggered = false
                } else {
                    // A typed promo overrides any subscription, so the order id becomes -1.
                    // Revalidation is requested only when a car number exists.
                    if (isPromoApplied()) {
                        subscriptionOrderId = -1L
                        if(PreOrder.get().carNumber.isNotNullAndBlank()) {
                            checkingPromoValidation.postAction()
                        }
                    } else if (subscriptionOrderId != 0L && !SubscriptionUtils.isSubscriptionApplied()
                            || serviceTypeId == -1) {
                        checkingPromoValidation.postAction()
                    } else {
                        getSubscriptionDiscount(serviceTypeId)
                    }

                    // The stored snackbar is replayed only when neither a promo code nor a
                    // subscription is active.
                    if (PromoUtils.promoCode.isEmpty() && !SubscriptionUtils.isSubscriptionApplied())
                        messageSnackbar?.apply {
                            if (snackbarType != null) {
                                showingSnackbar(message.orEmpty(), snackbarType, true)
                            }
                        }
                }
            }
            refresh.post()
        }
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        // The LiveData, PreOrder and PaymentUtil are all updated before refreshPage, so the
        // warnings it computes use the new method.
        this.paymentMethod.value = paymentMethod

        PreOrder.updatePaymentMethod(paymentMethod)
        PaymentUtil.setSelected(paymentMethod)
        refreshPage()
    }

    /** end of payment method section **/

    /** section - trip purpose section **/

    fun updateTripPurpose(tripPurpose: String) {
        // PreOrder is updated too, and refreshPage recomputes the requirement and the warnings.
        this.tripPurpose.value = tripPurpose

        PreOrder.updateTripPurpose(tripPurpose)
        refreshPage()
    }

    private fun isTripPurposeEmptyWhenRequired(): Boolean {
        // A blank purpose counts as missing.
        return isTripPurposeRequired() && tripPurpose.value.isNullOrBlank()
    }

    // Also runs while the properties are still being initialised, hence the safe calls on paymentMethod
    fun isTripPurposeRequired(): Boolean {
        // For example, a trip voucher with 0 remaining trips gives false, while any corporate
        // method gives true regardless of trips.
        val hasRemainingTrip = paymentMethod?.value?.takeRemainingTrip().orZero() > 0
        return paymentMethod?.value?.isCorporatePayment().orFalse() ||
                (paymentMethod?.value?.isTripVoucher().orFalse() && hasRemainingTrip)
    }

    /** end of trip purpose section **/

    /**section - payment & trip purpose button section **/

    fun validateBeforeGetPasscode(onValidated: () -> Unit) {
        // The order matters. A missing required purpose is reported first, then a credit-card
        // method goes to goToCreateOrder, and only the remaining cases reach onValidated.
        when {
            isTripPurposeEmptyWhenRequired() -> showTripPurposeModal.post()
            isPaymentCC() -> goToCreateOrder.post()
            else -> onValidated()
        }
    }

    /**
     * Builds the request from PreOrder, with missing values sent as 0 or empty strings. An
     * unscheduled order uses the current time, formatted in UTC. The feature's callbacks drive the
     * loading widget, post an outstanding-balance bottom sheet, or run validate on pass-through,
     * while the upsell callback does nothing.
     */
    fun onConfirmationButtonClick(validate: () -> Unit) = viewModelScope.launch {
        val preOrder = PreOrder.get()
        val request = MRDOrderRequest(
                bookingType = preOrder.takeBookingType(),
                serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero(),
                carType = preOrder.serviceTypeBundle?.carType.orEmpty(),
                pickupTime = DateUtils.dateToString(preOrder.scheduledTime?.date ?: Date(), DateUtils.DATE_FORMAT_UTC),
                promoCode = preOrder.promotionCodeWithValidation?.promoUsed?.code.orEmpty(),
                paymentType = preOrder.paymentMethodWithWalletModel?.paymentMethod?.type.orEmpty(),
                paymentIdentifier = preOrder.paymentMethodWithWalletModel?.paymentMethod?.identifier.orEmpty()
        )

        MRDConfirmationFeature.onConfirmationButtonClick(
                request = request,
                onLoading = { showLoadingWidget() },
                onHideLoading = { hideLoadingWidget() },
                onOutstanding = { restrictedByOutstandingLiveData.postValue(it) },
                onUpsellRequired = { },
                onPassThrough = { validate() }
        )
    }

    fun getDropOffDisplayTextValue(): String {
        // The drop-off name with address, or empty when no drop-off is set.
        return PreOrder.get().dropOffPlaceModel?.takeNameWithAddress().orEmpty()
    }

    fun isPaymentCC(): Boolean {
        return PreOrder.paymentMethod?.isCC().orFalse()
    }

    /** end of section - payment & trip purpose section **/

    /** section - create order **/

    fun createOrder() {
        // Without a logged-in user, a general error is posted and the method returns before any
        // loading is shown.
        val user = UserUtil.getUser() ?: run {
            genericErrorLiveData.value = GenericErrorResponse.generalError()
            return
        }

        // The -1 marker is sent as 0.
        PreOrder.updateServiceTypeIdEZPay(if(serviceTypeId == -1) 0 else serviceTypeId)

        viewModelScope.launch {
            showLoadingWidget()

            PreOrder.updateOrderType(OrderTypeEnum.EASYRIDE)

            // The last known position is the fallback for both the pickup snap and the
            // service-area lookup.
            val coordinate: MPLCoordinate = LocationUtil.getLastPosition()

            // With no pickup chosen, the last position is snapped to a pickup place, tagged with
            // the current trip id or an empty one. A null snap result is stored as is.
            if (PreOrder.get().pickupPlaceModel == null) {
                val coordinatePickUp = MPLCoordinate(
                    coordinate.latitude,
                    coordinate.longitude
                )

                val trip: Trip? = getTripUseCase.invoke()

                val request = MPLAutoSnapRequest(
                    MPLAutoSnapProvider.GMO,
                    MPLPlaceType.PICKUP,
                    null,
                    coordinatePickUp,
                    false,
                    trip?.tripId.orEmpty()
                )

                val pickUp: MPLData? = MPLAutoSnapFeature.getOrNull(request = request)

                PreOrder.updatePickUp(pickUp)
            }

            // The service area comes from the snapped or chosen pickup, falling back to the last
            // position. getArea yields null when the request fails.
            val coord = PreOrder.get().pickupPlaceModel?.takeCoordinate() ?: coordinate
            PreOrder.updateServiceArea(getArea(coord))

            val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

            // A new random identifier is generated on each createOrder call.
            val deviceId = UUID.randomUUID().toString()

            // Success exposes the response data. Server errors pass their body on, while network
            // and unknown errors become a general error.
            when (val response = createOrderUseCase.invoke(user = user, countryCode = "id", appsflyerId = appsflyerId, deviceId = deviceId)) {
                is NetworkResponse.Success<*> -> {
                    createOrderDetailLiveData.value = (response.body as? RetrofitResponse<*>)?.data
                }
                is NetworkResponse.ServerError<*> -> {
                    handleCreateOrderError(response.body as? GenericErrorResponse)
                }
                is NetworkResponse.NetworkError -> {
                    handleCreateOrderError(GenericErrorResponse.generalError())
                }
                is NetworkResponse.UnknownError -> {
                    handleCreateOrderError(GenericErrorResponse.generalError())
                }
            }

            // Runs after every branch, so the loading widget is hidden whatever the response.
            hideLoadingWidget()
        }
    }


    fun handleCreateOrderError(response: GenericErrorResponse?) {
        genericErrorLiveData.value = response
    }

    private suspend fun getArea(coordinate: MPLCoordinate): ServiceArea? {
        // Only a successful response yields an area. Every other outcome returns null.
        val response = getAreaUseCase.invoke(coordinate)

        if (response is NetworkResponse.Success) {
            return response.body.data
        }

        return null
    }

    /** end of section - create order **/

    /** section - promo code using **/

    fun updatePromoCode(promoCode: PromotionCodeWithValidation?) {
        // Writes only PreOrder. The on-screen LiveData is not touched.
        PreOrder.updatePromoCodeWithValidation(promoCode)
    }

    fun callValidatePromo() {
        viewModelScope.launch {
            validatePromo(PreOrder.get())
        }
    }

    /**
     * Validates the code currently typed in promoCodeLiveData, not PreOrder's stored promo, with
     * the car type derived from the car number and the loading flag held for the whole request.
     */
    suspend fun validatePromo(preOrder: PreOrder) {
        isBottomInformationLoading.value = true
        refresh.post()

        val promoCodeStr = promoCodeLiveData.value.orEmpty()

        val pickup = preOrder.pickupPlaceModel?.takeCoordinate()
        val dest = preOrder.dropOffPlaceModel?.takeCoordinate()
        val carType = ProductEnum.getProductByCarNumber(carNumber.value.orEmpty()).carType
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod

        // Null unless the order is scheduled and has a date.
        val scheduledTime: Long? = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date?.let {
            val myCalendar = Calendar.getInstance()
            myCalendar.time = it
            TimeUnit.MILLISECONDS.convert(
                    myCalendar.timeInMillis,
                    TimeUnit.MICROSECONDS
            )
        }

        // The trailing vehicle type id is sent as null while serviceTypeId is still -1.
        val response = validatePromoCodeUseCase.invoke(
                carType,
                dest?.latitude.orZero(),
                dest?.longitude.orZero(),
                paymentMethod?.takeIdentifier().orEmpty(),
                paymentMethod?.type.orEmpty(),
                pickup?.latitude.orZero(),
                pickup?.longitude.orZero(),
                scheduledTime,
                promoCodeStr,
                preOrder.serviceTypeBundle?.serviceType?.id.orZero(),
                serviceTypeId.let {
                    if (it != -1) it else null
                }
        )

        when (response) {
            is NetworkResponse.Success -> {
                // A success stores the validity reported by the server and tracks the event with
                // no error message.
                handlingValidatePromoApplied(promoCodeStr, response.body.valid)
                trackPromoAppliedEvent("")
            }
            is NetworkResponse.ServerError -> {
                // The server error is shown and the promo is marked invalid. Tracking uses the
                // server message, or the general error text when that is blank, and is skipped
                // when there is no body.
                genericErrorLiveData.value = response.body
                handlingValidatePromoApplied(promoCodeStr, false)
                val message = response.body?.message ?: ""
                val trackingParams = message.ifBlank { GenericErrorResponse.generalError().message.orEmpty() }

                if (response.body != null) {
                    trackPromoAppliedEvent(trackingParams)
                }

                // During a car-number change with a non-empty code, the invalid-promo snackbar
                // replaces the plain updated event.
                if (isUpdateCarNumber && promoCodeStr.isNotEmpty()) {
                    isUpdateCarNumber = false
                    showingSnackbar(
                            "",
                            SnackBarEnum.SUCCESS,
                            true,
                            R.string.easy_ride_update_car_number_with_promo_invalid
                    )
                } else {
                    setUpdateCarFlagToFalse(true)
                }
            }
            is NetworkResponse.NetworkError -> {
                // Unlike the unknown-error branch, no error message is posted here. Both branches
                // mark PreOrder's promo as not eligible.
                setUpdateCarFlagToFalse(true)
                getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
            }
            is NetworkResponse.UnknownError -> {
                genericErrorLiveData.value = GenericErrorResponse.generalError()
                setUpdateCarFlagToFalse(true)
                getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
            }
        }

        // Cleared after every branch.
        isBottomInformationLoading.value = false
        refresh.post()
    }

    fun updatePickup(placeModel: MPLData, isInitial: Boolean) {
        // An initial pickup and a user-chosen pickup are stored through different PreOrder
        // updates.
        if (isInitial) {
            PreOrder.updateInitialPickUp(placeModel)
        } else {
            PreOrder.updatePickUp(placeModel)
        }
    }

    fun handleInitialLocation(location: Location) {
        // The request handling runs in a coroutine so the caller is not suspended.
        viewModelScope.launch { handleInitialLocationRequest(location) }
    }

    fun updateDropOff(placeModel: MPLData) {
        PreOrder.updateDropOff(placeModel)
        // Refreshing updates dropOffTextValue from PreOrder.
        refreshPage()
    }

    /** end of section - promo code using **/

    /** section - promo **/

    private fun updatePromoApplied(
        description: String = "",
        code: String = "",
        subscriptionOrderId: Long = 0,
        cashEnable: Boolean = PreOrder.paymentMethod?.isCash()?.not() ?: false,
        showingNotif: Boolean = true
    ) {
        // Describes a subscription-backed discount: isPromoSubsApplied
        // is true, which isPromoApplied() relies on to tell it apart from a typed promo.
        val promo = PromotionCodeWithValidation(
                code = description,
                subsCode = code,
                subsOrderId = subscriptionOrderId,
                promoUsed = PromoV2(
                        subscriptionOrderId = subscriptionOrderId,
                        descriptionEn = description,
                        titleEn = description,
                        code = code
                ),
                promotionCodeValidation = PromotionCodeValidation(emptyList(), cashEnable),
                isPromoSubsApplied = true,
                isShowingNotif = showingNotif,
                resultValidatePromo = PromotionCodeValidation(emptyList(), cashEnable),
        )
        // The value is set twice. Observers first see the requested notification flag, then a
        // second emission with isShowingNotif forced to true.
        promoCodeWithValidationLiveData.value = promo
        promoCodeLiveData.value = description
        promo.isShowingNotif = true
        promoCodeWithValidationLiveData.value = promo
    }

    /**
     * The refresh parameter shadows the view model's refresh event, so inside this method refresh
     * is the Boolean. The message is always stored, but the type is posted only when it is true.
     */
    fun showingSnackbar(
            message: String,
            type: SnackBarEnum,
            refresh: Boolean = true,
            title: Int? = null
    ) {
        messageSnackbar = MessageSnackbar(
                message,
                title,
                type
        )
        if (refresh) {
            snackbarShowingTypeLiveData.postValue(type)
        }
    }

    fun clearPromoLiveData() {
        // Clears only the on-screen values. PreOrder and PromoUtils are left as they are.
        promoCodeLiveData.value = ""
        promoCodeWithValidationLiveData.value = null
    }

    fun resetPromo(isRemove: Boolean = true) {
        // PreOrder's promo is always cleared, PromoUtils only when isRemove is true, and the
        // on-screen values last.
        PreOrder.updatePromoCodeWithValidation(null)
        if (isRemove) {
            PromoUtils.clearPromo()
        }

        clearPromoLiveData()
    }

    /**
     * The literal text Promo is treated the same as an empty code.
     */
    fun isPromoEmpty()
            = promoCodeLiveData.value.isNullOrBlank() || promoCodeLiveData.value == "Promo"

    /** end of section - promo **/

    /** section get product by car number **/

    fun getVehicleInfo(
            carNumber: String,
            pickupLatitude: Double,
            pickupLongitude: Double
    ) {
        // On success, stores the service type, counts the lookup, applies any deep-link
        // subscription, and then either asks for promo revalidation or fetches the subscription
        // discount for the new service type.
        viewModelScope.launch {
            when (val response = getVehicleInfoUseCase.invoke(carNumber, pickupLatitude, pickupLongitude)) {
                is NetworkResponse.Success -> {
                    // The data field is cast directly to VehicleInfoResponse.
                    with(response.body.data as VehicleInfoResponse) {
                        this@EasyRideViewModel.serviceTypeId = serviceTypeId
                        countingGetVehicleInfo++

                        DeepLinkUtils.getParam()?.apply {
                            // A deep-link subscription id is applied once and the deep-link
                            // parameters are then cleared, so a later lookup does not apply it
                            // again. The fourth argument is true only when the id is 0.
                            subscriptionOrderId?.toLong()?.let {
                                this@EasyRideViewModel.subscriptionOrderId = it
                                SubscriptionUtils.setSubscription(
                                    it,
                                    subscriptionTitle,
                                    subscriptionCode ?: "",
                                    it == 0L,
                                    subscriptionTitleId = subscriptionTitle,
                                    subscriptionTitleEn = subscriptionTitle
                                )
                                DeepLinkUtils.clearParamDeepLink()
                            }
                        }

                        // A typed promo takes precedence over fetching a subscription discount.
                        if (isPromoApplied()) {
                            checkingPromoValidation.postAction()
                        } else {
                            getSubscriptionDiscount(this@EasyRideViewModel.serviceTypeId)
                        }
                    }
                }
                is NetworkResponse.ServerError -> {
                    // Unlike a network error, a server error here leaves isUpdateCarNumber set and
                    // only logs the English message.
                    genericErrorLiveData.value = response.body
                    Log.d("Server_error", response.body?.localizedMessage?.en.orEmpty())
                }
                is NetworkResponse.NetworkError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    setUpdateCarFlagToFalse(true)
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /** end of section get product by car number **/

    /** section get subscription discount **/

    suspend fun getSubscriptionDiscount(serviceTypeId: Int) {
        // A typed promo code takes precedence: it is validated instead and no discount is
        // requested.
        if (PromoUtils.promoCode.isNotEmpty()) {
            validatePromo(PreOrder.get())
            return
        }
        isBottomInformationLoading.value = true
        refresh.post()

        val preOrder = PreOrder.get()
        val scheduledTime: Long? = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date?.let {
            val myCalendar = Calendar.getInstance()
            myCalendar.time = it
            TimeUnit.MILLISECONDS.convert(
                myCalendar.timeInMillis,
                TimeUnit.MICROSECONDS
            )
        }

        // Without a pickup coordinate there is no request. The loading flag is reset before
        // returning.
        val pickUp = preOrder.pickupPlaceModel?.takeCoordinate() ?: run {
            isBottomInformationLoading.value = false
            refresh.post()
            return
        }
        val dest = preOrder.dropOffPlaceModel?.takeCoordinate()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val orderType = preOrder.takeBookingType()

        // The request sends empty bundle code and provider, the class-level subscriptionOrderId,
        // and a null vehicle type id while serviceTypeId is -1.
        val response = getSubscriptionDiscountUseCase.invoke(
                paymentType = paymentMethod?.type.orEmpty(),
                latitude = pickUp.latitude,
                longitude = pickUp.longitude,
                paymentId = paymentMethod?.identifier.orEmpty(),
                orderType,
                contentFleets = toContentFleets(serviceTypeId),
                bundleCode = "",
                provider = "",
                destilatitude = dest?.latitude.orZero(),
                destLongitude = dest?.longitude.orZero(),
                subsOrderId = subscriptionOrderId,
                scheduledTime = scheduledTime?.toString(),
                paymentSubType = paymentMethod?.display.orEmpty(),
                vehicleTypeId = serviceTypeId.let {
                    if (it != -1) it else null
                }
        )

        when (response) {
            is NetworkResponse.Success -> {
                // The data is cast directly to a list of discount responses.
                val subscriptions =
                        response.body.data as List<SubscriptionDiscountResponse>

                handleSubscriptionSuccessResponse(subscriptions)
            }
            is NetworkResponse.ServerError -> {
                handleSubscriptionServerErrorResponse(response.body as GenericErrorResponse?, "")
            }
            is NetworkResponse.NetworkError, is NetworkResponse.UnknownError -> {
                handleSubscriptionGenericErrorResponse()
            }
            else -> {
                // Any other response only clears the car-number flag, firing the updated event if
                // it was set.
                setUpdateCarFlagToFalse(true)
            }
        }

        // Cleared after every branch.
        isBottomInformationLoading.value = false
        refresh.post()
    }

    suspend fun handleSubscriptionSuccessResponse(subscriptions: List<SubscriptionDiscountResponse>) {
        // Only the first discount in the list is applied. The fourth setSubscription argument is
        // true when this view model's order id is still 0. Applying a discount disables
        // auto-apply, so the autoApplyPromoIfNeeded call below then does nothing.
        if (subscriptions.isNotEmpty()) {
            val subscription = subscriptions.first()
            SubscriptionUtils.setSubscription(
                subscription.subsOrderId,
                subscription.description,
                subscription.code,
                subscriptionOrderId == 0L,
                subscriptionTitleId = subscription.titleId,
                subscriptionTitleEn = subscription.titleEn
            )
            updatePromoApplied(
                    SubscriptionUtils.subscriptionDescription.orEmpty(),
                    SubscriptionUtils.subscriptionCode.orEmpty(),
                    SubscriptionUtils.subscriptionOrderId.orZero()
            )
            isAutoAppliedDisable = true
        } else {
            handleSubsResponseEmpty()
        }
        // Tracking runs for both outcomes, but it is skipped inside when PreOrder's promo has no
        // code.
        trackSubscriptionAppliedEvent("")
        autoApplyPromoIfNeeded()
    }

    fun handleSubscriptionServerErrorResponse(errorResponse: GenericErrorResponse?, ssc: String) {
        // PreOrder's promo and the on-screen values are cleared before the error is shown.
        updatePromoCode(null)
        clearPromoLiveData()
        genericErrorLiveData.value = errorResponse
        val message = errorResponse?.message ?: ""
        val trackingParams = message.ifBlank { GenericErrorResponse.generalError().message.orEmpty() }

        if (errorResponse != null) {
            trackSubscriptionAppliedEvent(trackingParams)
        }

        // The only caller in this class passes an empty ssc, so from there the else branch runs.
        if (isUpdateCarNumber && ssc.isNotEmpty()) {
            isUpdateCarNumber = false
            showingSnackbar(
                    "",
                    SnackBarEnum.SUCCESS,
                    true,
                    R.string.easy_ride_update_car_number_with_subscription_invalid
            )
        } else {
            setUpdateCarFlagToFalse(true)
        }
        getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
    }

    fun handleSubscriptionGenericErrorResponse() {
        // Same clearing as the server-error case, but with a general error and no tracking.
        updatePromoCode(null)
        clearPromoLiveData()
        genericErrorLiveData.value = GenericErrorResponse.generalError()
        setUpdateCarFlagToFalse(true)
        getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
    }

    /**
     * For example, -1 gives an empty list, while a known id gives one fleet entry with its car
     * type mapped from the service id and all fares set to 0.
     */
    fun toContentFleets(serviceTypeId: Int): List<ContentFleet> {
        val contentFleetList = mutableListOf<ContentFleet>()

        if(serviceTypeId != -1) {
            contentFleetList.add(
                ContentFleet(
                    ServiceType(serviceTypeId.toLong()),
                    null,
                    CarTypeEnum.getProductByServiceId(serviceTypeId).carType,
                    Fare(0.0, 0.0, 0.0, 0.0, 0.0)
                )
            )
        }

        return contentFleetList
    }

    /**subscription**/
    private fun isPromoApplied(): Boolean {
        // True for a code held in PromoUtils, for a PreOrder promo with a code that is not marked
        // as subscription-backed, or for a promo code still waiting in the deep-link parameters.
        if (PromoUtils.promoCode.isNotEmpty()
                || (getPromoCodeWithValidation()?.code.orEmpty().isNotEmpty()
                && getPromoCodeWithValidation()?.isPromoSubsApplied.orFalse().not())
        ) {
            return true
        }
        return DeepLinkUtils.getParam()?.promoCode.orEmpty().isNotEmpty()
    }

    fun handlingValidatePromoApplied(promoCode: String, isEligible: Boolean) {
        // Marks the result as subscription-backed as well, with the eligibility stored in both
        // validation fields and the notification off. PreOrder is not updated here.
        val showingNotif = false
        return promoCodeWithValidationLiveData.let {
            it.value = PromotionCodeWithValidation(
                    code = promoCode,
                    isPromoSubsApplied = true,
                    promoUsed = PromoV2(
                            code = promoCode
                    ),
                    promotionCodeValidation = PromotionCodeValidation(emptyList(), isEligible),
                    isShowingNotif = showingNotif,
                    resultValidatePromo = PromotionCodeValidation(emptyList(), isEligible),
            )
        }
    }

    /**
     * Reads PreOrder, not promoCodeWithValidationLiveData, so the on-screen value and this one can
     * differ.
     */
    fun getPromoCodeWithValidation(): PromotionCodeWithValidation? =
            PreOrder.get().promotionCodeWithValidation

    suspend fun autoApplyPromoIfNeeded() {
        // Skipped once a subscription discount has been applied.
        if (isAutoAppliedDisable.not()) {
            getAutoApply()
        }
    }

    suspend fun getAutoApply() {
        // Runs only when a payment method is selected, and sends it as a one-item list.
        paymentMethod.value?.let {
            val paymentMethods = mutableListOf(it)

            val autoApplyResponse = getAutoApplyUseCase.invoke(paymentMethods, vehicleTypeId = serviceTypeId.let {
                if (it != -1) it else null
            })

            if (autoApplyResponse is NetworkResponse.Success) {
                // A missing code becomes an empty code. If that happens during a car-number
                // change, the updated event fires.
                val promoCode = (autoApplyResponse.body.data as AutoApplyResponse).code ?: ""

                if (promoCode.isEmpty() && isUpdateCarNumber) {
                    setUpdateCarFlagToFalse(true)
                }

                promoCodeLiveData.value = promoCode
                // The new code is validated only when the shown discount object is marked
                // subscription-backed, which both builders in this class set.
                if (promoCodeWithValidationLiveData.value?.isPromoSubsApplied == true) {
                    validatePromo(PreOrder.get())
                }
            } else {
                setUpdateCarFlagToFalse(true)
            }
        }
    }
    /**end subscription**/

    fun setUpdateCarFlagToFalse(isFalse: Boolean) {
        // The updated event fires only when isFalse is true and a car-number change is pending.
        // With false, the pending flag is cleared silently.
        if (isFalse && isUpdateCarNumber) {
            taxiNumberUpdatedLiveData.postAction()
        }

        if (isUpdateCarNumber) {
            isUpdateCarNumber = false
        }
    }

    fun handleSubsResponseEmpty() {
        // An explicit subscription order id above 0 keeps showing the stored subscription, with
        // cash disabled. Otherwise, if a subscription was applied earlier, it is dropped. With
        // neither, nothing changes.
        if (subscriptionOrderId > 0) {
            updatePromoApplied(
                    SubscriptionUtils.subscriptionDescription.orEmpty(),
                    SubscriptionUtils.subscriptionCode.orEmpty(),
                    SubscriptionUtils.subscriptionOrderId.orZero(),
                    false
            )
        } else if (isAutoAppliedDisable) {
            // During a car-number change that had a subscription, the invalid-subscription
            // snackbar replaces the plain updated event.
            if (isUpdateCarNumber && SubscriptionUtils.isSubscriptionApplied()) {
                isUpdateCarNumber = false
                showingSnackbar(
                        "",
                        SnackBarEnum.SUCCESS,
                        true,
                        R.string.easy_ride_update_car_number_with_subscription_invalid
                )
            } else {
                setUpdateCarFlagToFalse(true)
            }
            SubscriptionUtils.clearSubscription()
            resetPromo()
        }
    }

    private fun isPaymentMethodValid(selectedPaymentMethod: PaymentMethod?): Boolean {
        return true
    }
    /** end section get subscription discount **/

    fun isCarNumberFilled(): Boolean = carNumber.value.orEmpty().isNotBlank()

    /**
     * Requires a selected, available method that meets the e-wallet minimum, a car number, a
     * method different from maxOrderPaymentMethod, and no loading in progress. A null loading
     * value counts as not loading.
     */
    fun isFormComplete(): Boolean {
        val order = PreOrder.get()

        return paymentMethod.value != null &&
                paymentMethod.value?.available.orTrue() &&
                !isEWalletLessThanMinimumFare() &&
                isCarNumberFilled() &&
                (paymentMethod.value?.takeIdentifier().orEmpty() == maxOrderPaymentMethod.value?.identifier.orEmpty()).not()
        && !(isBottomInformationLoading.value?.orTrue() ?: false)
    }

    /**
     * Checked in order, so the first match wins. For example, a cash method with a non-empty
     * payment list gives the change-to-cashless warning, and an empty list gives the add-cashless
     * one.
     */
    fun toastBoxMessage(): Int {
        return when {
            isEWalletLessThanMinimumFare() || isNoRemainingTrip() -> R.string.easy_ride_payment_topup_required
            isCash() && !paymentMethods.value?.size.isNullOrZero() -> R.string.easy_ride_payment_change_to_cashless_warning
            isCash() -> R.string.easy_ride_payment_add_cashless_warning
            paymentMethod.value?.remainingTrip?.toInt().orZero() < 1 && paymentMethod.value?.isECV().orFalse() -> R.string.ride_confirmation_insufficient_balance_and_trip_alert
            paymentMethod.value?.remainingTrip?.toInt().orZero() < 1 && paymentMethod.value?.isTripVoucher().orFalse() -> R.string.pre_auth_cc_failed_change_payment_title
            !paymentMethod.value?.available.orFalse()-> R.string.pre_auth_cc_failed_change_payment_title
            isTripPurposeEmptyWhenRequired() -> R.string.easy_ride_trip_purpose_required
            else -> R.string.general_empty_string
        }
    }

    /**
     * The minimum fare comes from GlobalSettings.
     */
    fun isEWalletLessThanMinimumFare(): Boolean = paymentMethod.value.isEWalletLessThanMinimumFare(GlobalSettings.easyRideMinimumFare)

    private fun isNoRemainingTrip(): Boolean {
        // With no method selected, there is no remaining-trip problem.
        paymentMethod.value ?: return false
        return paymentMethod.value?.isECV().orFalse() && paymentMethod.value?.remainingTrip?.toInt().orZero() < 1
    }

    /**
     * False when no method is selected.
     */
    fun isCash(): Boolean = paymentMethod.value?.isCash().orFalse()

    /** section - subscription native display **/

    fun checkSubscriptionAndNativeDisplay() {
        // Starts the owned-subscription check and a fresh native-display poll together, after
        // cancelling any poll still running. Owning a subscription cancels the poll. Otherwise the
        // coroutine waits for the poll to finish.
        viewModelScope.launch {
            hasAvailableSubscription = false
            val checkingNativeDisplayTask = async {
                getMySubscriptions()
            }

            if (subscriptionDisplayJob?.isActive == true){
                subscriptionDisplayJob?.cancel()
            }

            subscriptionDisplayJob = async {
                getSubscriptionListNativeDisplay()
            }

            val isSuccess = checkingNativeDisplayTask.await().orFalse()
            if (isSuccess){
                subscriptionDisplayJob?.cancel()
            } else {
                subscriptionDisplayJob?.join()
            }
        }
    }

    suspend fun getSubscriptionListNativeDisplay() {
        // Waits 2 seconds before the first request. At most two requests are made, 2 seconds
        // apart. An empty first result tracks the page-opened event and retries once, and an empty
        // second result stops the poll.
        delay(2000L)
        try {
            var trial = 0
            while (trial < 2) {
                // Stops when checkSubscriptionAndNativeDisplay or clearJob has cancelled this job.
                if(subscriptionDisplayJob?.isCancelled == true){
                    break
                }
                val data = getSubscriptionNativeDisplayUseCase.invoke()
                if (data.isNotEmpty()) {
                    subscriptionIdsNativeDisplayLiveData.postValue(data)
                    hasAvailableSubscription = true
                    // The availability event needs a car number. Without one, updateCarNumber
                    // fires it later once a number is entered.
                    if (PreOrder.get().carNumber.orEmpty().isNotBlank()) {
                        hasAvailableSubscriptionLiveData.postAction()
                    }
                    break
                }

                if(trial == 0) {
                    trackSubscriptionPageOpenedEvent()
                    ++trial
                } else break

                delay(2000L)
            }
        } catch (ex: Exception) {

        }
    }

    internal suspend fun getMySubscriptions(): Boolean {
        // True only for a successful response with at least one subscription.
        return when (val data = getMySubscriptionsUseCase.invoke(null)) {
            is GetMySubscriptionsUseCase.Result.Success -> {
                data.data.isNotEmpty()
            }
            else -> false
        }
    }

    /**
     * The -1 marker is tracked as an empty string.
     */
    fun getServiceTypeIdForTracking(): String =
        if(serviceTypeId != -1){
            serviceTypeId.toString()
        } else {
            ""
        }



    fun clearJob() {
        // Cancels only the native-display poll.
        subscriptionDisplayJob?.cancel()
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        // Does nothing until a helper is set.
        eventHelper?.let {
            it.nativeDisplayViewedCTEvent(unitId)
        }
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.let {
            it.nativeDisplayClickedCTEvent(unitId)
        }
    }

    fun trackSubscriptionPageOpenedEvent() {
        eventHelper?.let {
            // Both the user id and the timestamp fall back to empty strings.
            it.subscriptionPageOpenEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                )
            )
        }
    }

    /**
     * Tracks only when PreOrder's promo has a code. The same parameters go to both the CLEVERTAP
     * and GOOGLEANALYTICS trackers.
     */
    private fun trackPromoAppliedEvent(
            errorMessage: String = ""
    ) {
        val order = PreOrder.get()
        val promoUsedValidation = getPromoCodeWithValidation()

        if ((promoUsedValidation?.promoUsed?.code ?: "").isNotEmpty()) {
            eventHelper?.let {
                it.promoAppliedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        promotionCode = promoUsedValidation?.promoUsed?.code.orEmpty(),
                        bookingTypeName = order.category?.value.orEmpty(),
                        serviceTypeId = getServiceTypeIdForTracking(),
                        errorMessage = errorMessage
                    )
                )
            }
            eventHelper?.let {
                it.promoAppliedEvent(
                        TrackerTypeEnum.GOOGLEANALYTICS,
                        TrackingParams(
                                userId = UserUtil.getUser()?.takeUserId(),
                                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                promotionCode = promoUsedValidation?.promoUsed?.code.orEmpty(),
                                bookingTypeName = order.category?.value.orEmpty(),
                                serviceTypeId = getServiceTypeIdForTracking(),
                                errorMessage = errorMessage
                        )
                )
            }
        }
    }

    /**
     * Tracks only when PreOrder's promo has a code, sending the same parameters to both trackers
     * with the tracked code trimmed first.
     */
    private fun trackSubscriptionAppliedEvent(
        errorMessage: String = ""
    ) {
        val order = PreOrder.get()
        val promoUsedValidation = getPromoCodeWithValidation()

        if ((promoUsedValidation?.promoUsed?.code ?: "").isNotEmpty()) {
            val customerId = UserUtil.getUser()?.takeUserId().orEmpty()
            var promoCode = promoUsedValidation?.promoUsed?.code ?: ""
            try {
                // Splits on either delimiter and keeps the second piece. For example, SUBS_ABC
                // splits into an empty piece and ABC, so ABC is tracked. A code without a
                // delimiter has no second piece, so the exception leaves it whole.
                promoCode = promoCode.split(
                   "SUBS_",
                    customerId
                )[1]
            } catch (e: Exception) {
                // keeps the whole code when it cannot be split
            }
            eventHelper?.let {
                it.subscriptionAppliedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                        userId = customerId,
                        timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        bookingTypeName = order.category?.value.orEmpty(),
                        serviceTypeId = getServiceTypeIdForTracking(),
                        errorMessage = errorMessage,
                        promotionCode = promoCode
                    )
                )
            }
            eventHelper?.let {
                it.subscriptionAppliedEvent(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        userId = customerId,
                        timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        bookingTypeName = order.category?.value.orEmpty(),
                        serviceTypeId = getServiceTypeIdForTracking(),
                        errorMessage = errorMessage,
                        promotionCode = promoCode
                    )
                )
            }
        }
    }
    /** end section - subscription native display **/
}
