/*
 * Drives a delivery order confirmation screen. It reads and updates the shared PreOrder state and
 * exposes LiveData for the fleet list, the chosen payment method, the trip purpose, fees, promo or
 * subscription discounts and snackbars. On start, initPage validates the pickup timezone;
 * getFleetServiceList then loads the services, picks one, fetches its fees and checks the payments
 * for it, which may select a payment method. Promo validation and subscription discounts write
 * discount fields straight into the fleet bundles held by fleetListWidgetParam and repost it, and
 * resetFleetList clears those fields before each new result. The readiness checks, toast texts and
 * order validation read paymentMethod, fleetListWidgetParam and PreOrder together, and no tracking
 * call sends anything until setTrackingEventHelper supplies a helper.
 */
package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeValidation
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.order.models.PromotionDiscount
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.PaymentMethodWithWalletModel
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.domain.promo.GetAutoApplyUseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoDiscountUseCase
import com.zalnelin.bluebird.domain.servicetype.GetHandlingFeeUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionDiscountUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LastUsedFleetUtil
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.findCorrespondingPaymentMethod
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWalletLessThanMinimumFare
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationBackClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationOrderClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPaymentClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPickupClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPromoClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPurposeClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationRecipientClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationScheduleClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationSeeDetailEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.lastServiceSearched2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.lastServiceUsed2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderConfirmation2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderDeliveryWithSubscriptionEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.paymentSelectedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.promoAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.serviceSelect2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.streetHailingPNClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionBannerDeliveryClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionPageOpenEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Built from its use cases and an Android Context, which is used only to read a string resource
 * and the app language. Beyond LiveData and a few flags it keeps little state of its own. The
 * order being built lives in PreOrder, PromoUtils and SubscriptionUtils, which are reached
 * statically.
 */
class DeliveryConfirmationViewModel(
    private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase,
    private val validatePromoDiscountUseCase: ValidatePromoDiscountUseCase,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase,
    private val context: Context,
    private val getHandlingFeeUseCase: GetHandlingFeeUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getSubscriptionDiscountUseCase: GetSubscriptionDiscountUseCase,
    private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    internal val getAutoApplyUseCase: GetAutoApplyUseCase,
    private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase,
) : BaseViewModel() {
    /**
     * Fired by validateBeforeCreateOrder when a trip purpose is required but tripPurpose is blank;
     * the order callback does not run in that case.
     */
    val showTripPurposeModal = ActionLiveData()

    /**
     * Fired by validateBeforeCreateOrder only after the drop-off and trip purpose checks pass,
     * when the service and area need a flight number and none is stored.
     */
    val showFlightNumberModal = ActionLiveData()

    /**
     * Fired at the end of a fleet load when the joined service list is empty and the response did
     * not carry the "API-0156" error code, which takes precedence.
     */
    val fleetServiceNotFound = ActionLiveData()

    /**
     * Holds the last code written by validateAvailableService. It starts null, and this class only
     * ever sets it to one of the ARG_ORDER_UNAPLICABLE constants.
     */
    val showUnavailableService: ProLiveData<String?> = ProLiveData(null)

    /**
     * Snapshot of PreOrder.get() for observers. It is reassigned after pickup, drop-off, note and
     * set-on-map changes and by updatePreOrder, while other PreOrder writes such as promo, payment
     * or fleet updates do not repost it.
     */
    val preOrder = ProLiveData(PreOrder.get())

    /**
     * Local mirror of the trip purpose, empty when PreOrder has none. updateTripPurpose keeps it
     * and PreOrder in step, and isTripPurposeEmptyWhenRequired reads this copy rather than
     * PreOrder.
     */
    val tripPurpose: ProLiveData<String> =
        ProLiveData(PreOrder.get().tripPurpose ?: "")

    // Initialized before paymentMethod, so isTripPurposeRequired() has to cope with it not being set yet
    val tripPurposeRequired: ProLiveData<Boolean> =
        ProLiveData(isTripPurposeRequired())

    /**
     * Chosen payment method as seen by the readiness checks; updatePaymentMethod writes it
     * together with PreOrder. Request builders such as validatePromo and getFee read PreOrder's
     * paymentMethodWithWalletModel instead, so the two can differ if only one is written.
     */
    val paymentMethod: ProLiveData<PaymentMethod?> =
        ProLiveData(PreOrder.paymentMethod)

    private val carNumber: ProLiveData<String> =
        ProLiveData(PreOrder.get().carNumber ?: "")

    /**
     * True when the chosen payment cannot cover the order. Only refreshPage recomputes it, so it
     * keeps its old value until that runs.
     */
    val showPaymentWarning: ProLiveData<Boolean> = ProLiveData(false)

    /**
     * Central fleet state for the widget: the full list, the selected entry, the loading flag,
     * hashing and the original list. Discount fields are changed in place on the bundles inside
     * it, and the param is then reposted as a copy so observers receive a new object.
     */
    val fleetListWidgetParam: ProLiveData<FleetListWidget.FleetListWidgetParam?> =
        ProLiveData(
            FleetListWidget.FleetListWidgetParam(
                selectedFleet = PreOrder.get().serviceTypeBundle
            )
        )

    /**
     * Spinner flag for the bottom area. The payment check drives it through its loading callback.
     * getSubscriptionDiscount raises it before its request and lowers it when the request finishes
     * or when there is no pickup coordinate.
     */
    val isBottomInformationLoading: ProLiveData<Boolean> = ProLiveData(false)

    /**
     * Payment methods loaded for the current fleet by checkPaymentsByFleet. isPaymentMethodValid
     * treats a null list as empty, and the private setter keeps replacement inside this class.
     */
    var paymentMethods = MutableLiveData<List<PaymentMethod>?>()
        private set

    /**
     * Set to the current list paired with null when the payment check reports no payments.
     */
    var selectedPaymentMethodNone = MutableLiveData<Pair<List<PaymentMethod>?, PaymentMethod?>?>()
        private set

    /**
     * Text shown as the promo: either a typed code that validatePromo sends, or the subscription
     * description written by updatePromoApplied. clearPromoLiveData sets it to an empty string
     * rather than null, and isPromoEmpty treats both the same.
     */
    var promoCodeLiveData = MutableLiveData<String?>()
        private set

    /**
     * Latest promo or subscription result for the screen. It is separate from
     * PreOrder.promotionCodeWithValidation, which getPromoCodeWithValidation returns, so writing
     * one does not change the other.
     */
    var promoCodeWithValidationLiveData = MutableLiveData<PromotionCodeWithValidation?>()
        private set

    /**
     * Fired after each fleet load completes, whether or not any service was found.
     */
    val sendOrderConfirmationEvent = ActionLiveData()

    /**
     * isFormComplete refuses to proceed when the chosen method's identifier equals this method's
     * identifier and the chosen type is not cash; this class only reads it.
     */
    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod?>()

    /**
     * Pending button pulse. actionToAnimateButtonOrder cancels it before launching a new one, so
     * at most one pulse coroutine is waiting at a time.
     */
    private var animationJob: Job? = null

    /**
     * Receives true roughly once per second while the pulse loop runs; nothing in this class posts
     * false to it.
     */
    val animateButtonOrder = PostLiveData<Boolean?>()

    /**
     * Fired by handlePromoBeforeUpdatePayment when, after a payment change, an applied promo needs
     * checking again, or a stored subscription id exists with no applied subscription.
     */
    val checkingPromoValidation = ActionLiveData()

    /**
     * Handling fee picked from getFee's result list by type. It keeps its previous value when a
     * later result lacks that type.
     */
    val handlingFeeLiveData: ProLiveData<MFDFee?> = ProLiveData(null)

    /**
     * Starts true so the handling fee shows a placeholder until the first getFee finishes. getFee
     * raises it at the start of each fetch and lowers it after the fee call returns.
     */
    val handlingFeeShimmerLiveData: ProLiveData<Boolean> = ProLiveData(true)

    /**
     * Platform fee taken from the same getFee result, chosen by MFDFeeType.PLATFORM_FEE.
     */
    val handlingPlatformFeeLiveData: ProLiveData<MFDFee?> = ProLiveData(null)

    /**
     * Starts true. getFee only ever lowers it, so later fetches do not raise the platform fee
     * placeholder again.
     */
    val handlingPlatformFeeShimmerLiveData: ProLiveData<Boolean> = ProLiveData(true)

    /**
     * Receives the join response's message, or an empty string, when the fleet load returns error
     * code "API-0156".
     */
    val showErrorServerBusyLiveData = PostLiveData<String>()

    /**
     * Bottom sheet handed back by the confirmation feature's onOutstanding callback in
     * onConfirmationButtonClick.
     */
    val restrictedByOutstandingLiveData = PostLiveData<MOROrderRestrictedByOutstandingBottomSheet>()

    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Carries the name of the selected fleet, or of the first fleet, when a locked subscription
     * matched none of the listed services.
     */
    val unsupportServiceTypeSnackbar = PostLiveData<String>()

    /**
     * Posted by showingSnackbar after messageSnackbar has been replaced, so an observer that reads
     * messageSnackbar on this event gets the matching content.
     */
    val snackbarShowingTypeLiveData = PostLiveData<SnackBarEnum>()

    /**
     * Non-empty list of native display units found by getSubscriptionListNativeDisplay; an empty
     * answer is not posted.
     */
    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()
        private set

    /**
     * Fired right after a non-empty native display list is posted.
     */
    var hasAvailableSubscriptionLiveData = ActionLiveData()
        private set

    /**
     * Null until setTrackingEventHelper is called. Every track method goes through a safe call, so
     * events raised before then are dropped.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * Subscription order id for this screen. A deep link sets it, and
     * handlePromoBeforeUpdatePayment sets it to -1 once a promo is applied. It is passed to
     * getSubscriptionDiscount as lockedPrice, where only values of 0 or more send a request and 0
     * marks the subscription as auto-applied.
     */
    var subscriptionOrderId = 0L

    /**
     * Job that loads native display units. checkSubscriptionAndNativeDisplay replaces it,
     * getSubscriptionListNativeDisplay checks its cancelled state before each attempt, and
     * clearJob cancels it.
     */
    private var subscriptionDisplayJob: Job? = null

    /**
     * Becomes true once deleteSchedule runs, and nothing in this class resets it. After that,
     * handlePromoBeforeUpdatePayment hides the promo notification whenever a promo is applied.
     */
    private var isDeleteSchedule = false

    /**
     * Last snackbar content stored by showingSnackbar. handlePromoBeforeUpdatePayment shows it
     * again when no promo code and no subscription are applied.
     */
    var messageSnackbar: MessageSnackbar? = null

    /**
     * Set to true when a subscription discount response carries data. From then on
     * autoApplyPromoIfNeeded skips the auto-apply check, and nothing in this class sets it back.
     */
    var isAutoAppliedDisable: Boolean = false

    var isConfirmationLandingEventSent: Boolean = false

    /**
     * Posts refresh first, then waits for the timezone check. The single-lambda call resolves to
     * the overload taking ValidateTimezoneParam, whose callback runs only on a successful
     * response. A missing pickup or a failed request therefore leaves the fleet list unloaded.
     */
    fun initPage() {
        refresh.post()
        // validate timezone
        validateTimezone {
            // Stores the server's zone before fleets load, because getFleetServiceList sends
            // PreOrder's timezone with its request.
            PreOrder.updateTimezone(it.zone)
            // get fleet list
            getFleetServiceList()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // clear job
        clearJob()
    }

    /**
     * Recomputes the flags that depend on the payment method and the current price. The warning is
     * raised when any of the four checks fails. A method whose available flag is null counts as
     * unavailable here, whereas isFormComplete treats null as available.
     */
    fun refreshPage() {
        refresh.post()
        tripPurposeRequired.value = isTripPurposeRequired()
        showPaymentWarning.value = (isEWalletLessThanMinimumFare()
                || isECVInsufficientBalance()
                || paymentMethod.value?.available.orFalse().not()
                || isNoRemainingTrip())
    }

    /**
     * Writes the purpose to the local mirror and to PreOrder, then refreshes so the warning and
     * the required flag reflect it.
     */
    fun updateTripPurpose(tripPurpose: String) {
        this.tripPurpose.value = tripPurpose
        PreOrder.updateTripPurpose(tripPurpose)
        refreshPage()
    }

    /**
     * Valid only when a fleet is selected, the method matches one in the loaded list and its
     * available flag is true; a null available flag makes it invalid.
     */
    fun isPaymentMethodValid(paymentMethod: PaymentMethod): Boolean {
        val serviceTypeBundle = PreOrder.get().serviceTypeBundle ?: return false
        serviceTypeBundle.carType
        return paymentMethod.findCorrespondingPaymentMethod(paymentMethods.value ?: emptyList()) != null && paymentMethod.available.orFalse()
    }

    /**
     * isBankingMandiriOnly or isEzetapOnly applies the method even when it is missing from the
     * loaded list or not available; otherwise isPaymentMethodValid decides.
     */
    fun validateBeforeUpdatePaymentMethod(
        paymentMethod: PaymentMethod,
        isBankingMandiriOnly: Boolean = false,
        isEzetapOnly: Boolean = false,
        isContactlessOnly: Boolean = false
    ) {
        viewModelScope.launch {
            if (isPaymentMethodValid(paymentMethod) || isBankingMandiriOnly || isEzetapOnly) {
                updatePaymentMethod(paymentMethod)
            }
        }
    }

    /**
     * Updates all three holders before refreshPage, so the recomputed warning and trip purpose
     * flag see the new method.
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod.value = paymentMethod
        PreOrder.updatePaymentMethod(paymentMethod)
        PaymentUtil.setSelected(paymentMethod)
        refreshPage()
    }

    /**
     * postValue applies the widget's new selection asynchronously, while PreOrder is updated at
     * once, before the payment check and fee request for the new service start.
     */
    fun updateSelectedFleet(service: ServiceTypeBundle) {
        // update fleet params
        this.fleetListWidgetParam.postValue(
            this.fleetListWidgetParam.value?.copy(
                selectedFleet = service
            )
        )

        // update service
        PreOrder.updateService(service)

        // refresh data
        checkPaymentsByFleet(service, true)
        refresh.post()
        getFee(service)
    }

    /**
     * Required for any corporate payment, or for a trip voucher that still has trips left.
     * Example: a trip voucher with zero remaining trips gives false; with two remaining it gives
     * true.
     */
    fun isTripPurposeRequired(): Boolean {
        val isRemainingTripOutOfMatched =
            (paymentMethod?.value?.remainingBudget.orZero() < PreOrder.getCurrentEstimateFare().orZero())
        val hasRemainingTrip = paymentMethod?.value?.takeRemainingTrip().orZero() > 0
        val isCorporate = paymentMethod?.value?.isCorporatePayment().orFalse()
        return isCorporate || (paymentMethod?.value?.isTripVoucher().orFalse() && hasRemainingTrip)
    }

    /**
     * With no selected service, orTrue makes the first part true, so the answer then rests only on
     * the service area. Example: no service and an airport area gives true; a non-airport or
     * missing area gives false.
     */
    fun isFlightNumberRequired(): Boolean {
        val serviceType = PreOrder.get().serviceTypeBundle
        return serviceType?.isGoldenBirdAirportTransfer().orTrue() && PreOrder.get().serviceArea?.isAirport.orFalse()
    }

    /**
     * Checks run in order and the first failure returns false. The order is: payment present and
     * available, e-wallet and budget balance, remaining trips, a non-empty fleet list, a selected
     * fleet, loading finished, the max-order method rule, then the trip purpose. A missing
     * available flag counts as available here.
     */
    fun isFormComplete(): Boolean {
        val preOrder = PreOrder.get()
        if (paymentMethod.value == null || paymentMethod.value?.available.orTrue().not()) return false
        if (isEWalletLessThanMinimumFare()) return false
        if (isECVInsufficientBalance()) return false
        if (isNoRemainingTrip()) return false
        if (fleetListWidgetParam.value?.fleetList.orEmpty().isEmpty()) return false
        if (fleetListWidgetParam.value?.selectedFleet == null) return false
        if (fleetListWidgetParam.value?.isLoading.orTrue()) return false
        // Blocks a non-cash method whose identifier matches maxOrderPaymentMethod's; cash passes
        // even when the identifiers match.
        if (paymentMethod.value?.takeIdentifier().orEmpty() == maxOrderPaymentMethod.value?.identifier.orEmpty() && paymentMethod.value?.type.orEmpty() != PaymentMethodEnum.CASH.type) return false
        return isTripPurposeEmptyWhenRequired().not()
    }

    /**
     * Returns the first matching message in priority order: insufficient balance together with no
     * trips, then top-up, then no trips, then unavailable method, then missing trip purpose.
     * Example: an ECV method whose budget is below the max price, and which still has trips,
     * yields the top-up text. Fleet problems have no message of their own and fall through to the
     * empty string resource.
     */
    @StringRes
    fun toastBoxMessage(): Int {
        return when {
            isECVInsufficientBalance() && isNoRemainingTrip() -> {
                R.string.ride_confirmation_insufficient_balance_and_trip_alert
            }
            isEWalletLessThanMinimumFare() || isECVInsufficientBalance() -> {
                R.string.easy_ride_payment_topup_required
            }
            isNoRemainingTrip() -> {
                R.string.ride_confirmation_insufficient_amount_trip_alert
            }
            paymentMethod.value?.available.orFalse().not() -> {
                R.string.pre_auth_cc_failed_change_payment_title
            }
            isTripPurposeEmptyWhenRequired() -> {
                R.string.easy_ride_trip_purpose_required
            }
            else -> R.string.general_empty_string
        }
    }

    /**
     * Compares against getMaxPrice, which becomes 0 when no fare is known.
     */
    private fun isEWalletLessThanMinimumFare(): Boolean {
        val maxPrice = getMaxPrice().orZero()
        return paymentMethod.value.isEWalletLessThanMinimumFare(maxPrice)
    }

    /**
     * True for an ECV or corporate card method whose remaining budget is below the max price; a
     * missing budget counts as 0. Example: a budget of 50000 against a max price of 65000 gives
     * true. With no fare known, the max price is 0 and a budget of 0 is not below it.
     */
    private fun isECVInsufficientBalance(): Boolean {
        val maxPrice = getMaxPrice().orZero()
        return paymentMethod.value?.let {
            (it.isECV().orFalse() || it.isCCCorporate().orFalse()) && it.remainingBudget.orZero() < maxPrice
        }.orFalse()
    }

    /**
     * True for a corporate method with fewer than one trip left. A missing remaining trip count
     * becomes 0, so a corporate method without that field counts as out of trips.
     */
    fun isNoRemainingTrip(): Boolean {
        return paymentMethod.value?.let {
            it.isCorporatePayment() && it.remainingTrip?.toInt().orZero() < 1
        }.orFalse()
    }

    /**
     * Price the payment checks compare against; it is null when no service is selected. With a
     * promo applied, it finds the selected service in the fleet list by service type id and car
     * type and prefers the discounted value, falling back to the base fare. Without a promo it
     * uses the base fare. Fixed-fare services use the fixed price, others the estimated maximum.
     * Example: a metered service with estimationMax 80000 and estimationMaxDiscount 60000 gives
     * 60000 with a promo and 80000 without. The promo test is PreOrder's own isPromoApplied, not
     * this class's method.
     */
    fun getMaxPrice(): Double? {
        val preOrder = PreOrder.get()
        val serviceTypeBundle = preOrder.serviceTypeBundle
        val fleets = fleetListWidgetParam.value?.fleetList
        return if (preOrder.isPromoApplied()) {
            val fareDiscount = fleets?.firstOrNull {
                it.serviceType?.id == serviceTypeBundle?.serviceType?.id
                        && it.carType == serviceTypeBundle?.carType
            }?.fare
            if (serviceTypeBundle?.isFixedFare.orFalse()) {
                fareDiscount?.fixedDiscount ?: serviceTypeBundle?.fare?.fixed
            } else {
                fareDiscount?.estimationMaxDiscount ?: serviceTypeBundle?.fare?.estimationMax
            }
        } else {
            if (serviceTypeBundle?.isFixedFare.orFalse()) serviceTypeBundle?.fare?.fixed
            else serviceTypeBundle?.fare?.estimationMax
        }
    }

    /**
     * Replaces PreOrder's service with the list entry that has the same service type id and car
     * type, since that entry carries any discount fields written into the list, then refreshes the
     * flags. Nothing happens when no entry matches.
     */
    fun updatePricePreOrder() {
        val preOrder = PreOrder.get()
        val serviceTypeBundle = preOrder.serviceTypeBundle
        val fleets = fleetListWidgetParam.value?.fleetList
        val updatedService = fleets?.firstOrNull {
            it.serviceType?.id == serviceTypeBundle?.serviceType?.id
                    && it.carType == serviceTypeBundle?.carType
        }
        updatedService?.let {
            PreOrder.updateService(it)
            refreshPage()
        }
    }

    /**
     * isChangeFleetList is passed on to the payment check of the method found.
     */
    fun checkPaymentsByFleet(fleetService: ServiceTypeBundle?, isChangeFleetList: Boolean = false) = viewModelScope.launch {
        // The use case's second parameter keeps its default value
        checkPaymentsByFleetUseCase.invoke(
            fleetService,
            onLoadingChanged = isBottomInformationLoading::setValue,
            onPaymentsLoaded = {
                paymentMethods.value = it
            },
            onNoPayments = {
                selectedPaymentMethodNone.value = paymentMethods.value to null
            },
            onResult = { method, _, _, _ ->
                method?.let { launch(block = ValidateBeforeUpdatePaymentMethod(it, this@DeliveryConfirmationViewModel, false, isChangeFleetList)) }
            }
        )
    }

    /**
     * A purpose made only of whitespace counts as empty.
     */
    fun isTripPurposeEmptyWhenRequired() = isTripPurposeRequired() && tripPurpose.value.orEmpty().isBlank()

    /**
     * Checks only a corporate method stored in PreOrder, and a null return means the order may go
     * ahead. Blacklisted dates come first. Today and tomorrow both blocked wins whatever the
     * schedule; otherwise a blocked day matters only when the scheduled date, or now when
     * unscheduled, falls on it. The car type blacklist is checked afterwards.
     */
    fun validateAvailableService() : String? {
        val preOrder = PreOrder.get()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        if (paymentMethod != null && paymentMethod.isCorporatePayment()) {
            val scheduledDate: Date = PreOrder.get().scheduledTime?.date ?: Date()
            val isTodayBlocked = paymentMethod.blacklistedDates.orEmpty().any { it.takeDate()?.isToday().orFalse() }
            val isTomorrowBlocked = paymentMethod.blacklistedDates.orEmpty().any { it.takeDate().isTomorrow }
            when {
                isTodayBlocked && isTomorrowBlocked -> {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                    return ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                }
                isTodayBlocked && scheduledDate.isToday() -> {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                    return ARG_ORDER_UNAPLICABLE_TODAY
                }
                isTomorrowBlocked && scheduledDate.isTomorrow -> {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                    return ARG_ORDER_UNAPLICABLE_TOMORROW
                }
            }
            // Keeps blacklist entries whose product equals the selected service's product, maps
            // them to ProductEnum and drops UNKNOWN, so unrecognised car types do not block.
            // Example: the selected car type and one blacklisted entry map to the same known
            // product, so one product remains and the service is refused.
            val blacklistedProducts = paymentMethod.blacklistedCarTypes
            blacklistedProducts?.let {
                val serviceProduct = CarTypeEnum.getProductByCarType(preOrder.serviceTypeBundle?.carType.orEmpty())
                val appliedProducts = it.filter { carType ->
                    serviceProduct == ProductEnum.getProductByCarType(carType.carType.orEmpty())
                }.map {
                        corporateBlacklistedCarType ->  ProductEnum.fromCarType(corporateBlacklistedCarType.carType.orEmpty())
                    }.toMutableList().apply {
                        removeAll { productEnum -> productEnum == ProductEnum.UNKNOWN }
                    }

                if (appliedProducts.isNotEmpty()) {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_SERVICE
                    return ARG_ORDER_UNAPLICABLE_SERVICE
                }
            }
        }
        return null
    }

    /**
     * Checks in a fixed order and stops at the first problem, showing a single prompt: a required
     * but missing drop-off shows an error snackbar, then comes the trip purpose modal, then the
     * flight number modal. onValidated runs only when all three checks pass.
     */
    fun validateBeforeCreateOrder(onValidated: () -> Unit) {
        val preOrder = PreOrder.get()
        if (preOrder.isDropOffRequired()) {
            showSnackBar(SnackBarData(SnackBarEnum.ERROR, R.string.ride_confirmation_destination_required_message))
        } else if (isTripPurposeEmptyWhenRequired()) {
            showTripPurposeModal.post()
        } else {
            if (isFlightNumberEmptyWhenRequired()) {
                showFlightNumberModal.post()
            } else {
                onValidated()
            }
        }
    }

    /**
     * A blank number counts as missing; getFlightNumber already maps null to an empty string.
     */
    fun isFlightNumberEmptyWhenRequired() = isFlightNumberRequired() && getFlightNumber().orEmpty().isBlank()

    // region product name
    fun getProductName(): String = PreOrder.get().serviceTypeBundle?.product?.displayName ?: ProductEnum.BLUEBIRD.displayName

    // endregion

    companion object {
        /**
         * Codes returned by validateAvailableService.
         */
        const val ARG_ORDER_UNAPLICABLE_TODAY = "ARG_ORDER_UNAPLICABLE_TODAY"
        const val ARG_ORDER_UNAPLICABLE_TOMORROW = "ARG_ORDER_UNAPLICABLE_TOMORROW"
        const val ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
        const val ARG_ORDER_UNAPLICABLE_SERVICE = "ARG_ORDER_UNAPLICABLE_SERVICE"
    }

    /**
     * Writes only PreOrder. The preOrder LiveData is not reposted, so its observers see the new
     * number on its next repost.
     */
    fun setFlightNumber(flightNumber: String) {
        PreOrder.updateFlightNumber(flightNumber)
    }

    fun getFlightNumber() =
            PreOrder.get().flightNumber.orEmpty()

    /**
     * Stores the schedule and reloads the fleets for it. The flag passed on is true only when the
     * stored promotion code is non-blank and differs from the R.string.promo string. Example: a
     * null code gives false, because the blank test fails. The PreOrder returned by the first
     * update call is the result.
     */
    fun updateSchedule(date: Date, timezone: String): PreOrder {
        val schedule = PreOrder.updateSchedule(date)
        PreOrder.updateSchedule(date)
        val isPromoEmpty = getPromoCodeWithValidation()?.code != context.getString(R.string.promo)
        getFleetServiceList(isPromoEmpty && !getPromoCodeWithValidation()?.code.isNullOrBlank())
        PreOrder.updateTimezone(timezone)
        return schedule
    }

    /**
     * Clears the schedule, records the deletion for handlePromoBeforeUpdatePayment, and reloads
     * the fleets using the same flag rule as updateSchedule.
     */
    fun deleteSchedule(): PreOrder {
        val schedule = PreOrder.deleteSchedule()
        isDeleteSchedule = true
        val isPromoEmpty = getPromoCodeWithValidation()?.code !=
                context.getString(R.string.promo)
        getFleetServiceList(isPromoEmpty && !getPromoCodeWithValidation()?.code.isNullOrBlank())
        return schedule
    }

    /**
     * Switches the widget between simple and full mode by copying the param; a null param stays
     * null.
     */
    fun setFleetListMode(isScheduled: Boolean) {
        val param = fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?
        fleetListWidgetParam.value = param?.copy(isSimpleMode = isScheduled)
    }

    /**
     * Blank text, or exactly "Promo" in that case, means no promo has been entered.
     */
    fun isPromoEmpty(): Boolean =
            promoCodeLiveData.value.isNullOrBlank() || promoCodeLiveData.value.equals("Promo")

    /**
     * A null validation also clears PromoUtils' code before PreOrder's promotion is set to null; a
     * non-null one only replaces PreOrder's promotion.
     */
    fun updatePromoCode(validation: PromotionCodeWithValidation?) {
        if (validation == null) {
            PromoUtils.clearPromo()
        }
        PreOrder.updatePromoCodeWithValidation(validation)
    }

    /**
     * Validates the text in promoCodeLiveData against the current PreOrder. Without a pickup
     * coordinate it returns before any request is made. A missing drop-off or payment is sent as
     * zeros or empty strings. The result goes to promoCodeWithValidationLiveData and to the fleet
     * discounts, not to PreOrder.
     */
    fun validatePromo(preOrder: PreOrder, defaultShow: Boolean = true) {
        val promoCode = promoCodeLiveData.value.orEmpty()
        val pickupLocation = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return
        val dropOffLocation = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        // Only a scheduled order sends its pickup time
        val scheduledDate = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date
        val scheduledDateMillis = scheduledDate?.let {
            Calendar.getInstance().apply { time = it }
                    .let { TimeUnit.MILLISECONDS.convert(it.timeInMillis, TimeUnit.MICROSECONDS) }
        }
        val bookingType = preOrder.takeBookingType()
        // Passes "en" to LocaleHelper as the default language.
        val language = LocaleHelper.retrieveAppLanguage(context, "en")

        viewModelScope.launch {
            val result = validatePromoDiscountUseCase(
                    // destination
                    destinationLatitude = dropOffLocation?.latitude.orZero(),
                    destinationLongitude = dropOffLocation?.longitude.orZero(),
                    // payment method
                    mobileNumber = paymentMethod?.identifier.orEmpty(),
                    paymentMethod = paymentMethod?.type.orEmpty(),
                    // location
                    pickupLatitude = pickupLocation.latitude,
                    pickupLongitude = pickupLocation.longitude,
                    // pickup time and promo code
                    pickupTime = scheduledDateMillis,
                    promoCode = promoCode,
                    bookingType = bookingType,
                    paymentChannel = emptyList(),
                    // language
                    languageCode = language,
                    // fleet
                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero(),
                    fleetId = preOrder.serviceTypeBundle?.carId.orEmpty(),
                    carType = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty()
            )
            // Only success and server errors clear the old discounts first; every outcome except
            // success marks PreOrder's promotion as not eligible.
            when (result) {
                is NetworkResponse.Success -> {
                    // Clears old discounts first, so services missing from this response do not
                    // keep an earlier promo's price.
                    resetFleetList()
                    val discountCollection = arrayListOf<PromotionDiscount>()

                    result.body.data.orEmpty().forEach {
                        discountCollection.add(PromotionDiscount(it.description, it.estimationMin,
                                it.estimationMax, it.fixed, it.serviceTypeId, it.carType.orEmpty()))
                    }

                    val isValid = result.body.valid

                    // Discounts are matched to bundles by service type id only, so every car type
                    // that shares an id gets the same discount, and the first matching discount
                    // wins. The list is reposted only when at least one discount came back.
                    if (discountCollection.isNotEmpty()) {
                        fleetListWidgetParam.value?.let { param ->
                            param.fleetList?.forEach { bundle ->
                                bundle.serviceType?.id?.let { id ->
                                    val selectedPromotion =
                                            discountCollection.firstOrNull { it.serviceTypeId == id.toLong() }
                                    selectedPromotion?.let {
                                        bundle.fare?.estimationMinDiscount = it.estimationMin
                                        bundle.fare?.estimationMaxDiscount = it.estimationMax
                                        bundle.fare?.descriptionDiscount = it.description
                                        bundle.fare?.fixedDiscount = it.fixedFare
                                    }
                                }
                            }
                        }

                        fleetListWidgetParam.postValue(fleetListWidgetParam.value?.let {
                            it.copy(
                                    fleetList = fleetListWidgetParam.value?.fleetList.orEmpty()
                            )
                        })
                    }

                    // Both validation fields get the same content. Validity comes straight from
                    // the response's valid flag, so a successful response can still describe an
                    // invalid code.
                    promoCodeWithValidationLiveData.value = PromotionCodeWithValidation(
                            code = promoCode,
                            resultValidatePromo = PromotionCodeValidation(discountCollection, isValid),
                            promoUsed = PromoV2(code = promoCode),
                            isShowingNotif = defaultShow,
                            promotionCodeValidation = PromotionCodeValidation(discountCollection, isValid)
                    )
                    // The event reads the promotion held by PreOrder, not the value just posted,
                    // and sends nothing when PreOrder has no used code.
                    trackPromoAppliedEvent("")

                }
                is NetworkResponse.ServerError -> {
                    // A server error clears old discounts and posts a result marked invalid with
                    // no discounts.
                    resetFleetList()
                    promoCodeWithValidationLiveData.value = PromotionCodeWithValidation(
                            code = promoCode,
                            promotionCodeValidation = PromotionCodeValidation(emptyList(), false),
                            isShowingNotif = defaultShow
                    )

                    // The raw error body goes to the shared error LiveData. The tracked message
                    // falls back to the general error text when the body has none, and tracking is
                    // skipped when the body is null.
                    genericErrorLiveData.value = result.body
                    var message = if ((result.body as? GenericErrorResponse?)?.message.isNullOrBlank()) {
                        GenericErrorResponse.generalError().message.orEmpty()
                    } else (result.body as? GenericErrorResponse?)?.message.orEmpty()
                    result.body?.let { trackPromoAppliedEvent(message) }
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                }
                is NetworkResponse.NetworkError -> {
                    // A network error leaves the discounts and the posted result as they were and
                    // shows no error; only eligibility is withdrawn.
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                }
                is NetworkResponse.UnknownError -> {
                    // An unknown error shows the general error but also leaves the discounts as
                    // they were.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                }
            }
        }
    }

    /**
     * Clears the four discount fields in place on every bundle that has a service type id, then
     * reposts a copy holding the same list, or an empty one when it was null. promoOrSubsApplied
     * on the bundles is not cleared here.
     */
    fun resetFleetList() {
        fleetListWidgetParam.value?.apply {
            fleetList?.forEach {
                if (it.serviceType?.id != null) {
                    it.fare
                        ?.estimationMinDiscount = null
                    it.fare
                        ?.estimationMaxDiscount = null
                    it.fare
                        ?.descriptionDiscount = null
                    it.fare
                        ?.fixedDiscount = null
                }
            }
        }
        fleetListWidgetParam.postValue(
            fleetListWidgetParam.value?.copy(
                fleetList = fleetListWidgetParam.value?.fleetList ?: listOf()
            )
        )
    }

    /**
     * Builds from fleetListOriginal, skipping golden bird services, and yields an empty list when
     * there is no original list.
     */
    fun toContentFleets() = buildList {
        fleetListWidgetParam.value?.fleetListOriginal?.filter { !it.isGoldenBird() }?.forEach {
            add(it.toContentFleet(it))
        }
    }

    /**
     * Empty when PreOrder holds no note.
     */
    fun getNoteToDriver() = PreOrder.get().noteToDriver ?: ""

    /**
     * A pickup result also carries notes and a flight number; any other place type changes only
     * the drop-off. After the branch the flight number is written again for every type, so a
     * drop-off result also replaces the stored flight number with its own value. preOrder is
     * reposted last.
     */
    fun updateSetOnMapData(result: SetOnMapParam) {
        when (result.placeType) {
            MPLPlaceType.PICKUP -> with(PreOrder) {
                updatePickUp(result.placeModel)
                updateNotesToDriver(result.noteToDriver)
                updateFlightNumber(result.flightNumber)
            }
            else -> {
                with(PreOrder) {
                    updateDropOff(result.placeModel)
                }
            }
        }
        PreOrder.updateFlightNumber(result.flightNumber)
        preOrder.value = PreOrder.get()
    }

    /**
     * Runs on the IO dispatcher, hence postValue throughout. It first posts a loading state with
     * an empty list and no selection, which keeps isFormComplete false until the new list arrives.
     */
    fun getFleetServiceList(isShouldGetPromoAvailability: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            fleetListWidgetParam.postValue(
                fleetListWidgetParam.value?.copy(
                    isLoading = true,
                    fleetList = listOf(),
                    selectedFleet = null
                )
            )

            refresh.postAction()

            val originPlaceId = PreOrder.get().pickupPlaceModel
            // A missing pickup is sent as 0.0, 0.0 instead of skipping the request.
            val originPlace = originPlaceId?.takeCoordinate()?.toLatLng() ?: LatLng(0.0, 0.0)
            val destinationPlaceId = PreOrder.get().dropOffPlaceModel
            val destinationPlace = destinationPlaceId?.takeCoordinate()?.toLatLng()
            val categoryEnum = CategoryEnum.DELIVERY

            // Null when the order has no scheduled time.
            val nowCal = PreOrder.get().scheduledTime?.date
            val timezone = PreOrder.get().timezone

            val originId = originPlaceId?.externalId
            val destinationId = destinationPlaceId?.externalId

            val serviceTypeJoined = getJoinedServiceTypeUseCase(
                pickupLocation = originPlace,
                dropOffLocation = destinationPlace,
                pickupPlaceId = originId,
                dropOffPlaceId = destinationId,
                category = categoryEnum,
                pickupTime = nowCal,
                timezone = timezone
            )

            // Read after the request returns, so a fleet chosen while loading is the one kept.
            val selectedFleetAfterRefresh = PreOrder.get().serviceTypeBundle

            // Keep the selected fleet, else the last used delivery fleet, else the first one
            val fleet = serviceTypeJoined
                .serviceTypes
                .find {
                    it.serviceType?.id == selectedFleetAfterRefresh?.serviceType?.id
                            && it.carType == selectedFleetAfterRefresh?.carType
                }
                ?: serviceTypeJoined.serviceTypes.find {
                    val simpleLastUsedFleetModel =
                        LastUsedFleetUtil.getFleet(CategoryEnum.DELIVERY)
                    it.serviceType?.id == simpleLastUsedFleetModel?.serviceTypeId &&
                            it.carType == simpleLastUsedFleetModel?.carType
                }
                ?: serviceTypeJoined.serviceTypes.firstOrNull().also {
                    // This fallback also stores its pick in PreOrder, and stores null when the
                    // list is empty.
                    PreOrder.updateService(it)
                }

            // PreOrder is updated again with the chosen fleet while the copy is built. That step
            // is skipped together with the copy when the widget param is null, in which case null
            // is posted.
            val param = fleetListWidgetParam.value?.copy(
                isLoading = false,
                fleetList = serviceTypeJoined
                    .serviceTypes,
                selectedFleet = fleet.also { PreOrder.updateService(it) },
                hashing = serviceTypeJoined.hashing,
                fleetListOriginal = serviceTypeJoined.serviceTypesOriginal
            )
            fleetListWidgetParam.postValue(param)

            // Fees are requested only when a fleet was chosen.
            fleet?.apply {
                getFee(this)
            }

            // The busy error is checked first, so such a response never also fires
            // fleetServiceNotFound.
            if (serviceTypeJoined.errorCode == "API-0156") {
                showErrorServerBusyLiveData
                    .apply {
                        postValue(serviceTypeJoined.message ?: "")
                    }
            } else if (serviceTypeJoined.serviceTypes.isEmpty()) {
                fleetServiceNotFound.postAction()
            }
            // Both run even when no fleet was found, in which case the payment check receives
            // null.
            sendOrderConfirmationEvent.postAction()
            checkPaymentsByFleet(fleet)
        }
    }

    /**
     * Marks the handling fee as loading, then asks MFDFeeFeature for both fee types of the
     * service. Each fee found is posted on its own, and an error becomes a generic error carrying
     * the given message. The loading flags are lowered after the call returns.
     */
    fun getFee(bundle: ServiceTypeBundle) {
        viewModelScope.launch {
            handlingFeeShimmerLiveData.value = true
            MFDFeeFeature.getFeeByType(
                feeTypes = listOf(MFDFeeType.PLATFORM_FEE, MFDFeeType.HANDLING_FEE),
                categoryId = bundle.serviceType?.id,
                promoCode = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.type,
                onFees = { list ->
                    list.find { it.type == MFDFeeType.HANDLING_FEE }?.also {
                        handlingFeeLiveData.postValue(it)
                    }
                    list.find { it.type == MFDFeeType.PLATFORM_FEE }?.also {
                        handlingPlatformFeeLiveData.postValue(it)
                    }
                },
                onError = {
                    genericErrorLiveData.postValue(
                        GenericErrorResponse(
                            message = it
                        )
                    )
                }
            )
            handlingFeeShimmerLiveData.value = false
            handlingPlatformFeeShimmerLiveData.postValue(false)
        }
    }

    /**
     * Builds an order request from PreOrder and hands it to MRDConfirmationFeature. validate runs
     * only through the pass-through callback. An outstanding balance posts its bottom sheet, and
     * an upsell requirement does nothing here. onLoading and onHideLoading show and hide the
     * loading widget.
     */
    fun onConfirmationButtonClick(validate: () -> Unit)=
        viewModelScope.launch {
        val order = PreOrder.get()
        // An immediate order sends the current time, formatted with DateUtils.DATE_FORMAT_UTC.
        val date = order.scheduledTime?.date ?: Date()

        MRDConfirmationFeature.onConfirmationButtonClick(
            request = MRDOrderRequest(
                bookingType = order.takeBookingType(),
                serviceTypeId = order.serviceTypeBundle?.serviceType?.id.orZero(),
                carType = order.serviceTypeBundle?.carType.orEmpty(),
                pickupTime = DateUtils.dateToString(
                    date = date, format = DateUtils.DATE_FORMAT_UTC
                ),
                promoCode = order.promotionCodeWithValidation?.promoUsed?.code.orEmpty(),
                paymentType = order.paymentMethodWithWalletModel?.paymentMethod?.type.orEmpty(),
                paymentIdentifier = order.paymentMethodWithWalletModel?.paymentMethod?.identifier.orEmpty(),
            ),
            onLoading = { showLoadingWidget() },
            onHideLoading = { hideLoadingWidget() },
            onOutstanding = {
                restrictedByOutstandingLiveData.postValue(it)

            },
            onUpsellRequired = {},
            onPassThrough = { validate.invoke() }
        )
    }

    /**
     * A null message becomes an empty note, and preOrder is reposted.
     */
    fun updateNotesToDriver(message: String?) {
        PreOrder.updateNotesToDriver(message.orEmpty())
        preOrder.value = PreOrder.get()
    }

    /**
     * Cancelling also ends the loop, because the next pass is scheduled only from inside the
     * running job.
     */
    fun stopAnimateButtonOrder() {
        animationJob?.cancel()
        animationJob = null
    }

    /**
     * Each pass waits one second, posts true and calls this method again. That call cancels the
     * job that is just finishing and launches the next, so the loop keeps running until
     * stopAnimateButtonOrder runs or the scope is cleared.
     */
    fun actionToAnimateButtonOrder() {
        stopAnimateButtonOrder()
        animationJob = viewModelScope.launch {
            delay(1000)
            animateButtonOrder.postValue(true)
            actionToAnimateButtonOrder()
        }
        animationJob?.start()
    }

    /**
     * A null side leaves that place unchanged; preOrder is reposted either way.
     */
    fun updatePickUpDropOff(mplPickUp: MPLData?, mplDropOff: MPLData?) {
        mplPickUp?.let { PreOrder.updatePickUp(it) }
        mplDropOff?.let { PreOrder.updateDropOff(it) }
        preOrder.value = PreOrder.get()
    }

    /**
     * Clears only the LiveData; PreOrder and PromoUtils keep their promo.
     */
    fun clearPromoLiveData() {
        promoCodeLiveData.value = ""
        promoCodeWithValidationLiveData.value = null
    }

    /**
     * Clears the promo everywhere it is kept: PreOrder, PromoUtils and the LiveData.
     */
    fun resetPromo() {
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
        clearPromoLiveData()
    }

    fun updatePreOrder() {
        preOrder.value = PreOrder.get()
    }

    /**
     * Overload with its own loading widget, which is hidden on each normal path. Neither callback
     * runs when the pickup has no coordinate, the response is not a success, or its body is null.
     * A differentLocation of true calls unValidated; false or missing calls onValidated.
     */
    fun validateTimezone(onValidated: () -> Unit, unValidated: () -> Unit) {
        showLoadingWidget()
        viewModelScope.launch {
            val coordinate =
                PreOrder.get().pickupPlaceModel?.takeCoordinate() ?: run {
                    hideLoadingWidget()
                    return@launch
                }
            // The current device time, formatted with DATE_FORMAT_UTC, is sent as the timeZone
            // argument.
            val nowDate = DateUtils.dateToString(
                Calendar.getInstance().time,
                DateUtils.DATE_FORMAT_UTC
            )
            val response = validateTimezoneUseCase.invoke(
                deliveryItems = PickupLocation(
                    pickupLatitude = coordinate.latitude,
                    pickupLongitude = coordinate.longitude
                ),
                timeZone = nowDate
            )
            if (response is NetworkResponse.Success) {
                val body = response.body as RetrofitResponse<ValidateTimezoneResponse>?
                if (body != null) {
                    if (body.data?.differentLocation == true) {
                        unValidated.invoke()
                    } else {
                        onValidated.invoke()
                    }
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Requests subscription discounts only when PromoUtils holds no promo code and lockedPrice is
     * 0 or more, so a negative value, such as the one set once a promo is applied, skips the
     * request. lockedPrice is sent as the subscription order id, and a value of 0 marks the stored
     * subscription as auto-applied.
     */
    fun getSubscriptionDiscount(lockedPrice: Long) {
        if (PromoUtils.promoCode.isNullOrEmpty() && lockedPrice >= 0) {

            isBottomInformationLoading.postValue(true)

            val order = PreOrder.get()

            val scheduleDate = order.scheduledTime?.date.takeIf {
                order.isScheduled
            }?.run {
                val calendar = Calendar.getInstance()
                calendar.time = this
                TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
            }

            // Sent as provider; empty when no promo text is shown.
            val promoStr = promoCodeLiveData.value ?: ""

            // Without a pickup, the loading flag is lowered and nothing is requested.
            val pickupLatLng = order.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: run {
                isBottomInformationLoading.postValue(false)
                return
            }
            val destLatLng = order.dropOffPlaceModel?.takeCoordinate()?.toLatLng()

            val selectedPaymentWithWallet = order.paymentMethodWithWalletModel
            val selectedPayment = selectedPaymentWithWallet?.paymentMethod

            // Holds the booking type, which is sent as bookingType.
            val serviceTypeBundle = order.takeBookingType()

            viewModelScope.launch {
                val discountResponse = getSubscriptionDiscountUseCase(
                    latitude = pickupLatLng.latitude,
                    longitude = pickupLatLng.longitude,
                    paymentType = selectedPayment?.type.orEmpty(),
                    paymentId = selectedPayment?.identifier.orEmpty(),
                    bookingType = serviceTypeBundle,
                    contentFleets = toContentFleets(),
                    bundleCode = fleetListWidgetParam.value?.hashing
                        ?: "",
                    provider = promoStr,
                    destilatitude = destLatLng?.latitude.orZero(),
                    destLongitude = destLatLng?.longitude.orZero(),
                    subsOrderId = lockedPrice,
                    scheduledTime = scheduleDate?.toString(),
                    paymentSubType = selectedPayment?.display.orEmpty()
                )

                // Success clears old discounts, then writes each subscription discount into the
                // bundle with the same service type id and records the subscription on that
                // bundle.
                when (discountResponse) {
                    is NetworkResponse.Success -> {
                        resetFleetList()
                        var subsApplied = false
                        fleetListWidgetParam.value?.run {
                            val fleetFromSubscription = discountResponse.body.data

                            fleetList?.forEach { fleet ->
                                val serviceTypeId = fleet.serviceType?.id ?: return@forEach
                                val subsDiscount =
                                    fleetFromSubscription?.find { it.serviceTypeId == serviceTypeId.toLong() }
                                // pick matched service
                                subsDiscount?.run {
                                    // set estimation discount
                                    fleet.fare?.estimationMinDiscount = estimationMinDiscount
                                    fleet.fare?.estimationMaxDiscount = estimationMaxDiscount

                                    // set fixed fare discount
                                    fleet.fare?.fixedDiscount = fixedFareDiscount

                                    val promoAppliedDesc = description.orEmpty()
                                    val promoAppliedCode = code
                                    val promoAppliedSubsOrderId = subsOrderId
                                    val promoAppliedTitleId = titleId
                                    val promoAppliedTitleEn = titleEn
                                    // set promo applied.
                                    fleet.promoOrSubsApplied = ServiceTypeBundle.PromoOrSubsApplied(
                                        description,
                                        promoAppliedCode,
                                        promoAppliedSubsOrderId,
                                        promoAppliedTitleId,
                                        promoAppliedTitleEn
                                    )

                                    (PreOrder.get().serviceTypeBundle?.run {
                                        // The subscription counts as applied only when it matched
                                        // the service type id of the fleet stored in PreOrder; car
                                        // type is not compared. Example: the selected service has
                                        // id 3 and the response has a discount for 3, so
                                        // PreOrder's bundle is replaced and the subscription is
                                        // stored and shown.
                                        serviceType?.run {
                                            id == serviceTypeId
                                        } ?: false
                                    } == true).also {
                                        if (it) {
                                            subsApplied = true

                                            // update service type bundle with one that contain promo / subscription code
                                            PreOrder.updateService(fleet)

                                            // set subscription
                                            SubscriptionUtils.setSubscription(
                                                promoAppliedSubsOrderId.orZero(),
                                                promoAppliedDesc,
                                                promoAppliedCode,
                                                lockedPrice == 0L,
                                                promoAppliedTitleId,
                                                promoAppliedTitleEn
                                            )

                                            // Shows the subscription with the toast flag on;
                                            // updatePromoApplied decides isShowingNotif from the
                                            // current promo text.
                                            updatePromoApplied(
                                                promoAppliedDesc,
                                                promoAppliedCode,
                                                promoAppliedSubsOrderId.orZero()
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        fleetListWidgetParam.postValue(
                            // keep an empty list instead of a null fleet list
                            fleetListWidgetParam.value?.copy(
                                fleetList = fleetListWidgetParam.value?.fleetList.orEmpty()
                            )
                        )
                        if (lockedPrice > 0 && !subsApplied &&
                            !SubscriptionUtils.subscriptionDescription.isNullOrEmpty()
                        ) // subscription applies to no fleet: keep it and show the unsupported service type snackbar
                        {
                            updatePromoApplied(
                                SubscriptionUtils.subscriptionDescription.orEmpty(),
                                SubscriptionUtils.subscriptionCode.orEmpty(),
                                SubscriptionUtils.subscriptionOrderId.orZero(),
                                false
                            )

                            // Names the selected fleet, or the first listed fleet when none is
                            // selected; with neither, nothing is posted.
                            fleetListWidgetParam.value?.run {
                                selectedFleet?.run {
                                    unsupportServiceTypeSnackbar.postValue(this.name.orEmpty())
                                } ?: run {
                                    if (fleetList.isNotEmpty()) {
                                        unsupportServiceTypeSnackbar.postValue(fleetList.first().name.orEmpty())
                                    }
                                }
                            }
                        }

                        // Tracked with an empty source; the event reads PreOrder's promotion.
                        trackSubscriptionAppliedEvent("")
                        // Any non-empty answer disables auto-apply. The following call therefore
                        // checks for an automatic promo only when no subscription discount came
                        // back and the flag was not already set.
                        if (!discountResponse.body.data.isNullOrEmpty())
                            isAutoAppliedDisable = true

                        autoApplyPromoIfNeeded()
                    }
                    is NetworkResponse.ServerError -> {
                        // Each failure clears the discounts, the promo in both PreOrder and
                        // PromoUtils, and the promo LiveData, leaving the plain prices in the
                        // list.
                        resetFleetList()
                        updatePromoCode(null)
                        clearPromoLiveData()
                        // A server error also posts the error body and tracks its message, falling
                        // back to the general error text. Network and unknown errors post the
                        // general error instead.
                        genericErrorLiveData.value = discountResponse.body
                        var message = discountResponse.body?.message
                        if (message.isNullOrBlank()) {
                            message = GenericErrorResponse.generalError().message.orEmpty()
                        }
                        discountResponse.body?.let { trackSubscriptionAppliedEvent(message) }
                        getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply =
                            false
                    }
                    is NetworkResponse.NetworkError -> {
                        resetFleetList()
                        updatePromoCode(null)
                        clearPromoLiveData()
                        genericErrorLiveData.value =
                            GenericErrorResponse.generalError()
                        getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply =
                            false
                    }
                    is NetworkResponse.UnknownError -> {
                        resetFleetList()
                        updatePromoCode(null)
                        clearPromoLiveData()
                        genericErrorLiveData.value =
                            GenericErrorResponse.generalError()
                        getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply =
                            false
                    }
                }

                // Lowered after every response type.
                isBottomInformationLoading.postValue(false)
            }
        }
    }

    /**
     * The resource is stored only when isUsingActionMessage is true. The content is stored before
     * the type is posted, so observers of the type read the new content.
     */
    fun showingSnackbar(message: String, type: SnackBarEnum, shouldUseTitle: Boolean = true, isUsingActionMessage: Boolean = false, actionMessageResId: Int? = null) {
        this.messageSnackbar = MessageSnackbar(message = message, messageRes = actionMessageResId.takeIf { isUsingActionMessage }, snackbarType = type)
        snackbarShowingTypeLiveData.postValue(type)
    }

    /**
     * Starts both lookups at once and cancels any earlier display job that is still running. When
     * the user has subscriptions, the display job is cancelled; otherwise this coroutine waits for
     * it to finish.
     */
    fun checkSubscriptionAndNativeDisplay() {
        viewModelScope.launch {
            val loadSubscription = async {
                getMySubscriptions()
            }

            if (subscriptionDisplayJob?.isActive == true) subscriptionDisplayJob?.cancel()
            subscriptionDisplayJob = async {
                getSubscriptionListNativeDisplay()
            }

            // A user who already owns a subscription doesn't need the native display
            loadSubscription.await().orFalse().let {
                if (it) subscriptionDisplayJob?.cancel()
                else subscriptionDisplayJob?.join()
            }
        }
    }

    /**
     * Waits two seconds before the first request, so the attempts run at about two and four
     * seconds plus request time. Exceptions inside the attempts, including the
     * CancellationException a cancelled delay throws, end the function quietly; the first wait
     * sits outside that catch.
     */
    suspend fun getSubscriptionListNativeDisplay() {
        delay(2000L)
        try {
            // Asks twice; an empty first answer is tracked and retried after a pause
            repeat(2) { attempt ->
                if (subscriptionDisplayJob?.isCancelled.orFalse()) return

                val subscriptionIds = getSubscriptionNativeDisplayUseCase()

                if (subscriptionIds.isNotEmpty()) {
                    subscriptionIdsNativeDisplayLiveData.postValue(subscriptionIds)
                    hasAvailableSubscriptionLiveData.postAction()
                    return
                }

                if (attempt == 0) {
                    trackSubscriptionPageOpenedEvent()
                    delay(2000L)
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * True only for a successful response with at least one subscription; errors count as having
     * none.
     */
    suspend fun getMySubscriptions(): Boolean {
        return when (val response = getMySubscriptionsUseCase(null)) {
            is GetMySubscriptionsUseCase.Result.Success -> {
                response.data.isNotEmpty()
            }

            else -> {
                false
            }
        }
    }

    /**
     * After this cancel, the display function stops at its next delay or its next cancellation
     * check.
     */
    fun clearJob() {
        subscriptionDisplayJob?.cancel()
    }

    /**
     * Marks a subscription or promo as applied in the LiveData only, not in PreOrder. The
     * description becomes the shown code, while code goes to subsCode and promoUsed.titleEn, and
     * isShowToast is stored as the validity flag. The notification flag is computed before the
     * text is replaced: it is true when auto-applied, when no text is shown, or when the text
     * differs. Example: shown text "A" with description "A" and no auto-apply gives false.
     */
    fun updatePromoApplied(description: String, code: String, promoId: Long = 0, isShowToast: Boolean = true, isAutoApplied: Boolean = false) {
        val isPromoCodeChangeOrCodeEmpty = isAutoApplied || promoCodeLiveData.value.isNullOrEmpty() || promoCodeLiveData.value != description
        val promoCodeWithValidation = PromotionCodeWithValidation(
            code = description,
            promotionCodeValidation = PromotionCodeValidation(emptyList(), isShowToast),
            subsCode = code,
            subsOrderId = promoId,
            promoUsed = PromoV2(
                subscriptionOrderId = promoId,
                code = description,
                conditionEn = description,
                titleEn = code
            ),
            isPromoSubsApplied = false,
            isShowingNotif = true,
            resultValidatePromo = PromotionCodeValidation(emptyList(), isShowToast)
        )
        // The same object is posted first with the notification on and then again after the flag
        // is set, so the final value carries the computed flag.
        promoCodeWithValidationLiveData.value = promoCodeWithValidation
        promoCodeLiveData.value = description
        promoCodeWithValidation.isShowingNotif = isPromoCodeChangeOrCodeEmpty
        promoCodeWithValidationLiveData.value = promoCodeWithValidation
    }

    /**
     * A promo counts as applied if any of three sources holds one: PromoUtils' code, PreOrder's
     * promotion with a code that is not marked as a subscription, or a deep link promo code.
     */
    fun isPromoApplied(): Boolean = PromoUtils.promoCode.isNotEmpty() || (getPromoCodeWithValidation()?.code.orEmpty().isNotEmpty() && getPromoCodeWithValidation()?.isPromoSubsApplied.orFalse()
        .not()) || (DeepLinkUtils.getParam()?.promoCode.orEmpty().isNotEmpty())

    fun getPromoCodeWithValidation(): PromotionCodeWithValidation? {
        return PreOrder.get().promotionCodeWithValidation
    }

    /**
     * Changes PreOrder's promotion in place; no LiveData is posted.
     */
    fun updateShowingNotif(show: Boolean) {
        getPromoCodeWithValidation()?.isShowingNotif = show
    }

    /**
     * Runs the auto-apply check only when a payment method is selected, passing that method and
     * this view model to AutoApplyPromoCheck inside a viewModelScope coroutine.
     */
    fun getAutoApply() {
        (paymentMethod.value as? PaymentMethod)?.let {
            viewModelScope.launch {
                AutoApplyPromoCheck(it, this@DeliveryConfirmationViewModel).invoke(this)
            }
        }
    }

    /**
     * Decides what to check again after a payment change. An applied promo sets
     * subscriptionOrderId to -1, so later getSubscriptionDiscount calls given the stored id skip,
     * and it asks for promo validation. A stored subscription id with no applied subscription also
     * asks for validation. Otherwise the subscription discount is fetched with the stored id.
     * Example: id 0 and no promo fetches with 0, the auto-applied case.
     */
    fun handlePromoBeforeUpdatePayment() {
        if (isPromoApplied()) {
            subscriptionOrderId = -1L
            if (isDeleteSchedule) updateShowingNotif(false)
            checkingPromoValidation.postAction()
        } else if (subscriptionOrderId != 0L && SubscriptionUtils.isSubscriptionApplied().not()) checkingPromoValidation.postAction()
        else getSubscriptionDiscount(subscriptionOrderId)
        // When neither a promo code nor a subscription is applied, the last stored snackbar is
        // shown again, provided it has a type.
        if ((PromoUtils.promoCode.isEmpty() && SubscriptionUtils.isSubscriptionApplied().not())) messageSnackbar?.let {
            it.snackbarType?.run {
                showingSnackbar(message = it.message.orEmpty(), type = it.snackbarType!!)
            }
        }
    }

    /**
     * Counterpart that runs after the payment is updated. An applied promo gets its notification
     * turned back on in both the LiveData value and PreOrder, and its code restored as the shown
     * text. With no subscription applied and a negative stored id, the auto-apply check runs.
     * Otherwise the subscription discount is fetched, which returns early for a negative id.
     */
    fun handlePromoUpdatePayment() {
        if (isPromoApplied()) {
            promoCodeWithValidationLiveData.value?.isShowingNotif = true
            updateShowingNotif(true)
            promoCodeLiveData.value = getPromoCodeWithValidation()?.promoUsed?.code.orEmpty()
        } else if (SubscriptionUtils.isSubscriptionApplied().not() && SubscriptionUtils.subscriptionOrderId < 0) autoApplyPromoIfNeeded()
        else getSubscriptionDiscount(subscriptionOrderId)
    }

    /**
     * Skipped once a subscription discount response has carried data.
     */
    fun autoApplyPromoIfNeeded() {
        if (!isAutoAppliedDisable) getAutoApply()
    }

    /**
     * Acts only when a deep link carries a subscription order id. The subscription title is used
     * for the description and for both titles, and id 0 marks the subscription as auto-applied.
     */
    fun setSubscriptionOrderIdFromDeepLink() {
        DeepLinkUtils.getParam()?.let { param ->
            param.subscriptionOrderId?.let {
                subscriptionOrderId = it.toLong()
                SubscriptionUtils.setSubscription(
                    subscriptionOrderId = subscriptionOrderId,
                    subscriptionDescription = param.subscriptionTitle,
                    subscriptionCode = param.subscriptionCode.orEmpty(),
                    subscriptionAutoApplied = subscriptionOrderId == 0L,
                    subscriptionTitleId = param.subscriptionTitle,
                    subscriptionTitleEn = param.subscriptionTitle
                )
            }
        }
    }

    /**
     * case if promo or subscription previously applied
     * to anticipate state change
     * */
    fun handlePromoUpdateServiceType() {
        // This first branch runs when no promo is applied but a subscription is applied or a
        // stored subscription id of 0 or more exists. If the new service carries
        // promoOrSubsApplied, that subscription is stored and shown again. Otherwise a local id of
        // 0 clears the subscription and the promo, while a positive id keeps the stored
        // subscription shown without a toast. The function returns after this branch.
        if (!isPromoApplied()) {
            if (SubscriptionUtils.isSubscriptionApplied() || SubscriptionUtils.subscriptionOrderId >= 0) {
                val promoOrSubsApplied = PreOrder.get().serviceTypeBundle?.promoOrSubsApplied
                if (promoOrSubsApplied != null) {
                    SubscriptionUtils.setSubscription(
                        promoOrSubsApplied.subsOrderId.orZero(),
                        promoOrSubsApplied.description.orEmpty(),
                        promoOrSubsApplied.code,
                        subscriptionOrderId == 0L,
                        promoOrSubsApplied.titleId,
                        promoOrSubsApplied.titleEn,
                    )
                    updatePromoApplied(
                        promoOrSubsApplied.description.orEmpty(),
                        promoOrSubsApplied.code.orEmpty(),
                        promoOrSubsApplied.subsOrderId.orZero(),
                    )

                } else {
                    if (subscriptionOrderId == 0L) {
                        SubscriptionUtils.clearSubscription()
                        resetPromo()
                    } else if (subscriptionOrderId > 0L) {
                        val orZero = SubscriptionUtils.subscriptionOrderId.orZero()
                        val desc: String = SubscriptionUtils.subscriptionDescription.orEmpty()
                        SubscriptionUtils.setSubscription(
                            orZero,
                            desc,
                            "",
                            subscriptionOrderId == 0L,
                            SubscriptionUtils.subscriptionTitleId,
                            SubscriptionUtils.subscriptionTitleEn,
                        )
                        // values are read again after the subscription has been stored
                        val code = SubscriptionUtils.subscriptionCode.orEmpty()
                        updatePromoApplied(
                            SubscriptionUtils.subscriptionDescription.orEmpty(),
                            code,
                            SubscriptionUtils.subscriptionOrderId.orZero(),
                            isShowToast = false,
                        )
                    }
                    // If a subscription is still applied and a service is selected, the
                    // unsupported service type snackbar is shown and the promo display is cleared.
                    if (SubscriptionUtils.isSubscriptionApplied() && PreOrder.get().serviceTypeBundle != null) {
                        handlingPromoNotEligible(toastMessageRes = R.string.ride_confirmation_subscription_unsupported_service_type)
                    }
                }
                return
            }
        }

        // With no promo applied, the auto-apply check runs. With a promo applied, a golden bird
        // airport transfer service refuses it. A service carrying promoOrSubsApplied shows it
        // again, using PreOrder's validity as the toast flag. Any other service first tries
        // auto-apply unless that is disabled, and reports the promo as not eligible only when it
        // is. Nothing happens when PreOrder has no service.
        if (!isPromoApplied()) {
            autoApplyPromoIfNeeded()
            return
        } else {
            val promo = PreOrder.get().serviceTypeBundle
            promo?.let {
                if (it.isGoldenBirdAirportTransfer()) {
                    handlingPromoNotEligible(toastMessageRes = R.string.ride_confirmation_promo_applying_golden_airport)
                    return
                } else if (it.promoOrSubsApplied != null) {
                    val code = it.promoOrSubsApplied?.code.orEmpty()
                    val desc = it.promoOrSubsApplied?.code.orEmpty()
                    val isValid = getPromoCodeWithValidation()?.promotionCodeValidation?.isValid.orFalse()
                    updatePromoApplied(code, desc, isShowToast = isValid, isAutoApplied = false)
                } else {
                    if (!isAutoAppliedDisable) {
                        autoApplyPromoIfNeeded()
                        return
                    }
                    handlingPromoNotEligible(toastMessageRes = R.string.ride_confirmation_promo_service_type_not_eligible)
                }
            }
        }
    }

    /**
     * By default clears the shown promo: updatePromoApplied posts an empty entry, then
     * clearPromoLiveData sets the result to null and the text to empty. PreOrder's promotion is
     * marked ineligible either way. The snackbar text is the fleet name only for the two
     * service-type messages and empty otherwise, and the resource id is passed as the action
     * message.
     */
    fun handlingPromoNotEligible(isClearPromo: Boolean = true, toastMessageRes: Int? = null) {
        if (isClearPromo) {
            updatePromoApplied("", "", isShowToast = false, isAutoApplied = false)
            clearPromoLiveData()
        }
        getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
        showingSnackbar(
            if (isServiceTypeNotEligible(toastMessageRes)) getSelectedFleetName() else "",
            SnackBarEnum.ERROR,
            isUsingActionMessage = true,
            actionMessageResId = toastMessageRes,
        )
    }

    /**
     * Uses the selected fleet's name, or the first listed fleet's when none is selected. An empty
     * list makes get(0) throw, which the catch turns into an empty string; a null name also gives
     * an empty string.
     */
    fun getSelectedFleetName(): String {
         return try {
             val fleetName =
                 if ((fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?)?.selectedFleet == null)
                     (fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?)?.fleetList?.get(0)?.name
                 else (fleetListWidgetParam.value as? FleetListWidget.FleetListWidgetParam?)?.selectedFleet?.name
            fleetName ?: ""
         } catch (e: Exception) {
             ""
         }
    }

    /**
     * True only for the two service-type messages, which put the fleet name into the snackbar.
     */
    fun isServiceTypeNotEligible(toastMessageRes: Int?) =
        toastMessageRes == R.string.ride_confirmation_promo_service_type_not_eligible
            || toastMessageRes == R.string.ride_confirmation_subscription_unsupported_service_type

    /**
     * Stores both lists in PromoListV2FleetUtil as one holder.
     */
    fun setPromoListFleet(fleetList: List<ServiceTypeBundle>?, originalFleets: List<ServiceTypeBundle>?) {
        PromoListV2FleetUtil.set(PromoListV2FleetHolder(fleetList, originalFleets))
    }

    /**
     * Overload used by initPage. It shows no loading widget, and it quietly does nothing when the
     * pickup or its coordinate is missing or when the response is not a success. On success, each
     * field of the response data is passed on, and any of them may be null.
     */
    fun validateTimezone(onResult: (ValidateTimezoneParam) -> Unit) {
        viewModelScope.launch {
            val pickup = PreOrder.get().pickupPlaceModel ?: return@launch
            val pickupCoordinate = pickup.takeCoordinate() ?: return@launch

            val currentCalendar = Calendar.getInstance()
            val currentTimeForApi = DateUtils.dateToString(currentCalendar.time, DateUtils.DATE_FORMAT_UTC)
            when (val response =
                validateTimezoneUseCase(
                    PickupLocation(
                        pickupCoordinate.latitude,
                        pickupCoordinate.longitude,
                    ),
                    currentTimeForApi,
                )) {
                is NetworkResponse.Success -> {
                    val responseBody = response.body
                    onResult(
                        ValidateTimezoneParam(
                            differentLocation = responseBody.data?.differentLocation,
                            zone = responseBody.data?.zone,
                            locationTimezone = responseBody.data?.locationTimezone,
                            deviceTime = responseBody.data?.deviceTime,
                        ),
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Must be called before any track method can send an event.
     */
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper){
        eventHelper = trackingEventHelper
    }

    /**
     * Forwards the unit id; the event is dropped when no helper is set.
     */
    fun trackNativeDisplayViewedEvent(unitId: String){
        eventHelper?.let {
            it.nativeDisplayViewedCTEvent(unitId = unitId)
        }
    }

    /**
     * Same as the viewed event, sent for clicks.
     */
    fun trackNativeDisplayClickedEvent(unitId: String){
        eventHelper?.let {
            it.nativeDisplayClickedCTEvent(unitId = unitId)
        }
    }

    /**
     * Sends the user id, which is empty when no user is logged in, and a timestamp in the helper's
     * "yyyy:MM:dd HH:mm:ss" pattern, which is empty without a helper.
     */
    fun trackStreetHailingPNClickedEvent(){
        eventHelper?.let { eventHelper ->
            eventHelper.streetHailingPNClickedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    timestamp = this.eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                ))
        }

    }

    /**
     * Builds order details from PreOrder. The event carries the user id, the selected service's
     * type id and car type, the fare type, the drop-off coordinate and the payment type. "in" is
     * passed to LocaleHelper as the default language.
     */
    fun trackOrderConfirmationEvent() {
        val preOrder = PreOrder.get()
        val locale = LocaleHelper.retrieveAppLanguage(context, "in")

        val serviceType = if(locale == "en") {
            preOrder.serviceTypeBundle?.serviceType?.nameEn ?: ""
        } else {
            preOrder.serviceTypeBundle?.serviceType?.nameId ?: ""
        }

        val pickupPoint = preOrder.pickupPlaceModel?.takeName() ?: ""
        val pickupPointCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()?.toStringParam() ?: ""
        val destinationPoint = preOrder.dropOffPlaceModel?.takeName() ?: ""
        val destinationPointCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()?.toStringParam() ?: ""
        val origin = preOrder.serviceArea?.city ?: ""

        // Fixed when the service's isFixedFare is true; a missing service counts as metered.
        val fareType = if (preOrder.serviceTypeBundle?.isFixedFare == true)
            FareTypeEnum.FIXED_PRICE.value else FareTypeEnum.METERED.value

        var totalFare = 0.0
        if (fareType == FareTypeEnum.FIXED_PRICE.value) {
            preOrder.serviceTypeBundle?.fare?.let {
                totalFare = it.fixed.orZero()
            }
        } else {
            preOrder.serviceTypeBundle?.fare?.let {
                totalFare = it.estimationMin.orZero()
            }
        }

        val journeyType = if (preOrder.isScheduled) OrderTypeEnum.ADVANCE.value
            else OrderTypeEnum.IMMEDIATE.value

        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val paymentCategory = paymentMethod?.type ?: ""
        val fareMethod = paymentMethod?.category ?: ""

        val paymentMethodName = if (paymentMethod?.type.let { PaymentMethodEnum.byType(it ?: "") }.type
                == PaymentMethodEnum.CC.type)
            paymentMethod?.cc_type ?: ""
        else paymentMethod?.type ?: ""

        eventHelper?.orderConfirmation2Event(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                                userId = UserUtil.getUser()?.takeUserId() ?: "",
                                carTypeName = preOrder.serviceTypeBundle?.serviceType?.id?.orZero().toString(),
                                serviceTypeName = preOrder.serviceTypeBundle?.carType ?: "",
                                fareTypeName = fareType,
                                dropOffLocationLatlong = destinationPointCoordinate,
                                paymentType = paymentCategory))
    }

    /**
     * Sends the event with default TrackingParams.
     */
    fun trackLastServiceSearchEvent(serviceTypeName: String) {
        eventHelper?.lastServiceSearched2Event(TrackerTypeEnum.CLEVERTAP, TrackingParams())
    }

    /**
     * Sends the service type id as text, the car type, and whether the fare is fixed or metered.
     * Example: id 5 with a fixed fare sends "5" and the FIXED_PRICE value, and a missing id sends
     * "0".
     */
    fun trackServiceSelectEvent(serviceTypeBundle: ServiceTypeBundle, localeHelper: String) {
        val serviceType = if(localeHelper == "en") {
            serviceTypeBundle.serviceType?.nameEn ?: ""
        } else {
            serviceTypeBundle.serviceType?.nameId ?: ""
        }

        eventHelper?.serviceSelect2Event(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                        carTypeName = serviceTypeBundle.serviceType?.id.orZero().toString(),
                        serviceTypeName = serviceTypeBundle.carType ?: "",
                        fareTypeName = if (serviceTypeBundle.isFixedFare) FareTypeEnum.FIXED_PRICE.value
                                    else FareTypeEnum.METERED.value))
    }

    /**
     * Sends the event with default TrackingParams.
     */
    fun trackLastServiceUsedEvent(serviceTypeBundle: ServiceTypeBundle, localeHelper: String) {
        val serviceType = if(localeHelper == "en") {
            serviceTypeBundle.serviceType?.nameEn ?: ""
        } else {
            serviceTypeBundle.serviceType?.nameId ?: ""
        }

        eventHelper?.lastServiceUsed2Event(TrackerTypeEnum.CLEVERTAP, TrackingParams())
    }

    /**
     * For card types, the first six characters of the display text are sent; for other types, an
     * empty string. Example: a display of "ABCDEFGH" sends "ABCDEF", and a null display sends an
     * empty string.
     */
    fun trackPaymentSelectedEvent(paymentMethod: PaymentMethod) {
        var methodNameFirst6Digit = ""
        if (PaymentMethodUtils.isCC(paymentMethod.type)) {
            methodNameFirst6Digit = (paymentMethod.display ?: "").take(6)
        }

        eventHelper?.paymentSelectedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                                paymentMethod = methodNameFirst6Digit))
    }

    /**
     * Sends to both trackers, but only when PreOrder holds a promotion whose used code is
     * non-empty and a helper is set. The second tracker's event carries no car type.
     */
    fun trackPromoAppliedEvent(promoSource: String?) {
        val preOrder = PreOrder.get()
        val promoCodeWithValidation = getPromoCodeWithValidation()
        promoCodeWithValidation?.let {
            val value = promoCodeWithValidation.promoUsed?.code.orEmpty()
            if ((value.isNotEmpty()) && eventHelper != null) {
                eventHelper?.apply {
                    this.promoAppliedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                                    timestamp =  eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promotionCode = promoCodeWithValidation.promoUsed?.code.orEmpty(),
                                    serviceTypeName = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                            ))
                }
                eventHelper?.apply {
                    this.promoAppliedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promotionCode = promoCodeWithValidation.promoUsed?.code.orEmpty(),
                                    serviceTypeName = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                            ))
                }
            }
        }


    }

    /**
     * Sends to both trackers when PreOrder's promotion has a non-empty used code. The id sent is
     * the second piece after splitting the code at "SUBS_" or at the user id; when there is no
     * second piece, the catch sends the whole code. Example: "SUBS_77" sends "77", while a code
     * containing neither delimiter is sent unchanged.
     */
    fun trackSubscriptionAppliedEvent(promoSource: String?) {
        val preOrder = PreOrder.get()
        val promoCodeWithValidation = getPromoCodeWithValidation()
        promoCodeWithValidation?.let {
            val value = promoCodeWithValidation.promoUsed?.code.orEmpty()
            if (value.isNotEmpty()) {
                val userId = UserUtil.getUser()?.takeUserId().orEmpty()
                val promoId = promoCodeWithValidation.promoUsed?.code.orEmpty()
                val idValue = try {
                    promoId.split("SUBS_", userId)[1]
                } catch (_: Exception) {
                    promoId
                }
                eventHelper?.apply {
                    this.subscriptionAppliedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                                    timestamp =  eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promotionCode = idValue,
                                    serviceTypeName = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                            ))
                }
                eventHelper?.apply {
                    this.subscriptionAppliedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                                    timestamp =  eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                                    promotionCode = idValue,
                                    serviceTypeName = preOrder.category?.value.orEmpty(),
                                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                            ))
                }
            }
        }

    }

    /**
     * Called after the first empty native display answer; sent to the first tracker only.
     */
    fun trackSubscriptionPageOpenedEvent() {
        eventHelper?.apply {
            this.subscriptionPageOpenEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                            timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    ))
        }
    }

    /**
     * The argument is sent as serviceTypeId to both trackers.
     */
    fun trackSubscriptionBannerClickedEvent(serviceTypeName: String) {
        eventHelper?.apply {
            this.subscriptionBannerDeliveryClickedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                            timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                            serviceTypeId = serviceTypeName,

                    ))
        }
        eventHelper?.apply {
            this.subscriptionBannerDeliveryClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                            timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                            serviceTypeId = serviceTypeName,

                    ))
        }
    }

    fun trackOrderUsingSubscriptionEvent(
        timestamp: String,
        serviceType: String,
        paymentMethod: String,
        subsOrderId: String,
        subsPrice: String) {
        // Only the CleverTap event carries the service type
        eventHelper?.orderDeliveryWithSubscriptionEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
            serviceTypeName = serviceType,
            subsPrice = subsPrice,
            paymentMethod = paymentMethod,
            timestamp = timestamp
        ))
        eventHelper?.orderDeliveryWithSubscriptionEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            subsPrice = subsPrice,
            paymentMethod = paymentMethod,
            timestamp = timestamp
        ))
    }

    /**
     * Sent to Google Analytics only. The price goes through Double.toString, so 25000.0 becomes
     * "25000.0", and the screen name is empty.
     */
    fun trackScreenLandingEvent(paymentMethod: String, price: Double) {
        eventHelper?.deliveryConfirmationScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            price = price.toString(),
            screenName = "",
            paymentMethod = paymentMethod
        ))
    }

    /**
     * This and the click events below each send only the user id, which may be null, and an empty
     * screen name to Google Analytics.
     */
    fun trackDirectAnotherPageEvent() {
        eventHelper?.deliveryConfirmationDirectAnotherPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackBackClickedEvent() {
        eventHelper?.deliveryConfirmationBackClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPickupClickedEvent() {
        eventHelper?.deliveryConfirmationPickupClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackRecipientClickedEvent() {
        eventHelper?.deliveryConfirmationRecipientClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackSeeDetailClickedEvent() {
        eventHelper?.deliveryConfirmationSeeDetailEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPaymentClickedEvent() {
        eventHelper?.deliveryConfirmationPaymentClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPurposeClickedEvent() {
        eventHelper?.deliveryConfirmationPurposeClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPromoClickedEvent() {
        eventHelper?.deliveryConfirmationPromoClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackScheduleClickedEvent() {
        eventHelper?.deliveryConfirmationScheduleClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackOrderClickedEvent() {
        eventHelper?.deliveryConfirmationOrderClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }
}
