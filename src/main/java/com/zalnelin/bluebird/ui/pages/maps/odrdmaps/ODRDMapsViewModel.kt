/*
 * Holds the state of a live-trip map screen. startJourneySharing asks the weakly held
 * ODRDJourneyListener to start sharing an order, then registers one TripModelCallback on the
 * returned TripModel. The callback republishes trip updates through LiveData: trip id, remaining
 * distance, earlier waypoints, ETA in seconds and the last vehicle location. When the trip status
 * reaches 0, 5 or 6, it unregisters from the stored trip before telling the listener to stop.
 * getCameraBounds merges the vehicle location, the paths to earlier waypoints and a pickup or
 * drop-off point, chosen by order state, into points for fitting the camera.
 */
package com.zalnelin.bluebird.ui.pages.maps.odrdmaps

import com.google.android.gms.maps.model.Marker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.location.GetConsumerTokenUseCase
import com.zalnelin.bluebird.ui.pages.maps.basemaps.BaseMapsViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.TripAuthTokenFactory
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isOnTrip
import com.zalnelin.bluebird.utils.extension.isTrackingAvailable
import com.zalnelin.bluebird.utils.extension.toLatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Date

class ODRDMapsViewModel (
    private val getConsumerTokenUseCase: GetConsumerTokenUseCase,
) : BaseMapsViewModel() {

    /**
     * Posted on every trip status change, before updateTripStatus decides whether to stop sharing.
     */
    var onTripStatusUpdated = ActionLiveData()

    /**
     * Set only when a listener returns a trip; unregisterTripCallback reads it, so it must hold
     * the trip the callback was registered on.
     */
    val trip = MutableLiveData<TripModel>()

    val tripId = MutableLiveData<String>()

    val remainingDistanceMeters = MutableLiveData<Int?>()

    val previousTripWaypoints = MutableLiveData<List<TripWaypoint>>()

    val intermediateDestinations = MutableLiveData<List<Any>>()

    var markers : ArrayList<Marker> = arrayListOf()

    /**
     * Updated only while a journey listener is attached; getCameraBounds puts it first in the
     * bounds.
     */
    var lastTaxiLocation: LatLng? = null

    var midPointOfBounds: LatLng? = null

    /**
     * A single instance, so registering and unregistering refer to the same object.
     */
    private val tripCallback =
        object : TripModelCallback {
            override fun onTripStatusUpdated(tripInfo: TripInfo, status: Int) {
                onTripStatusUpdated.postAction()
                updateTripStatus(status = tripInfo.tripStatus)
            }

            override fun onTripUpdated(tripInfo: TripInfo) {
                // Uses setValue, which LiveData allows only on the main thread, unlike the ETA
                // update, which uses postValue.
                tripId.value = TripName.create(tripInfo.tripName).tripId
            }

            override fun onTripRemainingWaypointsUpdated(
                tripInfo: TripInfo,
                waypointList: MutableList<TripWaypoint>,
            ) {
                val previousWaypoints = arrayListOf<TripWaypoint>()
                val tripId = TripName.create(tripInfo.tripName).tripId

                // Keep only the waypoints that come before the current trip.
                for (waypoint in waypointList) {
                    // For waypoints [A, B, C(current), D(current)] the result is [A, B]; if no
                    // waypoint belongs to the current trip, the whole list is kept. This local
                    // tripId shadows the LiveData field.
                    if (waypoint.tripId == tripId) break
                    previousWaypoints.add(waypoint)
                }

                previousTripWaypoints.value = previousWaypoints
            }

            override fun onTripActiveRouteRemainingDistanceUpdated(tripInfo: TripInfo, distanceMeters: Int?) {
                // A null distance is stored as is, clearing the previous value.
                remainingDistanceMeters.value = distanceMeters
            }

            override fun onTripETAToNextWaypointUpdated(tripInfo: TripInfo, etaMillis: Long?) {
                val currentTime = Date()
                // etaMillis is treated as epoch milliseconds, so subtracting now and dividing by
                // 1000 gives whole seconds left: an ETA 90,500 ms ahead gives 90. A null ETA
                // returns without posting, so the last value stays.
                val estimationTimeArrived = etaMillis?.minus(currentTime.time)?.div(1000) ?: return
                estimationTimeArrived.also { this@ODRDMapsViewModel.estimationTimeArrived.postValue(it) }
            }

            override fun onTripVehicleLocationUpdated(tripInfo: TripInfo, location: VehicleLocation?) {
                // With no live listener or no location, both the stored location and the map
                // update are skipped.
                val journeyListener = ODRDJourneyListener.get()
                if (journeyListener != null && location != null) {
                    lastTaxiLocation = location.latLng
                    journeyListener.updateCurrentLocation(location.latLng)
                }
            }
        }

    /**
     * Held weakly so this view model does not keep the listener alive; get() returns null before
     * one is set or after it is collected, and every use handles that.
     */
    private var ODRDJourneyListener = WeakReference<ODRDJourneyListener?>(null)

    fun initPage(orderDetail: OrderDetail) {
        this.orderDetail.postValue(orderDetail)
    }

    //region - event bus
    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        when(data?.data){

        }
    }
    //endregion

    //region - route
    fun getCameraBounds(skipWaypoints: Boolean): List<LatLng> {
        // With skipWaypoints true, the result holds at most the taxi location and may be empty.
        val bounds = arrayListOf<LatLng>()
        if (lastTaxiLocation != null) {
            bounds.add(lastTaxiLocation!!)
        }

        if (!skipWaypoints) {

            // Paths are appended in waypoint order, so every point on the route to each earlier
            // waypoint is included.
            previousTripWaypoints.value?.let { it ->
                // Add previous waypoint to bounds.
                val pathArr: MutableList<List<LatLng>> = arrayListOf<List<LatLng>>()

                it.forEach {
                    pathArr.add(it.pathToWaypoint)
                }
                pathArr.forEach {
                    bounds.addAll(it)
                }
            }

            val orderDetail = orderDetail.value
            if (orderDetail != null) {
                // Add next waypoint.
                if (orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isOnTheWay()) {
                    val taxiPickupLocation = orderDetail.takePickupCoordinate()
                    if (taxiPickupLocation != null) {
                        bounds.add(taxiPickupLocation.toLatLng())
                    }
                } else if (orderDetail.orderState.isOnTrip()) {
                    val taxiDropOffLocation = orderDetail.takeDropOffCoordinate()
                    if (taxiDropOffLocation != null) {
                        bounds.add(taxiDropOffLocation.toLatLng())
                    }
                }
            }
        }

        return bounds
    }
    //endregion

    //region - trip simulatiion
    internal val authTokenFactory: TripAuthTokenFactory
        get() = TripAuthTokenFactory(getConsumerTokenUseCase) { }

    fun setJourneySharingListener(journeyListener: ODRDJourneyListener?) {
        this.ODRDJourneyListener = WeakReference(journeyListener)
    }

    fun startJourneySharing(order: Order) {
        val journeyListener = ODRDJourneyListener.get()

        val regTrip = journeyListener?.startJourneySharing(order)

        // If the listener is gone or returns null, trip keeps its previous value and no callback
        // is registered.
        if (regTrip != null) {
            trip.value = regTrip
            regTrip.registerTripCallback(tripCallback)
        }
    }

    fun updateTripStatus(status: Int) {
        // Trip statuses on which journey sharing stops.
        when (status) {
            // Any other status leaves sharing running.
            0,
            5,
            6,
                -> {
                stopJourneySharing()
                intermediateDestinations.value = listOf()
            }
        }
    }

    fun stopJourneySharing() {
        // Unregistering before the listener stops means the stored trip sends no further updates
        // into this view model.
        this.unregisterTripCallback()

        val journeyListener = ODRDJourneyListener.get()

        journeyListener?.stopJourneySharing()
    }

    fun unregisterTripCallback() {
        // Does nothing when no trip has been stored.
        val regTrip = this.trip.value
        regTrip?.unregisterTripCallback(tripCallback)
    }

    fun startTrackingIfAvailable(orderDetail: OrderDetail, onAction: (orderDetail: OrderDetail) -> Unit) {
        // onAction runs only when the order state allows tracking and the trip session data is
        // complete.
        if (orderDetail.orderState.isTrackingAvailable() && isTripSessionAvailable(orderDetail)) {
            onAction.invoke(orderDetail)
        }
    }

    fun isTripSessionAvailable(orderDetail: OrderDetail): Boolean {
        // Null values count as blank, so a missing trip name fails just as a whitespace-only one
        // would; isTripIdActive must also hold.
        return (orderDetail.takeTripId() ?: "").isNotBlank() && (orderDetail.takeTripName() ?: "").isNotBlank()
                && (orderDetail.takeConsumerToken() ?: "").isNotBlank()
                && orderDetail.isTripIdActive()
    }
    //endregion

    fun updateMidPointBounds(target: LatLng) {
        midPointOfBounds = target
    }

    fun recalibrateDelayed(onAction: () -> Unit) {
        // Runs in viewModelScope, so the action is cancelled if the view model is cleared within
        // the 2000 ms delay.
        viewModelScope.launch {
            delay(2000)
            onAction.invoke()
        }
    }

}
