package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.FleetListWidget
import com.zalnelin.bluebird.utils.LastUsedFleetUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file is an excerpt: one part of the DeliveryConfirmationViewModel class. This part
// handles the fleet list shown on the delivery screen, loading fleets and fees, and the
// related live data updates. The members below are declared in other parts of the class:
// fun getFleetServiceNotFound(): ActionLiveData
// fun getSendOrderConfirmationEvent(): ActionLiveData
// fun getHandlingFeeLiveData(): ProLiveData
// fun getHandlingFeeShimmerLiveData(): ProLiveData
// fun getHandlingPlatformFeeLiveData(): ProLiveData
// fun getHandlingPlatformFeeShimmerLiveData(): ProLiveData
// fun checkPaymentsByFleet(bundle: ServiceTypeBundle?, ...): Job
class DeliveryConfirmationViewModel(
    context: Application,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase
) : BaseViewModel(context) {
    private val preOrder = ProLiveData(PreOrder.get())
    val paymentMethod = ProLiveData<PaymentMethod>()
    val showErrorServerBusyLiveData = PostLiveData<String?>()
    val fleetListWidgetParam = ProLiveData<FleetListWidget.FleetListWidgetParam?>()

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
        // Discounts were cleared in place on the current fleets, so a copy is posted to make
        // observers see a change. Fleets without a service type id keep their discount fields.
        fleetListWidgetParam.postValue(
            fleetListWidgetParam.value?.copy(
                fleetList = fleetListWidgetParam.value?.fleetList ?: listOf()
            )
        )
    }

    fun toContentFleets() = buildList {
        // Built from fleetListOriginal rather than the shown list, leaving out Golden Bird fleets.
        // Gives an empty list when no widget param is set.
        fleetListWidgetParam.value?.fleetListOriginal?.filter { !it.isGoldenBird }?.forEach {
            add(it.toContentFleet(it))
        }
    }

    fun getNoteToDriver() = PreOrder.get().noteToDriver ?: ""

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

    fun getFleetServiceList(isShouldGetPromoAvailability: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Before fetching, the list and selection are emptied and loading is shown. If no
            // widget param exists yet, copy yields null and null is posted.
            fleetListWidgetParam.postValue(
                fleetListWidgetParam.value?.copy(
                    isLoading = true,
                    fleetList = listOf(),
                    selectedFleet = null
                )
            )

            refresh.postAction()

            val originPlaceId = PreOrder.get().pickupPlaceModel
            // A missing pickup falls back to coordinate 0,0, while a missing drop-off stays null.
            val originPlace = originPlaceId?.takeCoordinate()?.toLatLng() ?: LatLng(0.0, 0.0)
            val destinationPlaceId = PreOrder.get().dropOffPlaceModel
            val destinationPlace = destinationPlaceId?.takeCoordinate()?.toLatLng()
            val categoryEnum = CategoryEnum.DELIVERY

            val nowCal = PreOrder.get().scheduledTime?.date
            val timezone = PreOrder.get().timezone

            val originId = originPlaceId?.externalId
            val destinationId = destinationPlaceId?.externalId

            val serviceTypeJoined = getJoinedServiceTypeUseCase(
                originPlace = originPlace,
                destinationPlace = destinationPlace,
                originId = originId,
                destinationId = destinationId,
                order_category = categoryEnum,
                date = nowCal,
                timeZone = timezone,
                isShouldGetPromoAvailability = null
            )

            // Read after the fetch so the selection current at this point is the one preserved.
            val selectedFleetAfterRefresh = PreOrder.get().serviceTypeBundle

            // Keep the selected fleet, else the last used delivery fleet, else the first one
            val fleet = serviceTypeJoined
                .serviceTypes
                .find {
                    // A fleet matches only when both the service type id and the car type are
                    // equal.
                    it.serviceType?.id == selectedFleetAfterRefresh?.serviceType?.id
                            && it.carType == selectedFleetAfterRefresh?.carType
                }
                ?: serviceTypeJoined.serviceTypes.find {
                    // The last used delivery fleet is looked up once per candidate inside the
                    // lambda.
                    val simpleLastUsedFleetModel =
                        LastUsedFleetUtil.getFleet(CategoryEnum.DELIVERY)
                    it.serviceType?.id == simpleLastUsedFleetModel?.serviceTypeId &&
                            it.carType == simpleLastUsedFleetModel?.carType
                }
                ?: serviceTypeJoined.serviceTypes.firstOrNull().also {
                    PreOrder.updateService(it)
                }

            val param = fleetListWidgetParam.value?.copy(
                isLoading = false,
                fleetList = serviceTypeJoined
                    .serviceTypes,
                selectedFleet = fleet.also { PreOrder.updateService(it) },
                hashingRequest = serviceTypeJoined.hashing,
                fleetListOriginal = serviceTypeJoined.serviceTypesOriginal
            )
            fleetListWidgetParam.postValue(param)

            // Fees are requested only when some fleet was chosen.
            fleet?.apply {
                getFee(this)
            }

            // The server-busy code takes priority over the empty-list notice, and a missing
            // message is posted as an empty string.
            if (serviceTypeJoined.errorCode == "API-0156") {
                showErrorServerBusyLiveData
                    .apply {
                        postValue(serviceTypeJoined.message ?: "")
                    }
            } else if (serviceTypeJoined.serviceTypes.isEmpty()) {
                fleetServiceNotFound.postAction()
            }
            // Runs on every outcome, including server busy and no fleets, with a null fleet passed
            // on.
            sendOrderConfirmationEvent.postAction()
            checkPaymentsByFleet(fleet)
        }
    }

    fun getFee(bundle: ServiceTypeBundle) {
        // No dispatcher is given, so this runs on viewModelScope's default dispatcher, where the
        // shimmer value is set directly.
        viewModelScope.launch {
            handlingFeeShimmerLiveData.value = true
            MFDFeeFeature.getFeeByType(
                feeTypes = listOf(MFDFeeType.PLATFORM_FEE, MFDFeeType.HANDLING_FEE),
                serviceTypeId = bundle.serviceType?.id,
                paymentTypeId = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.type,
                onSaveFeeByType = { list ->
                    list.find { it.type == MFDFeeType.HANDLING_FEE }?.also {
                        handlingFeeLiveData.postValue(it)
                    }
                    list.find { it.type == MFDFeeType.PLATFORM_FEE }?.also {
                        handlingPlatformFeeLiveData.postValue(it)
                    }
                },
                onSaveError = {
                    genericErrorLiveData.postValue(
                        GenericErrorResponse(
                            message = it
                        )
                    )
                }
            )
            // Turned off once getFeeByType returns, whether fees or an error were reported.
            handlingFeeShimmerLiveData.value = false
            handlingPlatformFeeShimmerLiveData.postValue(false)
        }
    }
}
