package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.order.GetMinimumFareUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RideConfirmationViewModel @Inject constructor(
    private val context: Context,
    private val getAreaUseCase: GetAreaUseCase,
    private val getMinimumFareUseCase: GetMinimumFareUseCase,
) : BaseViewModel() {

    private val showInvalidTimeZoneModal = ActionLiveData()

    private var drawRouteLiveData = ProLiveData()

    private val paymentMethod = ProLiveData()

    private val snackbarShowingTypeLiveData = PostLiveData()

    private val fleetListWidgetParam = ProLiveData()

    private var messageSnackbar: MessageSnackbar? = null

    private var animationJob: Job? = null

    private var midPointOfBounds: LatLng? = null


    fun getDirections(serviceTypeBundle: ServiceTypeBundle?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first route is drawn, and a null bundle or empty route list posts null.
            getDrawRouteLiveData().postValue(serviceTypeBundle?.routes?.firstOrNull())
        }
    }

    fun showTooltip(serviceTypeBundle: ServiceTypeBundle) = viewModelScope.launch {
        serviceTypeBundle.showTooltipSuspend(this@RideConfirmationViewModel)
    }

    fun updateMidPointBounds(latLng: LatLng) {
        midPointOfBounds = latLng
    }

    fun isCameraOnCurrentLocation(cameraPoint: LatLng?, currentLatLng: LatLng?): Boolean {
        if (cameraPoint == null) return false
        if (currentLatLng == null) return false
        // Distance is in meters, so the camera counts as on the current location within 10 m.
        // Either point being null gives false.
        return SphericalUtil.computeDistanceBetween(
            cameraPoint,
            currentLatLng
        ) < computeDistanceConstant
    }

    private val computeDistanceConstant: Int
        get() {
            val isPickupOnly = PreOrderUtil.get().dropOffPlaceModel == null
            return if (isPickupOnly) 10 else 10
        }

    fun handleCreateOrderError(response: GenericErrorResponse?) {
        // A null response is not a time zone error, so it goes to genericErrorLiveData as null.
        if (response?.isInvalidTimeZone().orFalse()) {
            showInvalidTimeZoneModal.postAction()
        } else {
            genericErrorLiveData.value = response
        }
    }

    private suspend fun getArea(coordinate: MPLCoordinate): ServiceArea? {
        val response = getAreaUseCase(coordinate)
        // Every failure becomes null, so callers cannot tell a failed call from a missing area.
        return if (response is NetworkResponse.Success) {
            response.body.data
        } else {
            null
        }
    }

    fun updatePickup(placeModel: MPLData, isInitial: Boolean) {
        if (isInitial) {
            PreOrder.updateInitialPickUp(placeModel)
        } else {
            PreOrder.updatePickUp(placeModel)
        }
    }

    fun handleInitialLocation(location: Location, isInitial: Boolean = true) {
        // Only resolve the initial location when there is no pickup yet or its name is blank
        val pickupPlaceModel = PreOrder.get().pickupPlaceModel
        // Also returns when a pickup exists but takeName() is null, because orFalse turns the null
        // into false.
        if (pickupPlaceModel != null && !pickupPlaceModel.takeName()?.isBlank().orFalse()) return
        viewModelScope.launch {
            location.handleInitialLocationSuspend(this@RideConfirmationViewModel, isInitial)
        }
    }

    fun handleDestinationGeoCode(coordinate: MPLCoordinate) {
        viewModelScope.launch {
            coordinate.handleDestinationGeoCodeSuspend(this@RideConfirmationViewModel)
        }
    }

    fun checkPickup(
        onAvailable: () -> Unit,
        onUnAvailable: () -> Unit,
    ) {
        // Availability depends only on a pickup being set, not on its coordinate or name.
        if (PreOrder.get().pickupPlaceModel == null) {
            onUnAvailable()
        } else {
            onAvailable()
        }
    }

    fun checkMinimumFareOrder() {
        val pickupLatLng = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
        val serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id
        // A missing service type id is sent as 0.
        getMinimumFareOrder(pickupLatLng, serviceType.orZero())
    }

    fun getMinimumFareOrder(latlng: LatLng?, fleetId: Int?) {
        viewModelScope.launch {
            // A null latlng is sent as the text "null,null", and a null fleetId is sent as 0.
            val response = getMinimumFareUseCase(
                "${latlng?.latitude},${latlng?.longitude}",
                fleetId.orZero()
            )
            if (response is NetworkResponse.Success) {
                getMinimumFareOrderLiveData().postValue(response.body.data)
            } else if (response is NetworkResponse.ServerError) {
                genericErrorLiveData.value = response.body
            } else if (response is NetworkResponse.NetworkError) {
                genericErrorLiveData.value = GenericErrorResponse.generalError()
            } else if (response is NetworkResponse.UnknownError) {
                genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    fun setAnimationJob(job: Job?) {
        animationJob = job
    }

    fun stopAnimateButtonOrder() {
        // Nulling after cancel lets actionToAnimateButtonOrder start a new loop.
        animationJob?.cancel()
        animationJob = null
    }

    // Triggers the order button animation every 1.5 seconds until stopped
    fun actionToAnimateButtonOrder() {
        // The guard keeps only one animation loop alive, so repeated calls while a loop is pending
        // are ignored.
        if (animationJob?.isActive == true) return
        animationJob = viewModelScope.launch {
            delay(1500)
            getAnimateButtonOrder().postValue(true)
            // Clear the reference before recursing: this coroutine is still active at this point,
            // so the guard would otherwise stop the next round.
            setAnimationJob(null)
            actionToAnimateButtonOrder()
        }
        animationJob?.start()
    }

    fun buildRideAutoApplyRequest(
        preOrder: PreOrder,
        version: String?,
        promoId: Long
    ): RideAutoApplyRequest? {
        // A request needs a pickup coordinate, so this returns null without one. Drop-off stays
        // optional and is sent as null.
        val pickupData = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
            ?: return null
        val dropoffData = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val user = UserUtil.getUser()
        // Epoch milliseconds are turned into seconds, for example 90_500 ms gives 90. The time is
        // null unless the order is scheduled.
        val pickupTime = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date?.time?.div(1000)
        return RideAutoApplyRequest(
            version = version,
            promoId,
            app = LocaleHelper.retrieveAppLanguage(context, "en"),
            booking = RideAutoApplyRequest.Booking(
                type = preOrder.takeBookingType() ?: "",
                pickup = RideAutoApplyRequest.Pickup(
                    lat = pickupData.latitude,
                    lng = pickupData.longitude,
                    time = pickupTime
                ),
                dropoff = dropoffData?.let {
                    RideAutoApplyRequest.Dropoff(
                        lat = it.latitude,
                        lng = it.longitude
                    )
                }
            ),
            payment = RideAutoApplyRequest.Payment(
                type = paymentMethod?.type ?: "",
                identifier = paymentMethod?.identifier
            ),
            user = RideAutoApplyRequest.User(
                id = user?.userId.orEmpty(),
                email = user?.email,
                phone = user?.phone
            ),
            fleets = (fleetListWidgetParam.value as RideFleetListWidget.RideFleetListWidgetParam?)?.selectedFleets.orEmpty()
                .map { it.toReqFleet(false) }
        )
    }

    fun updateDropOff(placeModel: MPLData) {
        PreOrder.updateDropOff(placeModel)
    }

    fun showingSnackbar(
        message: String,
        type: SnackBarEnum,
        showImmediately: Boolean = true,
        iconResId: Int? = null
    ) {
        // The message is stored even when showImmediately is false. Only the type is posted.
        messageSnackbar = MessageSnackbar(message, iconResId, type)
        if (showImmediately) {
            snackbarShowingTypeLiveData.postValue(type)
        }
    }
}
