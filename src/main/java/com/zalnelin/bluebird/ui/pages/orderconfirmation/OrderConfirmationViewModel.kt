package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.belnolin.my.sdk.foundation.feature.fee.params.GetOverTimeFeeParam
import com.belnolin.my.sdk.foundation.feature.fee.result.GetOverTimeFeeResult
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeValidation
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.order.models.PromotionDiscount
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.domain.promo.GetAutoApplyUseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoDiscountUseCase
import com.zalnelin.bluebird.domain.servicetype.GetGoldenBirdDetailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.findCorrespondingPaymentMethod
import com.zalnelin.bluebird.utils.extension.isCC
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
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.promoAppliedEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderConfirmationViewModel(
    private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase,
    val getGoldenBirdDetailUseCase: GetGoldenBirdDetailUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val validatePromoDiscountUseCase: ValidatePromoDiscountUseCase,
    private val getAutoApplyUseCase: GetAutoApplyUseCase
) : BaseViewModel() {

    var preorder = ProLiveData(PreOrder.get())
    var promoListv2Fleet = PromoListV2FleetUtil.get()

    var ecvPick: Boolean = false
    var args: OrderConfirmationParam? = null
    var gbUseCaseJob: Job? = null

    var goldenBirdFareValue: Double = 0.0
    var goldenBirdOriginalFareValue: Double = 0.0

    val isBottomInformationLoading = ProLiveData(false)
    var paymentMethods = MutableLiveData<List<PaymentMethod>>()
    var selectedPaymentMethodNone = MutableLiveData<Boolean>()

    val tripPurpose = MutableLiveData(PreOrder.get().tripPurpose.orEmpty())
    val tripPurposeRequired = MutableLiveData(isTripPurposeRequired())

    val paymentMethod = MutableLiveData(PreOrder.paymentMethod)
    val showPaymentWarning = MutableLiveData(false)

    val showTripPurposeModal = ActionLiveData()
    val showFlightNumberModal = ActionLiveData()
    val showChargingCCModal = ActionLiveData()

    val showUnavailableService = ProLiveData<String?>(null)

    val scheduleDate = MutableLiveData(PreOrder.get().scheduledTime?.date)
    val selectedHour = MutableLiveData(PreOrder.get().rentHour)

    var promoCodeLiveData = MutableLiveData<String>()
    var promoCodeWithValidationLiveData = MutableLiveData<PromotionCodeWithValidation?>()

    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod>()

    val onValidateTimeZoneResponse = PostLiveData<ValidateTimezoneResponse>()
    val checkToastBoxMessage = ProLiveData(false)

    val animateButtonOrder = PostLiveData<Boolean?>()

    val checkingPromoValidation = ActionLiveData()

    val overtimeFeeWidgetShimmer = ProLiveData(false)
    val displayOvertimeFeeWidget = ProLiveData<GetOverTimeFeeResult?>(null)
    val hideOvertimeFeeWidget = ActionLiveData()

    var isAutoAppliedDisable = false
    var isPreAuthFailed = false
    lateinit var language: String

    var eventHelper: TrackingEventHelper? = null

    var animationJob: Job? = null

    var messageSnackbar: MessageSnackbar? = null

    val snackbarShowingTypeLiveData = PostLiveData<SnackBarEnum?>()
    val restrictedByOutstandingLiveData = PostLiveData<MOROrderRestrictedByOutstandingBottomSheet>()
    fun initPage(arguments: OrderConfirmationParam, language: String) {
        this.language = language
        this.args = arguments

        checkPaymentsByFleet(PreOrder.get().serviceTypeBundle)
        refresh.post()
    }

    fun refreshPage() {
        refresh.post()
        tripPurposeRequired.value = isTripPurposeRequired()
        showPaymentWarning.value = isEWalletLessThanMinimumFare() || isECVInsufficientBalance() || !paymentMethod.value?.available.orFalse() || isPreAuthFailed || isNoRemainingTrip()
    }

    fun updateTripPurpose(tripPurpose: String) {
        this.tripPurpose.value = tripPurpose
        PreOrder.updateTripPurpose(tripPurpose)
        refreshPage()
    }

    fun isPaymentMethodValid(method: PaymentMethod): Boolean {
        val serviceTypeBundle = PreOrder.get().serviceTypeBundle ?: return false
        val carType = serviceTypeBundle.carType
        return method.findCorrespondingPaymentMethod(paymentMethods.value.orEmpty()) != null &&
                method.available.orFalse()
    }

    fun validateBeforeUpdatePaymentMethod(
        paymentMethod: PaymentMethod,
        isTrip: Boolean = false,
        containCorporate: Boolean = false,
        isCorpCC: Boolean = false
    ) {
        viewModelScope.launch {
            if (!isPaymentMethodValid(paymentMethod)) return@launch
            updatePaymentMethod(paymentMethod)
            if (!isTrip && !isPromoApplied()) {
                autoApplyPromoIfNeeded()
            }
        }
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod.value = paymentMethod
        PreOrder.updatePaymentMethod(paymentMethod)
        PaymentUtil.setSelected(paymentMethod)
        updatePreOrder()
        refreshPage()
    }

    fun onConfirmationButtonClick(validate: () -> Unit) = viewModelScope.launch {
        val preOrder = PreOrder.get()
        MRDConfirmationFeature.onConfirmationButtonClick(
            request = MRDOrderRequest(
                bookingType = preOrder.takeBookingType(),
                serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero(),
                carType = preOrder.serviceTypeBundle?.carType.orEmpty(),
                pickupTime = DateUtils.dateToString(
                    preOrder.scheduledTime?.date ?: Date(),
                    format = DateUtils.DATE_FORMAT_UTC
                ),
                promoCode = preOrder.promotionCodeWithValidation?.promoUsed?.code.orEmpty(),
                paymentType = preOrder.paymentMethodWithWalletModel?.paymentMethod?.type
                    .orEmpty(),
                paymentIdentifier = preOrder.paymentMethodWithWalletModel?.paymentMethod?.identifier
                    .orEmpty(),
            ),
            onLoading = { showLoadingWidget() },
            onHideLoading = { hideLoadingWidget() },
            onOutstanding = { restrictedByOutstandingLiveData.postValue(it) },
            onUpsellRequired =  { },
            onPassThrough = { validate() },
        )
    }

    // paymentMethod is still unset while tripPurposeRequired is being initialized
    fun isTripPurposeRequired() = paymentMethod?.value?.run {
        isCorporatePayment().orFalse() || (available.orFalse() && isTripVoucher().orFalse())
    } ?: false

    fun is4DigitsPaymentMethodDisplay(): Boolean {
        return PreOrder.paymentMethod?.isCC().orFalse() && PreOrder.get().category == CategoryEnum.RIDE && PreOrder.get().serviceTypeBundle?.isGoldenBird().orTrue()
                .not()
    }

    fun isFormComplete(): Boolean {
        PreOrder.get()
        if (paymentMethod.value == null) return false
        if (paymentMethod.value?.available.orTrue().not()) return false
        if (isEWalletLessThanMinimumFare()) return false
        if (isECVInsufficientBalance()) return false
        if (isNoRemainingTrip()) return false
        if (paymentMethod.value?.takeIdentifier().orEmpty() == maxOrderPaymentMethod.value?.identifier.orEmpty() &&
            (paymentMethod.value?.type ?: "") != PaymentMethodEnum.CASH.type
        ) return false
        return isBottomInformationLoading.value?.not() ?: true
    }

    fun setDiscountPrice(
        data: List<PromotionDiscount>?,
        promotionFare: PromotionDiscount?,
        isEligibleToApply: Boolean,
        errorMessage: String?
    ) {
        promoListv2Fleet.allFleetList?.find {
            it.serviceType?.id ?: 0 == args?.serviceTypeIdSelected ?: 0 &&
                    (it.carType.orEmpty() == (args?.carType
                        ?: "")) && (it.packageOption?.hour
                ?: 0) == (args?.rentHour ?: 0)
        }.also { model ->
            model?.let { fleet ->
                fleet.fare?.estimationMinDiscount = promotionFare?.estimationMin
                fleet.fare?.estimationMaxDiscount = promotionFare?.estimationMax
                fleet.fare?.descriptionDiscount = promotionFare?.description
                fleet.fare?.fixedDiscount = promotionFare?.fixedFare
                fleet.promoOrSubsApplied =
                    if (isEligibleToApply) ServiceTypeBundle.PromoOrSubsApplied(null, errorMessage.orEmpty(), null, null, null) else null
                if (promotionFare != null) {
                    promoCodeWithValidationLiveData.value = PromotionCodeWithValidation(
                        errorMessage.orEmpty(),
                        PromotionCodeValidation(
                            data.orEmpty(), isEligibleToApply
                        ),
                        promoUsed = PromoV2(
                            promoSource = InputCodeEnum.getInputCodeByStatus(
                                getPromoCodeWithValidation()?.promoUsed?.promoSource.orEmpty()
                            ).status,
                            code = errorMessage
                        ),
                        isValidatePromoRequest = true,
                        isPromoSubsApplied = true,
                        resultValidatePromo = PromotionCodeValidation(
                            data.orEmpty(), isEligibleToApply
                        ),
                    )
                }
                if (PreOrder.get().serviceTypeBundle?.isSameFleet(fleet).orFalse()) {
                    PreOrder.updateService(fleet)
                }
            }
        }
    }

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

            paymentMethod.value?.isOutStanding().orFalse() || paymentMethod.value?.isCreditCardExpired().orFalse() -> {
                R.string.easy_ride_payment_change_to_cashless_warning
            }

            isPreAuthFailed -> {
                R.string.order_change_payment
            }

            isTripPurposeEmptyWhenRequired() -> {
                R.string.easy_ride_trip_purpose_required
            }

            else -> {
                R.string.general_empty_string
            }
        }
    }

    private fun isEWalletLessThanMinimumFare(): Boolean {
        val fare =
            if (PreOrder.get().serviceTypeBundle?.isFixedFare == true) PreOrder.get().serviceTypeBundle?.fare?.fixed
            else PreOrder.get().serviceTypeBundle?.fare?.estimationMax
        return paymentMethod.value.isEWalletLessThanMinimumFare(fare.orZero())
    }

    fun isECVInsufficientBalance(): Boolean {
        val fare = PreOrder.get().serviceTypeBundle?.run {
            if (isFixedFare) {
                fare?.fixed.orZero()
            } else {
                fare?.estimationMax.orZero()
            }
        }.orZero()
        return paymentMethod.value?.run {
            (isECV().orFalse() || isCCCorporate().orFalse()) && remainingBudget.orZero() < fare
        } ?: false
    }

    private fun isNoRemainingTrip(): Boolean =
        if (paymentMethod.value?.isCorporatePayment().orFalse()) {
            paymentMethod.value?.remainingTrip?.toInt().orZero() < 1
        } else false

    private fun checkPaymentsByFleet(bundle: ServiceTypeBundle?) = viewModelScope.launch {
        checkPaymentsByFleetUseCase.invoke(
            bundle = bundle,
            onLoadingChanged = {
                checkToastBoxMessage.postValue(!it)
                isBottomInformationLoading.postValue(it)
            },
            onPaymentsLoaded = {
                paymentMethods.value = it
            },
            onNoPayments = { selectedPaymentMethodNone.value = true },
            onResult = { _, _, _, _ -> viewModelScope.launch { autoApplyPromoIfNeeded() } }
        )
    }

    private fun isTripPurposeEmptyWhenRequired(): Boolean {
        return isTripPurposeRequired() && tripPurpose.value.isNullOrBlank()
    }

    fun validateAvailableService(): String? {
        val paymentMethod = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
        val isCorporate = paymentMethod?.isCorporatePayment() ?: false
        val today = PreOrder.get().scheduledTime?.date ?: Date()
        if (isCorporate) {
            val paymentBlacklistedDates = paymentMethod?.blacklistedDates ?: emptyList()
            val isTodayAdded = paymentBlacklistedDates.any { it.takeDate()?.isToday().orFalse() }
            val isTomorrowAdded = paymentBlacklistedDates.any { it.takeDate().isTomorrow }
            when {
                isTodayAdded && isTomorrowAdded -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                }

                isTodayAdded && today.isToday() -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TODAY"
                }

                isTomorrowAdded && today.isTomorrow -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TOMORROW"
                }

                else -> {
                    val paymentMethodUnavailableCar = paymentMethod?.blacklistedCarTypes ?: return null
                    val products = mutableListOf<ProductEnum>().also {
                        val productFromCarType = CarTypeEnum.getProductByCarType(
                            PreOrder.get().serviceTypeBundle?.carType.orEmpty()
                        )
                        paymentMethodUnavailableCar.forEach { blackListedCarType ->
                            val targetProduct = ProductEnum.getProductByCarType(
                                blackListedCarType.carType.orEmpty()
                            )
                            if (productFromCarType == targetProduct) {
                                val productEnum = ProductEnum.fromCarType(
                                    blackListedCarType.carType.orEmpty()
                                )
                                it.add(productEnum)
                            }
                        }
                    }.filter {
                        it != ProductEnum.UNKNOWN
                    }
                    if (products.isNotEmpty()) {
                        showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_SERVICE"
                        return "ARG_ORDER_UNAPLICABLE_SERVICE"
                    }
                }
            }
        }
        return null
    }

    fun validateBeforeCreateOrder(onValidated: () -> Unit) {
        when {
            PreOrder.get().isDropOffRequired() -> {
                showSnackBar(
                    SnackBarData(
                        SnackBarEnum.ERROR,
                        messageRes = R.string.ride_confirmation_destination_required_message
                    )
                )
            }

            isTripPurposeEmptyWhenRequired() -> {
                showTripPurposeModal.post()
            }

            else -> {
                onValidated.invoke()
            }
        }
    }

    fun validateRentFeeCreateOrder(onRentFeeShow: () -> Unit, onSkip: () -> Unit) {
        if (PreOrder.get().serviceTypeBundle?.serviceType?.isGoldenBirdRental().orFalse() && PreOrder.paymentMethod?.isECV().orFalse()) {
            if (goldenBirdFareValue.orZero() > goldenBirdOriginalFareValue.orZero()) onRentFeeShow.invoke()
            else onSkip.invoke()
        } else {
            onSkip.invoke()
        }
    }

    fun checkGoldenBirdECVRules(preOrder: PreOrder, category: CategoryEnum, onDone: (PaymentMethod?) -> Unit) {
        gbUseCaseJob?.cancel()
        gbUseCaseJob = viewModelScope.launch {
            val selectedPayment = preOrder.paymentMethodWithWalletModel?.paymentMethod
            if (selectedPayment?.isECV().orFalse() && preOrder.category == category && isECVInsufficientBalance()) {
                onDone(selectedPayment)
            } else {
                onDone(null)
            }
        }
        gbUseCaseJob?.start()
    }

    fun validateTimezone(onValidated: () -> Unit, unValidated: () -> Unit) {
        showLoadingWidget()
        viewModelScope.launch {
            val pickupCoordinate =
                preorder.value?.pickupPlaceModel?.takeCoordinate() ?: run { hideLoadingWidget(); return@launch }
            val pickupLatLng = pickupCoordinate.toLatLng() ?: run { hideLoadingWidget(); return@launch }
            val time = Calendar.getInstance().time
            val coordinate = pickupLatLng.toCoordinate() ?: run { hideLoadingWidget(); return@launch }
            validateTimezoneUseCase(
                PickupLocation(
                    pickupLatitude = coordinate.latitude,
                    pickupLongitude = coordinate.longitude
                ), timeZone = DateUtils.dateToString(time, format = DateUtils.DATE_FORMAT_UTC)
            ).also { response ->
                if (response is NetworkResponse.Success) {
                    response.body?.let {
                        if (it.data?.differentLocation == true) {
                            unValidated.invoke()
                        } else {
                            onValidated.invoke()
                        }
                    }
                }
            }
            hideLoadingWidget()
        }
    }

    fun validateTimezone(onResult: (ValidateTimezoneParam) -> Unit) {
        viewModelScope.launch {
            val pickupCoordinate =
                PreOrder.get().pickupPlaceModel?.takeCoordinate() ?: return@launch
            val time = Calendar.getInstance().time
            validateTimezoneUseCase(
                PickupLocation(
                    pickupLatitude = pickupCoordinate.latitude,
                    pickupLongitude = pickupCoordinate.longitude
                ), timeZone = DateUtils.dateToString(time, format = DateUtils.DATE_FORMAT_UTC)
            ).also { response ->
                if (response is NetworkResponse.Success) {
                    onResult.invoke(
                        ValidateTimezoneParam(
                            differentLocation = response.body.data?.differentLocation,
                            zone = response.body.data?.zone,
                            locationTimezone = response.body.data?.locationTimezone,
                            deviceTime = response.body.data?.deviceTime
                        )
                    )
                }
            }
        }
    }

    fun getPickupTimePicker(param: ValidateTimezoneParam?): Int {
        val localTime = SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date().time)
        val remoteTime = getOffset(param?.locationTimezone.orEmpty())
        val remoteTimeOnHour = TimeUnit.MILLISECONDS.toHours(remoteTime.toLong()).toInt()
        val differentHour = if (param?.differentLocation.orFalse()) {
            remoteTimeOnHour - TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(Date().time).toLong()).toInt()
        } else {
            0
        }
        return differentHour
    }

    fun getOffset(tmz: String): Int {
        val timeZone = TimeZone.getTimeZone(tmz)
        return timeZone.rawOffset
    }

    fun updateSchedule(date: Date, timezone: String) {
        scheduleDate.value = date
        PreOrder.updateSchedule(date)
        PreOrder.updateTimezone(timezone)
        updatePreOrder()
        checkPaymentsByFleet(PreOrder.get().serviceTypeBundle)
    }

    fun deleteSchedule() {
        scheduleDate.value = null
        PreOrder.deleteSchedule()
        updatePreOrder()
    }

    fun getRentEndTime(): String {
        return try {
            val cal = Calendar.getInstance()
            cal.time = scheduleDate.value
            cal.add(Calendar.HOUR, selectedHour.value.orZero())
            SimpleDateFormat("HH : mm", Locale.getDefault()).format(cal.time)
        } catch (e: Exception) {
            ""
        }
    }

    fun updatePromoCode(
        validation: PromotionCodeWithValidation?
    ) {
        PreOrder.updatePromoCodeWithValidation(validation)
        updatePreOrder()
    }

    fun callValidatePromo() {
        viewModelScope.launch {
            val preOrder = PreOrder.get()
            validatePromoStrikethrough(preOrder)
        }
    }

    suspend fun validatePromoStrikethrough(preOrder: PreOrder) {
        isBottomInformationLoading.value = true
        refresh.post()
        val promoCode = promoCodeLiveData.value.orEmpty()
        val pickupLatLng = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return
        val dropOffLatLng = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentType = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val scheduledDate = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date
        // the millisecond value is read as microseconds, which yields epoch seconds
        val pickupTimeStamp: Long? = scheduledDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
        }
        val orderType = preOrder.takeBookingType()
        val serviceType = preOrder.serviceTypeBundle?.serviceType?.id.orZero()
        val carType = preOrder.serviceTypeBundle?.carType.orEmpty()
        val packageId = preOrder.serviceTypeBundle?.packageOption?.hour
        validatePromoDiscountUseCase.invoke(
            destinationLatitude = dropOffLatLng?.latitude.orZero(),
            destinationLongitude = dropOffLatLng?.longitude.orZero(),
            mobileNumber = paymentType?.identifier.orEmpty(),
            paymentMethod = paymentType?.type.orEmpty(),
            pickupLatitude = pickupLatLng.latitude,
            pickupLongitude = pickupLatLng.longitude,
            pickupTime = pickupTimeStamp,
            promoCode = promoCode,
            bookingType = orderType,
            paymentChannel = emptyList(),
            languageCode = language,
            serviceTypeId = serviceType,
            fleetId = preOrder.serviceTypeBundle?.carId.orEmpty(),
            category = preOrder.category?.value.orEmpty(),
            carType = carType,
            rentHour = packageId
        ).also { networkResponse ->
            when (networkResponse) {
                is NetworkResponse.Success -> {
                    val data: List<PromotionDiscount> =
                        networkResponse.body.data.orEmpty().map { prom ->
                            PromotionDiscount(
                                description = prom.description,
                                estimationMin = prom.estimationMin,
                                estimationMax = prom.estimationMax,
                                fixedFare = prom.fixed,
                                serviceTypeId = prom.serviceTypeId,
                                carType = prom.carType.orEmpty(),
                                rentHour = prom.rentHour
                            )
                        }
                    val validationEligible = networkResponse.body.valid
                    var promoDiscount: PromotionDiscount? = null
                    if (data.isNotEmpty()) {
                        promoDiscount = data.find { promo ->
                            promo.serviceTypeId.toInt() == serviceType &&
                                    promo.carType.equals(carType) &&
                                    promo.rentHour == packageId
                        }
                        if (promoDiscount != null) {
                            setDiscountPrice(
                                data = data,
                                promotionFare = promoDiscount,
                                isEligibleToApply = validationEligible,
                                errorMessage = promoCode
                            )
                        } else {
                            PreOrder.updatePromoCodeWithValidation(null)
                            clearPromoLiveData()
                        }
                    } else {
                        PreOrder.updatePromoCodeWithValidation(null)
                        clearPromoLiveData()
                    }
                    trackPromoAppliedEvent("", if (PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand().orFalse()) OrderEvent.PROMO_GB_NOW_APPLY_CONFIRMATION_CT.eventName else OrderEvent.PROMO_GB_ATF_APPLY_CONFIRMATION_CT.eventName)
                }

                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = networkResponse.body
                    promoCodeWithValidationLiveData.value = PromotionCodeWithValidation(
                        promoCode,
                        PromotionCodeValidation(emptyList(), false),
                        promoUsed = PromoV2(
                            code = promoCode
                        ),
                        isValidatePromoRequest = true,
                        isPromoSubsApplied = true,
                        resultValidatePromo = PromotionCodeValidation(emptyList(), false)
                    )
                    val errorMessage = if (networkResponse.body?.message.isNullOrBlank()) GenericErrorResponse.generalError().message.orEmpty() else networkResponse.body?.message
                    if (networkResponse.body != null) {
                        trackPromoAppliedEvent(errorMessage, if (PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand().orFalse()) OrderEvent.PROMO_GB_NOW_APPLY_CONFIRMATION_CT.eventName else OrderEvent.PROMO_GB_ATF_APPLY_CONFIRMATION_CT.eventName)
                    }
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                    setDiscountPrice(
                        data = null,
                        promotionFare = null,
                        isEligibleToApply = false,
                        errorMessage = null
                    )
                    updatePromoCode(null)
                    clearPromoLiveData()
                }

                is NetworkResponse.NetworkError -> {
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                }

                is NetworkResponse.UnknownError -> {
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            updatePreOrder()
            isBottomInformationLoading.value = false
            refresh.post()
        }
    }

    fun getProductName() =
        PreOrder.get().serviceTypeBundle?.product?.displayName
            ?: ProductEnum.BLUEBIRD.displayName

    fun stopAnimateButtonOrder() {
        animationJob?.cancel()
        animationJob = null
    }

    fun actionToAnimateButtonOrder() {
        stopAnimateButtonOrder()
        animationJob = viewModelScope.launch {
            kotlinx.coroutines.delay(1000)
            animateButtonOrder.postValue(true)
            actionToAnimateButtonOrder()
        }
        animationJob?.start()
    }

    fun getExtendTimeFee(

    ) {
        viewModelScope.launch {
            val preOrder = PreOrder.get()
            MFDFeeFeature.getOvertimeFee(
                param = GetOverTimeFeeParam(
                    pickupLat = preOrder.pickupPlaceModel?.takeCoordinate()?.latitude,
                    pickupLng = preOrder.pickupPlaceModel?.takeCoordinate()?.longitude,
                    productType = preOrder.takeProduct().id,
                    serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id,
                    carType = preOrder.serviceTypeBundle?.carType,
                    packageCode = preOrder.serviceTypeBundle?.packageOption?.code
                ),
                onStart = {
                    overtimeFeeWidgetShimmer.postValue(true)
                },
                onFinish = {
                    overtimeFeeWidgetShimmer.postValue(false)
                },
                onResult = {
                    displayOvertimeFeeWidget.postValue(it)
                },
                onError = {
                    hideOvertimeFeeWidget.postAction()
                }
            )
        }
    }

    fun getPromoCodeWithValidation(): PromotionCodeWithValidation? {
        return PreOrder.get().promotionCodeWithValidation
    }

    fun updateArgs() {
        updatePreOrder()
        args?.let { args ->
            args.carType = PreOrder.get().serviceTypeBundle?.carType.orEmpty()
        }
        args?.let { args ->
            args.serviceTypeIdSelected = PreOrder.get().serviceTypeBundle?.serviceType?.id
        }
    }

    fun isPromoEmpty() = promoCodeLiveData.value.isNullOrBlank() || promoCodeLiveData.value == "Promo"

    fun showingSnackbar(message: String, type: SnackBarEnum, shouldShow: Boolean = true, delay: Int? = null) {
        messageSnackbar = MessageSnackbar(message, delay, type)
        if (shouldShow) snackbarShowingTypeLiveData.postValue(type)
    }

    suspend fun autoApplyPromoIfNeeded() {
        if (!isAutoAppliedDisable) {
            getAutoApply()
        }
    }

    private suspend fun getAutoApply() {
        isBottomInformationLoading.value = true
        refresh.post()
        val selectedPayment = paymentMethod.value ?: return
        val paymentMethod =
            arrayListOf<PaymentMethod>().also { it.add(selectedPayment) }
        getAutoApplyUseCase.invoke(
            paymentMethods = paymentMethod,
            packageOption = preorder.value?.serviceTypeBundle?.packageOption?.hour
        ).also { networkResponse ->
            if (networkResponse !is NetworkResponse.Success) {
                isBottomInformationLoading.value = false
                refresh.post()
            } else {
                val code: String = networkResponse.body.data?.code.orEmpty()
                if (promoCodeLiveData.value.orEmpty().isNotEmpty() &&
                    promoCodeLiveData.value != code
                ) {
                    getPromoCodeWithValidation()?.promoUsed?.isEligibleToApply = false
                }
                if (code.isEmpty()) {
                    isBottomInformationLoading.value = false
                    refresh.post()
                }
                promoCodeLiveData.postValue(code)
                if (promoCodeWithValidationLiveData.value?.isPromoSubsApplied.orFalse()) {
                    val preOrder = PreOrder.get()
                    validatePromoStrikethrough(
                        preOrder
                    )
                }
            }
        }
    }

    fun clearPromoLiveData() {
        promoCodeLiveData.value = ""
        promoCodeWithValidationLiveData.value = null
    }

    fun isPromoApplied(): Boolean {
        return if (PromoUtils.promoCode.isNotEmpty()) {
            true
        } else if ((getPromoCodeWithValidation()?.code.orEmpty().isNotEmpty() && getPromoCodeWithValidation()?.isPromoSubsApplied.orFalse().not()) || DeepLinkUtils.getParam()?.promoCode.orEmpty()
                .isNotEmpty()
        ) {
            true
        } else {
            false
        }
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun updatePreOrder() {
        if (preorder.value != PreOrder.get()) preorder.value = PreOrder.get()
    }

    fun trackPromoAppliedEvent(fallbackMessage: String?, eventCt: String?) {
        val preOrder = PreOrder.get()
        getPromoCodeWithValidation()?.let {
            if (it.promoUsed?.code.orEmpty().isNotEmpty() && eventHelper != null) {
                eventHelper?.promoAppliedEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        category = preOrder.category?.value.orEmpty(),
                        serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString()
                    ))

                eventHelper?.promoAppliedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        category = preOrder.category?.value.orEmpty()
                    ))
            }
        }
    }
}
