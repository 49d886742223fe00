package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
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
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.findCorrespondingPaymentMethod
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeliveryConfirmationViewModel(
    private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase,
    private val validatePromoDiscountUseCase: ValidatePromoDiscountUseCase,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase,
    private val context: Context,
    private val getHandlingFeeUseCase: GetHandlingFeeUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getSubscriptionDiscountUseCase: GetSubscriptionDiscountUseCase,
    private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    private val getAutoApplyUseCase: GetAutoApplyUseCase,
    private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase,
) : BaseViewModel() {
    val showTripPurposeModal = ActionLiveData<Any>()
    val showFlightNumberModal = ActionLiveData<Any>()
    val fleetServiceNotFound = ActionLiveData<Any>()
    val showUnavailableService: ProLiveData<ServiceTypeBundle?> = ProLiveData(null)
    /**
     * This is a snapshot taken at construction. The update methods here write to PreOrder directly
     * and leave this value unchanged.
     */
    val preOrder = ProLiveData(PreOrder.get())
    /**
     * Defaults to an empty string when PreOrder has no trip purpose.
     */
    val tripPurpose: ProLiveData<String> =
        ProLiveData(PreOrder.get().tripPurpose ?: "")

    // Initialized before paymentMethod, so isTripPurposeRequired() has to cope with it not being set yet
    val tripPurposeRequired: ProLiveData<Boolean> =
        ProLiveData(isTripPurposeRequired())
    val paymentMethod: ProLiveData<PaymentMethod?> =
        ProLiveData(PreOrder.paymentMethod)
    private val carNumber: ProLiveData<String> =
        ProLiveData(PreOrder.get().carNumber ?: "")
    val showPaymentWarning: ProLiveData<Boolean> = ProLiveData(false)
    val fleetListWidgetParam: ProLiveData<FleetListWidget.FleetListWidgetParam?> =
        ProLiveData(
            FleetListWidget.FleetListWidgetParam(
                currentService = PreOrder.get().serviceTypeBundle,
                openPointService = true,
                isEnabled = true
            )
        )
    val isBottomInformationLoading: ProLiveData<Boolean> = ProLiveData(false)
    var paymentMethods = MutableLiveData<List<PaymentMethod>?>()
        private set
    var selectedPaymentMethodNone = MutableLiveData<Pair<List<PaymentMethod>?, PaymentMethod?>?>()
        private set
    var promoCodeLiveData = MutableLiveData<String?>()
        private set
    var promoCodeWithValidationLiveData = MutableLiveData<Pair<String?, () -> Unit>?>()
        private set
    val sendOrderConfirmationEvent = ActionLiveData<Any>()
    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod?>()
    private var animationJob: Job? = null
    val animateButtonOrder = PostLiveData<AnimateOrder>()
    val checkingPromoValidation = ActionLiveData<Any>()
    val handlingFeeLiveData: ProLiveData<Double?> = ProLiveData(null)
    val handlingFeeShimmerLiveData: ProLiveData<Boolean> = ProLiveData(true)
    val handlingPlatformFeeLiveData: ProLiveData<Double?> = ProLiveData(null)
    val handlingPlatformFeeShimmerLiveData: ProLiveData<Boolean> = ProLiveData(true)
    val showErrorServerBusyLiveData = PostLiveData<Boolean>()
    val restrictedByOutstandingLiveData = PostLiveData<Boolean>()
    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>().apply { value = false }
    val unsupportServiceTypeSnackbar = PostLiveData<String>()
    val snackbarShowingTypeLiveData = PostLiveData<Int>()
    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<Long>>()
        private set
    var hasAvailableSubscriptionLiveData = ActionLiveData<Boolean>()
        private set
    private var eventHelper: TrackingEventHelper? = null
    var subscriptionOrderId = 0L
    private var subscriptionDisplayJob: Job? = null
    private var isDeleteSchedule = false
    var messageSnackbar: MessageSnackbar? = null
    var isAutoAppliedDisable: Boolean = false
    var isConfirmationLandingEventSent: Boolean = false

    fun initPage() {
        refresh.post()
        // validate timezone
        validateTimezone {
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

    fun refreshPage() {
        refresh.post()
        tripPurposeRequired.value = isTripPurposeRequired()
        // The warning shows if any check fails. With no payment method selected, available reads
        // as false, so the warning is shown.
        showPaymentWarning.value = (isEWalletLessThanMinimumFare()
                || isECVInsufficientBalance()
                || paymentMethod.value?.available.orFalse().not()
                || isNoRemainingTrip())
    }

    fun updateTripPurpose(tripPurpose: String) {
        // refreshPage then recomputes tripPurposeRequired and the payment warning from the new
        // state.
        this.tripPurpose.value = tripPurpose
        PreOrder.updateTripPurpose(tripPurpose)
        refreshPage()
    }

    fun isPaymentMethodValid(paymentMethod: PaymentMethod): Boolean {
        // With no service selected in PreOrder, no payment method is valid.
        val serviceTypeBundle = PreOrder.get().serviceTypeBundle ?: return false
        serviceTypeBundle.carType
        // Before the payment list has loaded it is treated as empty, so every method is invalid
        // until the list arrives.
        return paymentMethod.findCorrespondingPaymentMethod(paymentMethods.value ?: emptyList()) != null && paymentMethod.available.orFalse()
    }

    fun validateBeforeUpdatePaymentMethod(
        paymentMethod: PaymentMethod,
        isBankingMandiriOnly: Boolean = false,
        isEzetapOnly: Boolean = false,
        isContactlessOnly: Boolean = false
    ) {
        viewModelScope.launch {
            // The Mandiri and Ezetap flags skip validation and apply the method even if it is
            // unavailable or not in the list.
            if (isPaymentMethodValid(paymentMethod) || isBankingMandiriOnly || isEzetapOnly) {
                updatePaymentMethod(paymentMethod)
            }
        }
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        // The LiveData must be set before refreshPage, which reads paymentMethod.value when it
        // recomputes the warning and the trip-purpose flag.
        this.paymentMethod.value = paymentMethod
        PreOrder.updatePaymentMethod(paymentMethod)
        PaymentUtil.setSelected(paymentMethod)
        refreshPage()
    }

    fun updateSelectedFleet(service: ServiceTypeBundle) {
        // update fleet params
        this.fleetListWidgetParam.postValue(
            this.fleetListWidgetParam.value?.copy(
                currentService = service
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
     * paymentMethod is still null while tripPurposeRequired is being initialised, so every access
     * uses a safe call; during construction this returns false. Afterwards a purpose is required
     * for any corporate payment, or for a trip voucher that still has at least one trip left.
     */
    fun isTripPurposeRequired(): Boolean {
        val isRemainingTripOutOfMatched =
            (paymentMethod?.value?.remainingBudget.orZero() < PreOrder.currentEstimateFare.orZero())
        // A null remaining-trip count counts as zero, so a voucher without a count never requires
        // a trip purpose.
        val hasRemainingTrip = paymentMethod?.value?.takeRemainingTrip().orZero() > 0
        val isCorporate = paymentMethod?.value?.isCorporatePayment.orFalse()
        return isCorporate || (paymentMethod?.value?.isTripVoucher.orFalse() && hasRemainingTrip)
    }

    fun isFlightNumberRequired(): Boolean {
        val serviceType = PreOrder.get().serviceTypeBundle
        // orTrue treats a missing service type as an airport transfer, so with no service selected
        // a flight number is required whenever the service area is an airport.
        return serviceType?.isGoldenBirdAirportTransfer.orTrue() && PreOrder.get().serviceArea?.isAirport.orFalse()
    }

}
