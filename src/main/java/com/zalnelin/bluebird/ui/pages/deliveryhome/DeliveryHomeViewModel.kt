/*
 * Holds the delivery home page's map and order state and passes the page's choices into the shared
 * PreOrder object. Device location comes from a lazily created MyLocationLiveData, and saved
 * places are posted once loaded. A nearby-taxi search runs as one cancellable job per call,
 * collecting the use case's flow into a NearbyTaxisCollector that is given this view model.
 * handleNearbyTaxiSuccess turns each taxi list into taxis with a bearing, using the last position
 * seen for each taxi number. The tracking methods do nothing until trackingEventHelper is
 * assigned.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.content.Context
import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.Taxi
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.domain.location.GetNearbyTaxiUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.getBearing
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryGuidelinessClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryHomeDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryHomeScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryScheduleClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliverySearchLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.launchOrderPageScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.streetHailingPNClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.updateLocationCT
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

/**
 * State of the delivery home page: pickup from the device location, nearby taxis, saved places
 * and the map markers. Pickup, drop-off, promo and schedule live in [PreOrder].
 */
class DeliveryHomeViewModel(
    private val context: Context,
    private val getNearbyTaxiUseCase: GetNearbyTaxiUseCase,
    private val getTripUseCase: GetTripUseCase
) : BaseViewModel() {

    /**
     * Every tracking call below goes through a safe call on this field, so while it is null no
     * event is sent.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Built with the context only on first access.
     */
    val myLocationLiveData: MyLocationLiveData by lazy { MyLocationLiveData(context) }
    val myInitialLocationLiveData = MediatorLiveData<Location>()
    /**
     * Fed only by handleNearbyTaxiSuccess, one TaxiWithRotation per taxi in the list it received.
     */
    val nearbyTaxisLiveData = PostLiveData<List<TaxiWithRotation>>()
    val savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()

    /**
     * The view model only stores these markers; adding them to or removing them from the map is
     * left to the caller.
     */
    var currentLocationMarker: Marker? = null
    val taxiMarkers: MutableList<Marker> = mutableListOf()
    /**
     * Null until updateMidPointBounds is first called, then holds the last point passed to it.
     */
    var midPointOfBounds: LatLng? = null

    /**
     * At most one search is tracked here: getNearbyTaxis cancels the stored job before it stores a
     * new one.
     */
    private var nearbyTaxiJob: Job? = null
    /**
     * Maps taxi number to its last position. Entries are never removed here, so a taxi that comes
     * back after being absent is compared with its last known position.
     */
    private val lastTaxiPositions = HashMap<String, LatLng>()

    /** The pickup when one is set, else the last stored device position. */
    val pickUpLocation: LatLng
        get() = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
            ?: LocationUtil.getLastLatLng()

    /**
     * Runs in viewModelScope and posts whatever list the feature returns.
     */
    fun getSavedLocation() {
        viewModelScope.launch {
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }

    /**
     * Every type other than PICKUP, not just a drop-off type, goes to the drop-off slot.
     */
    fun updatePickUpOrDropOff(type: MPLPlaceType, placeModel: MPLData) {
        when (type) {
            MPLPlaceType.PICKUP -> PreOrder.updatePickUp(placeModel)
            else -> PreOrder.updateDropOff(placeModel)
        }
    }

    /**
     * A null validation clears the stored promo first and then also stores null in PreOrder.
     */
    fun updatePromoCode(validation: PromotionCodeWithValidation?) {
        if (validation == null) PromoUtils.clearPromo()
        PreOrder.updatePromoCodeWithValidation(validation)
    }

    /**
     * Null resets the service, which the name treats as the default.
     */
    fun setDefaultService() = PreOrder.updateService(null)

    /**
     * The date and the timezone are stored by two separate calls, so both must be passed together
     * to keep the schedule consistent.
     */
    fun updateSchedule(date: Date, timezone: String) {
        PreOrder.updateSchedule(date = date)
        PreOrder.updateTimezone(timezone)
    }

    fun deleteSchedule() = PreOrder.deleteSchedule()

    /**
     * Delegates to a SetPickUpInitialUpdate built around this view model; a null place is passed
     * through unchanged.
     */
    fun setPickUpInitial(placeModel: MPLData?) = SetPickUpInitialUpdate(this).update(placeModel)

    /**
     * The lookup runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun reverseMyLocation(coordinate: MPLCoordinate) {
        viewModelScope.launch { ReverseMyLocationLookup(getTripUseCase, this@DeliveryHomeViewModel).lookup(coordinate) }
    }

    /** A new search stops the previous one. */
    fun getNearbyTaxis(serviceType: Int, latLng: LatLng) {
        // Cancelling first stops results from an old location or service from posting over the new
        // search.
        cancelNearbyTaxiJob()
        nearbyTaxiJob = viewModelScope.launch {
            // The LatLng is converted field by field, e.g. (-6.2, 106.8) becomes
            // MPLCoordinate(-6.2, 106.8).
            getNearbyTaxiUseCase(MPLCoordinate(latLng.latitude, latLng.longitude), serviceType)
                .collect(NearbyTaxisCollector(this@DeliveryHomeViewModel))
        }
    }

    /**
     * A taxi list can arrive from a different thread, so the result is posted rather than set.
     */
    fun handleNearbyTaxiSuccess(taxis: List<Taxi>) {
        nearbyTaxisLiveData.postValue(taxis.map { taxi ->
            val position = LatLng(taxi.location.latitude, taxi.location.longitude)
            // put returns the previous position and stores the new one in a single step. For
            // example, taxi "B1" first at (1.0, 1.0) gets bearing 0. At (1.0, 1.1) next time it
            // gets the bearing from (1.0, 1.0) to (1.0, 1.1). If it stays at (1.0, 1.1), the
            // bearing goes back to 0 instead of keeping the last one.
            val last = lastTaxiPositions.put(taxi.number, position)
            // A taxi seen for the first time, or one that has not moved, keeps the north bearing.
            TaxiWithRotation(taxi, if (last == null || last == position) 0F else last.getBearing(position))
        })
    }

    /**
     * The field is cleared after cancelling, so repeated calls are harmless no-ops.
     */
    fun cancelNearbyTaxiJob() {
        nearbyTaxiJob?.cancel()
        nearbyTaxiJob = null
    }

    fun updateMidPointBounds(latLng: LatLng) {
        midPointOfBounds = latLng
    }

    /** The active icon shows while the camera is within 10 m of the preset point. */
    fun getRightButtonIcon(centerLocation: LatLng, presetLocation: LatLng?): Int =
        if (presetLocation != null &&
            SphericalUtil.computeDistanceBetween(centerLocation, presetLocation) < 10.0
        ) R.drawable.ic_nav_maps_gps_active else R.drawable.ic_nav_maps_gps

    /**
     * With no signed-in user the id is an empty string, not null.
     */
    private fun userParams() = TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())

    fun trackDeliveryHomeScreenEvent() {
        trackingEventHelper?.deliveryHomeScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
    }

    fun trackSearchLocationClickedEvent() {
        trackingEventHelper?.deliverySearchLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
    }

    fun trackDirectAnotherPageEvent() {
        trackingEventHelper?.deliveryHomeDirectAnotherPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
    }

    fun trackGuidelinessClickedEvent() {
        trackingEventHelper?.deliveryGuidelinessClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
    }

    fun trackScheduleClickedEvent() {
        trackingEventHelper?.deliveryScheduleClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
    }

    /**
     * Unlike the other home events, this one goes to CleverTap and carries a timestamp formatted
     * by the helper. If the helper is null, the whole call is skipped.
     */
    fun trackStreetHailingPNClickedEvent() {
        trackingEventHelper?.streetHailingPNClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = trackingEventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    /**
     * Both the tracker and the category come from the caller.
     */
    fun trackLaunchOrderPageScreenEvent(trackerType: TrackerTypeEnum, category: String) {
        trackingEventHelper?.launchOrderPageScreenEvent(
            trackerType,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), category = category)
        )
    }

    /**
     * No tracker type is passed and no user id is added; only the location is sent.
     */
    fun trackUpdateLocation(location: Location) {
        trackingEventHelper?.updateLocationCT(TrackingParams(location = location))
    }
}
