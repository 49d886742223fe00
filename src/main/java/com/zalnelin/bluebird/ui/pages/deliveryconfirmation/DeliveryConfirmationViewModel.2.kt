package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWalletLessThanMinimumFare
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow

import java.util.Date

import kotlinx.coroutines.launch

// Members used here but declared elsewhere in the class:
//   getPaymentMethods()
//   getSelectedPaymentMethodNone()
//   refreshPage()
//   isTripPurposeRequired()
//   isFlightNumberRequired()
//   getFlightNumber()
class DeliveryConfirmationViewModel(
    private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase
) : BaseViewModel() {
    val tripPurpose = ProLiveData<String?>()
    val showTripPurposeModal = ActionLiveData()
    val showFlightNumberModal = ActionLiveData()
    val paymentMethod: ProLiveData<PaymentMethod?> = ProLiveData()
    val showUnavailableService = ProLiveData<String?>()
    /**
     * Starts with an empty fleet list, so isFormComplete stays false until a list is set.
     */
    val fleetListWidgetParam = ProLiveData<FleetListWidget.FleetListWidgetParam?>().apply {
        value = FleetListWidget.FleetListWidgetParam(emptyList<ServiceTypeBundle>().toMutableList())
    }
    val isBottomInformationLoading = ProLiveData<Boolean?>(false)
    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod?>()
    fun isFormComplete(): Boolean {
        val preOrder = PreOrder.get()
        // A missing availability flag counts as available here, so only an explicit false blocks
        // the form.
        if (paymentMethod.value == null || paymentMethod.value?.available.orTrue().not()) return false
        if (isEWalletLessThanMinimumFare()) return false
        if (isECVInsufficientBalance()) return false
        if (isNoRemainingTrip()) return false
        if (fleetListWidgetParam.value?.fleetList.orEmpty().isEmpty()) return false
        if (fleetListWidgetParam.value?.selectedFleet == null) return false
        // An unknown loading state counts as still loading and keeps the form incomplete.
        if (fleetListWidgetParam.value?.isLoading().orTrue()) return false
        // The chosen method is rejected when its identifier equals the one in
        // maxOrderPaymentMethod, unless the chosen method is cash.
        if (paymentMethod.value?.takeIdentifier().orEmpty() == maxOrderPaymentMethod.value?.identifier.orEmpty() && paymentMethod.value?.type.orEmpty() != PaymentMethodEnum.CASH.type) return false
        return isTripPurposeEmptyWhenRequired().not()
    }

    @StringRes
    fun toastBoxMessage(): Int {
        // Branch order sets the priority. The combined balance-and-trip message comes first, then
        // top-up, then trips, then availability, then trip purpose.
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
            // Here a missing availability flag counts as unavailable and selects this message.
            paymentMethod.value?.available.orFalse().not() -> {
                R.string.pre_auth_cc_failed_change_payment_title
            }
            isTripPurposeEmptyWhenRequired() -> {
                R.string.easy_ride_trip_purpose_required
            }
            else -> R.string.general_empty_string
        }
    }

    private fun isEWalletLessThanMinimumFare(): Boolean {
        val maxPrice = getMaxPrice().orZero()
        val isMinimumFare = paymentMethod.value.isEWalletLessThanMinimumFare(maxPrice)
        return isMinimumFare
    }

    private fun isECVInsufficientBalance(): Boolean {
        val maxPrice = getMaxPrice().orZero()
        return paymentMethod.value?.let {
            (it.isECV().orFalse() || it.isCCCorporate().orFalse()) && it.remainingBudget.orZero() < maxPrice
        }.orFalse()
    }

    fun isNoRemainingTrip(): Boolean {
        return paymentMethod.value?.let {
            // A missing remainingTrip is read as 0, so a corporate payment with no trip count is
            // treated as having no trips left.
            it.isCorporatePayment() && it.remainingTrip?.toInt().orZero() < 1
        }.orFalse()
    }

    /**
     * With a promo, the discounted fare comes from the fleet entry whose service type id and car
     * type match the pre-order. The bundle's own fare is used when no entry matches or the
     * discount field is null. A fixed-fare bundle uses the fixed value, otherwise estimationMax.
     * Returns null when no fare is known, and callers then treat it as 0.
     */
    fun getMaxPrice(): Double? {
        val preOrder = PreOrder.get()
        val serviceTypeBundle = preOrder.serviceTypeBundle
        val fleets = fleetListWidgetParam.value?.fleetList
        return if (preOrder.isPromoApplied) {
            val fareDiscount = fleets?.firstOrNull {
                it.serviceType?.id == serviceTypeBundle?.serviceType?.id
                        && it.carType == serviceTypeBundle?.carType
            }?.fare
            if (serviceTypeBundle?.isFixedFare().orFalse()) {
                fareDiscount?.fixedDiscount ?: serviceTypeBundle?.fare?.fixed
            } else {
                fareDiscount?.estimationMaxDiscount ?: serviceTypeBundle?.fare?.estimationMax
            }
        } else {
            if (serviceTypeBundle?.isFixedFare().orFalse()) serviceTypeBundle?.fare?.fixed
            else serviceTypeBundle?.fare?.estimationMax
        }
    }

    fun updatePricePreOrder() {
        val preOrder = PreOrder.get()
        val serviceTypeBundle = preOrder.serviceTypeBundle
        val fleets = fleetListWidgetParam.value?.fleetList
        val updatedService = fleets?.firstOrNull {
            it.serviceType?.id == serviceTypeBundle?.serviceType?.id
                    && it.carType == serviceTypeBundle?.carType
        }
        // The pre-order is updated and the page refreshed only when the fleet list holds a
        // matching service.
        updatedService?.let {
            PreOrder.updateService(it)
            refreshPage()
        }
    }

    /**
     * isChangeFleetList is passed on as isAutoSelect.
     */
    fun checkPaymentsByFleet(fleetService: ServiceTypeBundle, isChangeFleetList: Boolean = false) = viewModelScope.launch {
        // The use case's second parameter keeps its default value
        checkPaymentsByFleetUseCase.invoke(
            fleetService,
            onLoading = BottomInformationLoadingListener(isBottomInformationLoading),
            onSuccessGettingPaymentMethods = {
                getPaymentMethods().value = it
            },
            onSuccessWithoutPaymentMethods = {
                getSelectedPaymentMethodNone().value = true
            },
            onFailure = PaymentMethodsFailureListener(this@DeliveryConfirmationViewModel),
            isAutoSelect = isChangeFleetList
        )
    }

    fun isTripPurposeEmptyWhenRequired() = isTripPurposeRequired() && tripPurpose.value.orEmpty().isBlank()

    fun validateAvailableService() : String? {
        val preOrder = PreOrder.get()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        if (paymentMethod != null && paymentMethod.isCorporatePayment()) {
            // Without a scheduled time the order is treated as being for now.
            val scheduledDate: Date = PreOrder.get().scheduledTime?.date ?: Date()
            // Blacklisted dates are compared with the current today and tomorrow, not with the
            // scheduled date. A scheduled date is only used to choose among the branches below.
            val isTodayBlocked = paymentMethod.blacklistedDates.orEmpty().any { it.takeDate().isToday() }
            val isTomorrowBlocked = paymentMethod.blacklistedDates.orEmpty().any { it.takeDate().isTomorrow() }
            when {
                // When both days are blocked, the order is unavailable whatever the scheduled
                // date.
                isTodayBlocked && isTomorrowBlocked -> {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                    return ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                }
                isTodayBlocked && scheduledDate.isToday() -> {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                    return ARG_ORDER_UNAPLICABLE_TODAY
                }
                isTomorrowBlocked && scheduledDate.isTomorrow() -> {
                    showUnavailableService.value = ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW
                    return ARG_ORDER_UNAPLICABLE_TOMORROW
                }
            }
            // Date checks run first, so a blocked date is reported before a blocked product.
            val blacklistedProducts = paymentMethod.blacklistedCarTypes
            blacklistedProducts?.let {
                val serviceProduct = CarTypeEnum.getProductByCarType(preOrder.serviceTypeBundle?.carType.orEmpty())
                // Keeps blacklisted car types whose product matches the ordered service's product.
                // Entries that map to UNKNOWN are dropped, so they never block the service.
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
     * Checks run in order: destination, then trip purpose, then flight number. Only the first
     * failure is shown, and onValidated runs only when all pass.
     */
    fun validateBeforeCreateOrder(onValidated: () -> Unit) {
        val preOrder = PreOrder.get()
        if (preOrder.isDropOffRequired) {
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

    fun isFlightNumberEmptyWhenRequired() = isFlightNumberRequired() && getFlightNumber().orEmpty().isBlank()

    // region product name
    fun getProductName(): String = PreOrder.get().serviceTypeBundle?.product?.displayName ?: ProductEnum.BLUEBIRD.displayName
    // endregion

    companion object {
        const val ARG_ORDER_UNAPLICABLE_TODAY = "ARG_ORDER_UNAPLICABLE_TODAY"
        const val ARG_ORDER_UNAPLICABLE_TOMORROW = "ARG_ORDER_UNAPLICABLE_TOMORROW"
        const val ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
        const val ARG_ORDER_UNAPLICABLE_SERVICE = "ARG_ORDER_UNAPLICABLE_SERVICE"
    }
}
