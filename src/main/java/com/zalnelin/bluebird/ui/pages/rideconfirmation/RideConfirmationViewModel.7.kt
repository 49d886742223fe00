package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.order.GetOngoingOrdersUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Date
import kotlinx.coroutines.launch

class RideConfirmationViewModel : BaseViewModel() {

    val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase
    val getOngoingOrdersUseCase: GetOngoingOrdersUseCase
    val showTripPurposeModal: ActionLiveData
    val showFlightNumberModal: ActionLiveData
    val openFlightNumberBottomSheet: ActionLiveData
    val hasActiveOrderLiveData: PostLiveData<Int>
    val showUnavailableService: PostLiveData<String>
    val tripPurpose: ProLiveData<String>
    val fleetListWidgetParam: ProLiveData<RideFleetListWidget.RideFleetListWidgetParam>
    val isBottomInformationLoading: ProLiveData<Boolean>

    lateinit var appliedBenefitLiveData: MutableLiveData<RideAppliedBenefit?>

    private fun checkPaymentsByFleet(fleetService: ServiceTypeBundle, isChangeFleetList: Boolean = false) =
        viewModelScope.launch {
            checkPaymentsByFleetUseCase.invoke(
                fleetService,
                isLoading = isBottomInformationLoading::setValue,
                onSuccess = {
                    paymentMethods.value = it
                },
                onEmpty = {
                    selectedPaymentMethodNone.value = true
                },
                onError = this@RideConfirmationViewModel::showSnackBar,
                isChangeFleetList = isChangeFleetList,
            )
        }

    private fun isTripPurposeEmptyWhenRequired(): Boolean {
        // A blank trip purpose counts as missing.
        return isTripPurposeRequired() && tripPurpose.value.isNullOrBlank()
    }

    /**
     * Applies only to corporate payments. It returns the rejection code and posts a message key,
     * or returns null when the order is allowed.
     */
    fun validateAvailableService(): String? {
        // validate if selected payment is corporate
        val order = PreOrder.get()
        val paymentMethod = order.paymentMethodWithWalletModel?.paymentMethod
        if (paymentMethod?.isCorporatePayment().orFalse()) {
            // With no scheduled time the order is treated as placed now, so only a today blacklist
            // can block it.
            val orderingDate = PreOrder.get().scheduledTime?.date ?: Date()

            val blacklistedDates = paymentMethod?.blacklistedDates ?: emptyList()
            val isTodayInBlacklist: Boolean =
                blacklistedDates.any { it.takeDate().isToday() }
            val isTomorrowInBlacklist: Boolean =
                blacklistedDates.any { it.takeDate().isTomorrow() }

            when {
                isTodayInBlacklist && isTomorrowInBlacklist -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                }
                isTodayInBlacklist && orderingDate.isToday() -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TODAY"
                }
                isTomorrowInBlacklist && orderingDate.isTomorrow() -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TOMORROW"
                }
            }

            // A null car-type blacklist skips this check, so the service is allowed.
            paymentMethod?.blacklistedCarTypes?.let { blacklistedCarTypes ->
                val blacklistedProducts = ArrayList<ProductEnum>()
                val product = CarTypeEnum.getProductByCarType(
                    order.serviceTypeBundle?.carType ?: ""
                )
                // A blacklisted car type counts when it maps to the same product as the selected
                // service, even if the car types differ.
                blacklistedCarTypes.forEach {
                    if (product == ProductEnum.getProductByCarType(it.carType ?: "")
                    ) {
                        blacklistedProducts.add(
                            ProductEnum.fromCarType(it.carType ?: "")
                        )
                    }
                }
                // Car types that map to UNKNOWN are dropped so unrecognised entries never block
                // the order.
                blacklistedProducts.removeAll { productEnum -> productEnum == ProductEnum.UNKNOWN }

                if (blacklistedProducts.isNotEmpty()) {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_SERVICE"
                    return "ARG_ORDER_UNAPLICABLE_SERVICE"
                }
            }
        }
        return null
    }

    fun validateBeforeCreateOrder(onValidated: () -> Unit) {
        // Checks run in this order and only the first failing one is reported; onValidated runs
        // only when all pass.
        when {
            PreOrder.get().isDropOffRequired -> {
                val messageId = R.string.ride_confirmation_destination_required_message
                val data =
                    SnackBarData(SnackBarEnum.ERROR, messageId)
                showSnackBar(data)
            }
            // modal trip purpose
            isTripPurposeEmptyWhenRequired() -> {
                showTripPurposeModal.post()
            }
            // modal flight number
            isFlightNumberEmptyWhenRequired() -> {
                showFlightNumberModal.post()
            }
            else -> {
                onValidated.invoke()
            }
        }
    }

    fun isGoldenBirdAirportTransfer(): Boolean {
        return PreOrder.get().serviceTypeBundle?.isGoldenBirdAirportTransfer == true
    }

    fun isFlightNumberEmptyWhenRequired(): Boolean {
        return isFlightNumberRequired() && getFlightNumber().isBlank()
    }

    fun getProductName(): String {
        return PreOrder.get().serviceTypeBundle?.product?.displayName
            ?: ProductEnum.BLUEBIRD.displayName
    }

    fun updateSchedule(date: Date, timezone: String = "") {
        // The schedule is stored before the fleet list is requested again.
        PreOrder.updateSchedule(date)
        getFleetServiceList()
        PreOrder.updateTimezone(timezone)
    }

    fun deleteSchedule(): PreOrder {
        val order = PreOrder.deleteSchedule()
        // Set before the refetch and never reset here.
        isDeleteSchedule = true
        getFleetServiceList()
        return order
    }

    var isDeleteSchedule = false

    fun setFlightNumber(flightNumber: String) {
        PreOrder.updateFlightNumber(flightNumber)
    }

    /**
     * A missing flight number reads as an empty string, never null.
     */
    fun getFlightNumber(): String =
        PreOrder.get().flightNumber ?: ""

    fun setFleetListMode(showFleetList: Boolean) {
        val current = fleetListWidgetParam.value ?: return
        // Read before the value is replaced, so the snapshot below fires only on a switch from
        // full to simple mode.
        val wasSimpleMode = current.isSimpleMode
        // Tab of the first selected fleet, falling back to the current tab
        val activeTabForExpansion =
            current.selectedFleets.firstOrNull()?.let { PriceTypeTab.forItem(it) }
                ?: current.activeTab
        fleetListWidgetParam.value = current.copy(
            isSimpleMode = showFleetList,
            shouldFocusSelected = showFleetList,
            activeTab = if (showFleetList) activeTabForExpansion else current.activeTab,
            applyFocusScroll = !showFleetList,
        )
        // Snapshot only on a fresh switch into simple mode
        if (showFleetList && !wasSimpleMode) snapshotCollapsedOrder()
    }

    fun setActiveFleetTab(tab: PriceTypeTab) {
        fleetListWidgetParam.value = fleetListWidgetParam.value?.copy(
            activeTab = tab,
        )
    }

    fun applySelection(
        preservedSelection: Set<ServiceTypeBundle>,
        selectedFleets: List<ServiceTypeBundle>,
    ) {
        fleetListWidgetParam.value = fleetListWidgetParam.value?.copy(
            selectedFleets = selectedFleets,
            preservedSelection = preservedSelection,
        )
        // PreOrder takes the new fleets before the follow-up calls below run.
        PreOrder.updateFleetOptions(selectedFleets)
        getSustainabilityFund()
        val firstSelected = selectedFleets.firstOrNull()
        // Only the first selected fleet decides flight-number handling. Any other product clears a
        // stored flight number, and the sheet opens only when the number is required and still
        // empty.
        if (firstSelected?.isGoldenBirdAirportTransfer == true) {
            if (isFlightNumberRequired() && getFlightNumber().isEmpty()) {
                openFlightNumberBottomSheet.postAction()
            }
        } else {
            setFlightNumber("")
        }
        recomputePaymentWarning()
        refresh.post()
    }

    /**
     * Mirrors the benefit applied to the current selection into
     * [appliedBenefitLiveData].
     */
    fun syncAppliedBenefitFromSelection() {
        appliedBenefitLiveData.value =
            currentDisplayBenefit()?.let { buildRideAppliedBenefit(it) }
    }

    fun getActiveOrder() {
        viewModelScope.launch {
            showLoadingWidget(true)
            when (val response =
                getOngoingOrdersUseCase.invoke(10, "", false, "")) {
                is NetworkResponse.Success -> {
                    val ordersResponse = response.body.data
                    // A missing count reads as zero, so creation goes ahead.
                    if (ordersResponse.metadata?.totalData.orZero() != 0) {
                        hasActiveOrderLiveData.value = ordersResponse.metadata?.totalData.orZero()
                    } else {
                        nextCreateOrderLiveData.value = true
                    }
                    hideLoadingWidget(true)
                }
                is NetworkResponse.ServerError -> {
                    hideLoadingWidget(true)
                    nextCreateOrderLiveData.value = true
                }
                is NetworkResponse.NetworkError -> {
                    showConnectionNotAvailableModal.postAction()
                }
                is NetworkResponse.UnknownError -> {
                    hideLoadingWidget(true)
                    nextCreateOrderLiveData.value = true
                }
            }
        }
    }

    fun getNoteToDriver(): String = PreOrder.get().noteToDriver ?: ""

}
