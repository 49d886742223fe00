/*
 * Holds the state for a map that follows a taxi order: the route, the taxi marker and the arrival
 * estimate. An OrderDetailChanged event from the event bus runs updateMap. updateMap draws the
 * taxi at its last known position, requests a route toward pickup or drop-off depending on the
 * order state, and starts a location subscription. Each location update animates the marker from
 * the stored last position, stores the new position and, while the driver is on the way, refreshes
 * the estimate. The marker, bounds and location handlers read the stored orderDetail, which
 * initPage sets.
 */
package com.zalnelin.bluebird.ui.pages.maps.nativemaps

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Route
import com.zalnelin.bluebird.data.location.models.Taxi
import com.zalnelin.bluebird.data.location.models.TaxiCoordinate
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.location.GetDurationUseCase
import com.zalnelin.bluebird.domain.location.GetRouteUseCase
import com.zalnelin.bluebird.domain.location.GetTaxiLocationUseCase
import com.zalnelin.bluebird.ui.pages.maps.MapsEvent
import com.zalnelin.bluebird.ui.pages.maps.basemaps.BaseMapsViewModel
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.getBearing
import com.zalnelin.bluebird.utils.extension.isDriverArrivedOrStandBy
import com.zalnelin.bluebird.utils.extension.isDriverAssigned
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NativeMapsViewModel(
    private val getTaxiLocationUseCase: GetTaxiLocationUseCase,
    private val getRouteUseCase: GetRouteUseCase,
    private val getDurationUseCase: GetDurationUseCase
) : BaseMapsViewModel() {

    var polyline: Polyline? = null
    /**
     * Set only through updateMidPointBounds; this class never reads it.
     */
    var midPointOfBounds: LatLng? = null
        private set

    val drawRouteLiveData: PostLiveData<Route?> = PostLiveData()
    val drawTaxiMarker: PostLiveData<TaxiWithRotation> = PostLiveData()
    val animateTaxiMarker = PostLiveData<TaxiWithRotation>()
    val markers = mutableListOf<Marker>()
    /**
     * The running location collection, kept so that a new subscription can cancel the previous
     * one.
     */
    private var taxiLocationJob: Job? = null

    /**
     * Only the first order is taken. Later calls are ignored once orderDetail has a value, and
     * changes arrive through updateMap instead.
     */
    fun initPage(orderDetail: OrderDetail) {
        if (this.orderDetail.value == null) {
            this.orderDetail.postValue(orderDetail)
        }
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)

        val event = data?.data
        (event as? MapsEvent.OrderDetailChanged)?.let {
            updateMap(it.orderDetail)
        }
    }

    /**
     * Collects the points the camera should fit: the last car position if known, every point of
     * the current route, then pickup while finding a fleet or on the way, or drop-off while on a
     * trip. Other states add no endpoint, and with no stored order the list is empty.
     */
    fun getCameraBounds(): List<LatLng> = orderDetail.value?.let { order ->
        mutableListOf<LatLng>().apply {
            order.getLastCarPosition()?.let { add(it) }
            addAll(drawRouteLiveData.value?.points.orEmpty())
            if (order.orderState.isFindingFleet() || order.orderState.isOnTheWay()) {
                order.takePickupCoordinate()?.let {
                    add(it.toLatLng())
                }
            } else if (order.orderState.isOnTrip()) {
                order.takeDropOffCoordinate()?.let {
                    add(it.toLatLng())
                }
            }
        }
    } ?: emptyList()

    fun updateMidPointBounds(target: LatLng) {
        midPointOfBounds = target
    }

    fun updateMap(orderDetail: OrderDetail) {
        // The marker comes from the stored order's last car position, not from the orderDetail
        // passed in here.
        drawInitialTaxiMarker()
        // Branches are checked in order and the first match wins. The three pre-trip states route
        // from the car to pickup, on trip routes to drop-off, and any other state only redraws the
        // marker.
        when {
            orderDetail.orderState.isDriverAssigned() -> {
                getRoute(orderDetail.takeCarLocation(), orderDetail.takePickupCoordinate())
                subscribeTaxiLocation(
                    orderDetail.takeOrderId(),
                    orderDetail.carNumber.orEmpty()
                )
            }
            orderDetail.orderState.isOnTheWay() -> {
                getRoute(orderDetail.takeCarLocation(), orderDetail.takePickupCoordinate())
                subscribeTaxiLocation(
                    orderDetail.takeOrderId(),
                    orderDetail.carNumber.orEmpty()
                )
            }
            orderDetail.orderState.isDriverArrivedOrStandBy() -> {
                getRoute(orderDetail.takeCarLocation(), orderDetail.takePickupCoordinate())
                subscribeTaxiLocation(
                    orderDetail.takeOrderId(),
                    orderDetail.carNumber.orEmpty()
                )
            }
            orderDetail.orderState.isOnTrip() -> {
                getRoute(orderDetail.takeCarLocation(), orderDetail.takeDropOffCoordinate())
                subscribeTaxiLocation(
                    orderDetail.takeOrderId(),
                    orderDetail.carNumber.orEmpty()
                )
            }
        }
    }

    fun getRoute(origin: MPLCoordinate?, destination: MPLCoordinate?) {
        // A missing endpoint skips the request without posting anything.
        if (origin == null || destination == null) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val response = getRouteUseCase.invoke(origin, destination)
            when (response) {
                is NetworkResponse.Success -> {
                    // Only the first route is posted, or null when the body has no routes. Failed
                    // responses post nothing, so the previous route stays.
                    drawRouteLiveData.postValue(response.body.routes?.firstOrNull())
                }
                else -> {}
            }
        }
    }

    /**
     * Posts the duration use case result for the two points into estimationTimeArrived; a missing
     * endpoint posts nothing.
     */
    fun getDistance(origin: MPLCoordinate?, destination: MPLCoordinate?) {
        if (origin == null || destination == null) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            estimationTimeArrived.postValue(
                getDurationUseCase.invoke(origin, destination)
            )
        }
    }

    fun subscribeTaxiLocation(orderId: Long, carNumber: String) {
        // Cancelling the previous job first means a repeated call replaces a collection rather
        // than adding one.
        taxiLocationJob?.cancel()
        taxiLocationJob = viewModelScope.launch {
            getTaxiLocationUseCase.invoke(carNumber, orderId).collect {
                // Only successful updates that carry data reach the marker; anything else takes
                // the retry path below.
                if (it.isSuccess && it.data != null) {
                    handleTaxiLocationSuccess(it.data?.toLatLng())
                } else {
                    // On a failed update, wait and then subscribe again
                    delay(5000)
                    subscribeTaxiLocation(orderId, carNumber)
                }
            }
        }
    }

    private fun handleTaxiLocationSuccess(
        latLng: LatLng?
    ) {
        // Updates are dropped while no order is stored.
        val detail = orderDetail.value ?: return
        latLng?.let {
            // The marker is drawn before updateLastCarPosition so that its rotation runs from the
            // previously stored position to this new one.
            drawTaxiMarker(it)
            detail.updateLastCarPosition(it)

            // While on the way, the estimate is refreshed from the car to pickup on every update.
            // Once the driver has arrived or is standing by, -1 is posted instead, and other
            // states leave the estimate unchanged.
            if (detail.orderState.isOnTheWay()) {
                getDistance(
                    latLng.toCoordinate(),
                    detail.takePickupCoordinate()
                )
            } else if (detail.orderState.isDriverArrivedOrStandBy()) {
                estimationTimeArrived.postValue(-1L)
            }
        }
    }

    private fun drawInitialTaxiMarker() {
        orderDetail.value?.let { detail ->
            val lastPosition = detail.getLastCarPosition() ?: return@let null
            drawTaxiMarker.postValue(
                buildTaxiWithRotation(detail, lastPosition, lastPosition)
            )
        }
    }

    private fun drawTaxiMarker(
        latLng: LatLng
    ) {
        orderDetail.value?.let { detail ->
            val lastPosition = detail.getLastCarPosition() ?: return@let null

            animateTaxiMarker.postValue(
                buildTaxiWithRotation(
                    detail,
                    lastPosition,
                    latLng
                )
            )
        }
    }

    private fun buildTaxiWithRotation(
        detail: OrderDetail,
        lastPosition: LatLng,
        latLng: LatLng
    ): TaxiWithRotation {
        val vehicle = Taxi(
            detail.carType,
            detail.category,
            TaxiCoordinate(latLng.latitude, latLng.longitude),
            detail.carNumber,
            detail.serviceTypeId
                ?: detail.serviceType.orZero()
        )
        // The rotation is the bearing from lastPosition to latLng, as computed by getBearing.
        val rotation = lastPosition.getBearing(latLng)

        return TaxiWithRotation(vehicle, rotation)
    }
}
