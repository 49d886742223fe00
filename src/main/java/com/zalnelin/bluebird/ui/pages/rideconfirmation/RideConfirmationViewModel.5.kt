package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.ui.widgets.ride.fleetUniqueKey
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.findCorrespondingPaymentMethod
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import com.zalnelin.bluebird.utils.sustainabilityfund.isShowSustainabilityFund
import kotlinx.coroutines.launch

class RideConfirmationViewModel : BaseViewModel() {

    var isUpsell = false
    var isUpsellOffered = false
    var lastServiceType: ServiceTypeBundle? = null
    val tripPurpose: ProLiveData<String> = ProLiveData()
    val paymentMethod: ProLiveData<PaymentMethod> = ProLiveData()
    val isPreAuthFailed: ProLiveData<Boolean> = ProLiveData()
    val isPreAuthGBNowFailed: ProLiveData<Boolean> = ProLiveData()
    val fleetListWidgetParam: ProLiveData<RideFleetListWidget.RideFleetListWidgetParam> =
        ProLiveData()
    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod?>()
    val isResolveBenefitLoading: ProLiveData<Boolean> = ProLiveData()
    var paymentMethods: MutableLiveData<List<PaymentMethod>?> = MutableLiveData()

    val isSustainabilityFundShow: ProLiveData<Boolean> = ProLiveData()
    val isSustainabilityFundActive: ProLiveData<Boolean> = ProLiveData()

    private var feeSustainabilityFund: Double = 0.0
    private var updateFleet = false

    fun setUpdateFleet(updateFleet: Boolean) {
        this.updateFleet = updateFleet
    }

    fun buttonOrderCreationFlow(handleModalTimezoneInfo: () -> Unit) {
        validateTimezone(
            onValidated = {
                getActiveOrder()
            },
            unValidated = {
                handleModalTimezoneInfo()
            }
        )
    }

    fun upsellFleet(upsellData: MRDUpsellFleetBottomSheet.MRDUpsellFleetBottomSheetProperties) {
        // Falls back to the currently selected fleet when the offered fleet is not in the list
        val selectedLastFleet =
            fleetListWidgetParam.value?.fleetList?.firstOrNull { it.serviceType?.id == upsellData.serviceTypeId && it.carType == upsellData.carType }
                ?: fleetListWidgetParam.value?.selectedFleets?.firstOrNull()
        // With no matching fleet and no current selection, nothing changes and the upsell flags
        // keep their values.
        val serviceTypeBundle = selectedLastFleet ?: return
        PreOrder.updateService(serviceTypeBundle)

        fleetListWidgetParam.value = fleetListWidgetParam.value?.copy(
            selectedFleets = listOf(serviceTypeBundle),
            selectedFleetKeys = setOf(serviceTypeBundle.fleetUniqueKey())
        )
        // Marks the upsell as taken so that it is not offered again.
        isUpsell = true
        isUpsellOffered = false
    }


    fun hasPaymentFailedPreAuth(): Boolean {
        // Both failure flags only count when the stored failed id is non-blank and equals the
        // current payment's identifier, so switching payment clears the block.
        return (isPreAuthFailed.value.orFalse() || isPreAuthGBNowFailed.value.orFalse()) && !RideConfirmationFragment.idPaymentFailedPreAuth.isNullOrBlank() && RideConfirmationFragment.idPaymentFailedPreAuth == paymentMethod.value?.identifier
    }

    fun updateTripPurpose(tripPurpose: String) {
        this.tripPurpose.value = tripPurpose
        PreOrder.updateTripPurpose(tripPurpose)
        refreshPage()
    }

    private fun isPaymentMethodValid(paymentMethod: PaymentMethod): Boolean {
        return PreOrder.get().serviceTypeBundle?.let {
            val serviceType = it.carType
            val availablePaymentMethods = paymentMethods.value ?: emptyList()

            val correspondingPaymentMethod =
                paymentMethod.findCorrespondingPaymentMethod(availablePaymentMethods)

            // The trailing == true maps a missing service bundle in PreOrder to false, as well as
            // a method that is absent from the list or unavailable.
            correspondingPaymentMethod != null && paymentMethod.available.orFalse()
        } == true
    }

    fun validateBeforeUpdatePaymentMethod(
        paymentMethod: PaymentMethod,
        isForced: Boolean = false,
        isFromUser: Boolean = false,
        isRetry: Boolean = false,
        isSilent: Boolean = false
    ) {
        viewModelScope.launch {
            validateBeforeUpdatePaymentMethodBody(
                paymentMethod,
                this@RideConfirmationViewModel,
                isRetry,
                isFromUser,
                isSilent
            )
        }
    }


    fun getSustainabilityFund() {
        viewModelScope.launch {

            MFDFeeFeature.getFeeByType(
                type = MFDFeeType.SUSTAINABILITY_FUND,
                productId = PreOrder.get()?.serviceTypeBundle?.serviceType?.id,
                paymentMode = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.type,
                onSuccess = { result ->
                    setFeeSustainabilityFund(result?.fee.orZero())
                    renderSustainabilityFund()
                },
                onError = {
                    isSustainabilityFundShow.postValue(false)
                }
            )
        }
    }

    fun renderSustainabilityFund() {
        isSustainabilityFundShow.postValue(feeSustainabilityFund > 0 && isShowSustainabilityFund())
        isSustainabilityFundActive.postValue(SustainabilityFundState.state)
        // The coach mark depends only on the fee, not on isShowSustainabilityFund.
        if (feeSustainabilityFund > 0)
            getCoachMarkSustainabilityFund()
    }

    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod.value = paymentMethod
        PreOrder.updatePaymentMethod(paymentMethod)
        PaymentUtil.setSelected(paymentMethod)

        // The payment is still applied and the page refreshed; the snackbar only warns that a
        // destination is missing.
        if (PreOrder.get().isDropOffRequired) {
            showSnackBar(
                SnackBarData(
                    SnackBarEnum.ERROR,
                    R.string.ride_confirmation_destination_required_message
                )
            )
        }

        refreshPage()
    }

    fun updateSelectedFleet(service: ServiceTypeBundle) {
        // A flight number only applies to airport transfers, so any other fleet clears it.
        if (!service.isGoldenBirdAirportTransfer())
            setFlightNumber("")

        // Captured before the new selection is posted, so it holds the previous fleet for the
        // comparison below.
        lastServiceType = fleetListWidgetParam.value?.selectedFleets?.firstOrNull()
        fleetListWidgetParam.postValue(
            fleetListWidgetParam.value?.copy(selectedFleets = listOf(service))
        )
        updateService(service)

        // A null previous fleet makes isSameFleet null, orFalse turns that into false, and so the
        // change still counts as a fleet update.
        updateFleet = !lastServiceType?.isSameFleet(service).orFalse()
        checkPaymentsByFleet(service, true)

        refresh.post()
    }

    fun isTripPurposeRequired(): Boolean {
        // The remaining-trip count only matters for trip vouchers; corporate payments always
        // require a purpose.
        val hasRemainingTrip = paymentMethod.value?.takeRemainingTrip().orZero() > 0
        return paymentMethod.value?.let { isCorporatePayment(it) }.orFalse()
                || (paymentMethod.value?.let { isTripVoucher(it) }.orFalse()
                && hasRemainingTrip)
    }

    fun isFlightNumberRequired(): Boolean {
        // An unknown service bundle counts as an airport transfer through orTrue, but the service
        // area must still be an airport.
        return PreOrder.get().serviceTypeBundle?.isGoldenBirdAirportTransfer().orTrue()
                && PreOrder.get().serviceArea?.isAirport.orFalse()
    }

    fun isFormComplete(): Boolean {
        return if (PreOrder.get() != null) {
            if (paymentMethod.value == null)
                false
            else if (isPaymentBlockingOrder()) {
                false
            } else if (isTripPurposeEmptyWhenRequired()) {
                false
            } else if (isResolveBenefitLoading.value.orFalse()) {
                false
            } else if ((fleetListWidgetParam.value?.fleetList ?: emptyList()).isEmpty()) {
                false
            } else if (fleetListWidgetParam.value?.selectedFleets.isNullOrEmpty()) {
                false
            } else {
                // Requires a fleet-list param that is not loading; a null param counts as loading.
                // The chosen payment must also differ from the max-order payment method, unless it
                // is cash. Two null identifiers both become "" and so match, which blocks a
                // non-cash payment.
                fleetListWidgetParam.value?.isLoading().orTrue().not()
                        && ((paymentMethod.value?.takeIdentifier() ?: "") != (maxOrderPaymentMethod.value?.identifier
                        ?: "") || (paymentMethod.value?.type ?: "") == PaymentMethodEnum.CASH.type)
            }
        } else
            false
    }

}
