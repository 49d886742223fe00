package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.order.domain.model.MRDFleetMarketing
import com.belnolin.my.sdk.ride.order.domain.model.MRDSelectedFleet
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class RideConfirmationViewModel(
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase
) : BaseViewModel() {

    private val tripPurposeRequired = ProLiveData<Boolean>().default(false)
    var isUpsell = false
    var isUpsellOffered = false
    var feeSustainabilityFund = 0.0
    val paymentMethod = ProLiveData<PaymentMethod>()
    private val showPaymentWarning = ProLiveData<Boolean>()
    val isSustainabilityFundShow = ProLiveData<Boolean>()
    val isSustainabilityFundActive = ProLiveData<Boolean>()
    val showSustainabilityFundCoachMarkLiveData = ActionLiveData()
    val restrictedByOutstandingLiveData = PostLiveData()
    val scheduleOfferData = PostLiveData()
    val openPriceChangesLiveData = PostLiveData()

    /**
     * false is passed to the use case with the coach-mark key.
     */
    suspend fun isCoachMarkSustainabilityFundVisited() =
        toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.RIDE_SUSTAINABILITY_COACHMARK.key,
            false
        )

    fun initPage() {
        viewModelScope.launch {
            // With no pickup or no coordinate, nothing is updated and no markers are posted.
            val pickupModel = PreOrder.get().pickupPlaceModel ?: return@launch
            val coordinate = pickupModel.takeCoordinate() ?: return@launch

            // The service area is stored before refresh is posted, so observers read the new area.
            PreOrder.updateServiceArea(getArea(coordinate))
            refresh.post()

            // Fleets are fetched only inside the callback, after the validated zone is stored, so
            // the fleet request sees the updated timezone.
            validateTimezone {
                PreOrder.updateTimezone(it.zone)
                getFleetServiceList()
            }

            // PreOrder is read again here because the steps above replace its service area.
            val result = PreOrder.get()
            pickupMarker.postValue(result.pickupPlaceModel)
            dropOffMarker.postValue(result.dropOffPlaceModel)
        }
    }


    override fun onCleared() {
        super.onCleared()
        clearJob()
    }

    /**
     * A drop-off switches the icon from the GPS set to the route set. The active variant marks a
     * camera on the current location.
     */
    fun getRightButtonIcon(cameraPosition: LatLng, currentPosition: LatLng?): Int {
        return if (PreOrder.get().dropOffPlaceModel == null) {
            if (isCameraOnCurrentLocation(cameraPosition, currentPosition))
                R.drawable.ic_nav_maps_gps_active
            else R.drawable.ic_nav_maps_gps
        } else {
            if (isCameraOnCurrentLocation(cameraPosition, currentPosition))
                R.drawable.ic_nav_maps_route_active
            else R.drawable.ic_nav_maps_route
        }
    }

    fun refreshPage() {
        hideLoadingWidget()
        refresh.post()
        // Recomputed on every refresh because the selected payment or fleet may have changed.
        tripPurposeRequired.value = isTripPurposeRequired()
        recomputePaymentWarning()
    }

    fun recomputePaymentWarning() {
        // The warning shows if any single check fails. A null payment method counts as
        // unavailable, so it also shows the warning.
        showPaymentWarning.value = isEWalletLessThanMinimumFare() ||
                hasPaymentFailedPreAuth() ||
                isECVInsufficientBalance() ||
                !paymentMethod.value?.available.orFalse() ||
                isNoRemainingTrip()
    }

    /**
     * The launched Job is returned so the caller can observe or cancel the validation.
     */
    fun onConfirmationButtonClick(
        openUpsellFleetBottomSheet: (MRDUpsellFleetBottomSheet) -> Unit,
        handleModalTimezoneInfo: () -> Unit
    ): Job = viewModelScope.launch {
        // A corporate payment with insufficient balance stops here, and no validation request is
        // made.
        if (isCorporateInsufficient()) showCorporateInsufficientLiveData.postAction()
        else {
            val preOrder = PreOrder.get()
            // An unscheduled order is validated with the current time, formatted with the UTC
            // pattern.
            val scheduledTime =
                preOrder.scheduledTime?.date ?: Date()
            val dateScheduledString =
                DateUtils.dateToString(scheduledTime, DateUtils.DATE_FORMAT_UTC)

            MRDConfirmationFeature.validateBeforeOrder(
                MRDValidateBeforeOrderRequest(
                    bookingType = preOrder.takeBookingType(),
                    dateScheduled = dateScheduledString,
                    benefitCode = currentAppliedBenefit()?.code.orEmpty(),
                    paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod?.type.orEmpty(),
                    paymentMethodIdentifier = preOrder.paymentMethodWithWalletModel?.paymentMethod?.identifier.orEmpty(),
                    isPlanned = preOrder.paymentMethodWithWalletModel?.paymentMethod?.isOutstandingPayment.orFalse(),
                    isCorporate = preOrder.paymentMethodWithWalletModel?.paymentMethod?.isCorporatePayment().orFalse(),
                    selectedFleets = preOrder.takeFleetOptions().map {
                        MRDSelectedFleet(
                            carId = it.carId.orEmpty(),
                            carType = it.carType.orEmpty(),
                            serviceType = it.serviceType?.id?.orZero().orZero(),
                            fleetMarketing = MRDFleetMarketing(
                                // A benefit with a subscription order id counts as a subscription
                                type = if (!it.promoOrSubsApplied?.code.isNullOrBlank()) {
                                    if (it.promoOrSubsApplied?.subsOrderId.orZero() > 0L) "subscription" else "promotion"
                                } else "",
                                code = it.promoOrSubsApplied?.code.orEmpty(),
                                nameEn = it.promoOrSubsApplied?.titleEn.orEmpty(),
                                nameId = it.promoOrSubsApplied?.titleId.orEmpty(),
                            )
                        )
                    },
                    quotaAvailable = isUpsellOffered,
                    isUpsell = isUpsell,
                    flightNumber = flightNumber,
                    isAirport = PreOrder.get().serviceArea?.isAirport.orFalse()
                ),
                {
                    showLoadingWidget()
                },
                {
                    hideLoadingWidget()
                },
                {
                    showConnectionNotAvailableModal.postAction()
                },
                {
                    openFlightNumberBottomSheet.postAction()
                },
                {
                    restrictedByOutstandingLiveData.postValue(it)
                },
                {
                    // Cleared before the sheet opens, so a later confirmation is sent as a
                    // non-upsell unless isUpsell is set to true again.
                    isUpsell = false
                    openUpsellFleetBottomSheet(it)
                },
                {
                    scheduleOfferData.postValue(it)
                },
                {
                    openPriceChangesLiveData.postValue(it)
                },
                {
                    // The image is posted before the balance checks, so it is set whichever branch
                    // follows.
                    createOrderImageLiveData.postValue(it.createOrderImage)
                    // Insufficient balance is checked before the missing-destination case. An
                    // order is created only when neither applies.
                    if (isEWalletInsufficient()) {
                        showInsufficientBalanceLiveData.postAction()
                    } else if (isEWalletWithoutDestination()) {
                        showEwalletNoDestinationLiveData.postAction()
                    } else buttonOrderCreationFlow {
                        handleModalTimezoneInfo()
                    }
                },
                {
                    setMessageSnackbar(MessageSnackbar(it, null, SnackBarEnum.ERROR))
                    snackbarShowingTypeLiveData.postValue(SnackBarEnum.ERROR)
                }
            )
        }
    }

}
