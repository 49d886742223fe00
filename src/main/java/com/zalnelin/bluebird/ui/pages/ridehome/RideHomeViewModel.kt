/*
 * Holds the ride home page's map state and runs its background work in viewModelScope: snapping
 * the device position to a pickup, streaming nearby taxis with a bearing per car, loading saved
 * places and validating the pickup's timezone. Order data lives in the PreOrder singleton, which
 * the update methods write and the pickup getter and trackers read; refresh.postAction tells the
 * page to redraw after the pickup changes. Two jobs are kept so that a new reverse lookup or taxi
 * search cancels the old one, and cancelAllJobs stops both. Most of the remaining methods build
 * TrackingParams from the current user, the time and PreOrder and send them to one or more
 * trackers, doing nothing while trackingEventHelper is null.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.Taxi
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.domain.location.GetNearbyTaxiUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.getBearing
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletDisplayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletWebPageStatusEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.launchOrderPageScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderWithoutDestinationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeClickFavoriteLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeCrossSellBannerClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeTryClickedCrossSellBannerEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.ridePreviousOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideScheduleLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideSearchLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.updateLocationCT
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * State of the ride home page: the pickup resolved from the device location, nearby taxis, saved
 * places and the map markers, which outlive the view. Pickup, drop-off, promo and schedule are
 * kept in [PreOrder].
 */
open class RideHomeViewModel(
    private val context: Context,
    private val getNearbyTaxiUseCase: GetNearbyTaxiUseCase,
    private val getTripUseCase: GetTripUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase
) : BaseViewModel() {

    /**
     * Set by the page; the tracking calls do nothing while this is null.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Created on first access, so nothing is built until the page reads it.
     */
    val myLocationLiveData: MyLocationLiveData by lazy { MyLocationLiveData(context) }
    /**
     * Each value is the complete list from the latest emission and replaces the previous one.
     */
    val nearbyTaxisLiveData = PostLiveData<List<TaxiWithRotation>>()
    val savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
    val showConnectionNotAvailableModal = ActionLiveData()

    var currentLocationMarker: Marker? = null
    var infoOutletLocationMarker: Marker? = null
    val taxiMarkers: MutableList<Marker> = mutableListOf()
    var midPointOfBounds: LatLng? = null
    var isFromQuickOrderViewed = false

    /**
     * Kept so that getNearbyTaxis and cancelAllJobs can stop a running taxi stream.
     */
    private var nearbyTaxiJob: Job? = null
    /**
     * Kept so that a newer lookup cancels the pending one; a lookup cancelled while suspended does
     * not reach its onFinish.
     */
    private var reverseLocationJob: Job? = null
    /** Last position per car number, so a taxi's marker points the way it moved. */
    private val lastTaxiPositions = HashMap<String, LatLng>()

    /** The pickup when one is set, else the last stored device position. */
    val pickUpLocation: LatLng
        get() = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
            ?: LocationUtil.getLastLatLng()

    /**
     * Loaded in viewModelScope and delivered with postValue.
     */
    fun getSavedLocation() {
        viewModelScope.launch {
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }

    fun updatePickUpOrDropOff(type: MPLPlaceType, placeModel: MPLData) {
        // Any type other than PICKUP updates the drop-off, not only a drop-off type.
        when (type) {
            MPLPlaceType.PICKUP -> PreOrder.updatePickUp(placeModel)
            else -> PreOrder.updateDropOff(placeModel)
        }
    }

    /** A null promo also clears the promo location held in [PromoUtils]. */
    fun updatePromoCode(validation: PromotionCodeWithValidation?) {
        if (validation == null) PromoUtils.clearPromo()
        // PreOrder receives the value in both cases, null included.
        PreOrder.updatePromoCodeWithValidation(validation)
    }

    fun setPickUpInitial(placeModel: MPLData) {
        PreOrder.updateInitialPickUp(placeModel)
        // Posted so that the page redraws with the new pickup.
        refresh.postAction()
    }

    fun setDefaultService() = PreOrder.updateService(null)

    fun updateSchedule(date: Date, timezone: String) {
        PreOrder.updateSchedule(date = date)
        PreOrder.updateTimezone(timezone)
    }

    fun deleteSchedule() = PreOrder.deleteSchedule()

    fun refreshPage() = refresh.postAction()

    /**
     * Snaps the coordinate to a pickup. The found place becomes the pickup, with its favourite's
     * driver notes, and the page is refreshed; onFinish runs after the lookup either way. A failed
     * lookup leaves the pickup as it was.
     */
    fun reverseMyLocation(coordinate: MPLCoordinate, language: String?, onFinish: () -> Unit) {
        // Cancelling first means only the latest coordinate can set the pickup.
        reverseLocationJob?.cancel()
        reverseLocationJob = viewModelScope.launch {
            // Asks for a PICKUP snap from the GMO provider and includes the current trip's id when
            // getTripUseCase returns a trip.
            val request = MPLAutoSnapRequest(
                MPLAutoSnapProvider.GMO,
                MPLPlaceType.PICKUP,
                null,
                coordinate,
                false,
                tripId = getTripUseCase()?.tripId
            )
            MPLAutoSnapFeature.getOrNull(request)?.let {
                PreOrder.updateInitialPickUp(it)
                // The notes come from the favourite attached to the snapped place; without one
                // they are reset to empty.
                PreOrder.updateNotesToDriver(it.takeFavorite()?.driverNotes.orEmpty())
                refresh.postAction()
            }
            onFinish()
        }
    }

    /**
     * Follows the taxis of the service type around the location. Each list replaces the one
     * before; a new call stops the previous search.
     */
    fun getNearbyTaxis(serviceType: Int, latLng: LatLng) {
        cancelNearbyTaxiJob()
        nearbyTaxiJob = viewModelScope.launch {
            // The use case returns a flow, and collect keeps this job running until it is
            // cancelled or the flow ends.
            getNearbyTaxiUseCase(MPLCoordinate(latLng.latitude, latLng.longitude), serviceType)
                .collect { taxis -> nearbyTaxisLiveData.postValue(taxis.map(::withRotation)) }
        }
    }

    /**
     * Must run for every taxi in arrival order, because it reads lastTaxiPositions and updates it
     * in the same step.
     */
    private fun withRotation(taxi: Taxi): TaxiWithRotation {
        val position = LatLng(taxi.location.latitude, taxi.location.longitude)
        // put returns the previous position and stores the new one. For example, a taxi seen at A
        // and then at B gets the bearing from A to B; if it reports B again, the bearing is 0.
        val last = lastTaxiPositions.put(taxi.number, position)
        // A taxi seen for the first time, or one that has not moved, keeps the north bearing.
        val bearing = if (last == null || last == position) 0F else last.getBearing(position)
        return TaxiWithRotation(taxi, bearing)
    }

    fun cancelNearbyTaxiJob() {
        nearbyTaxiJob?.cancel()
        // Set to null so that a later cancel does not act on a finished job.
        nearbyTaxiJob = null
    }

    fun cancelAllJobs() {
        cancelNearbyTaxiJob()
        reverseLocationJob?.cancel()
        reverseLocationJob = null
    }

    fun updateMidPointBounds(latLng: LatLng) {
        midPointOfBounds = latLng
    }

    /** The active icon shows while the camera is within 10 m of the framed point. */
    fun getRightButtonIcon(cameraPosition: LatLng, currentPosition: LatLng?): Int =
        if (currentPosition != null &&
            SphericalUtil.computeDistanceBetween(cameraPosition, currentPosition) < 10.0
        ) R.drawable.ic_nav_maps_gps_active else R.drawable.ic_nav_maps_gps

    /** onResult runs only when the server answers; a missing pickup sends nothing. */
    fun validateTimezone(onResult: (ValidateTimezoneParam) -> Unit) {
        viewModelScope.launch {
            val pickupLoc = PreOrder.get().pickupPlaceModel?.takeCoordinate() ?: return@launch
            // The device's current time, formatted with DATE_FORMAT_UTC, is the value sent as
            // timezone.
            val timezone = DateUtils.dateToString(Calendar.getInstance().time, DateUtils.DATE_FORMAT_UTC)
            val response = validateTimezoneUseCase(
                PickupLocation(pickupLatitude = pickupLoc.latitude, pickupLongitude = pickupLoc.longitude),
                timezone
            )
            if (response is NetworkResponse.Success) {
                // The cast throws if data is null or of another type.
                val data = response.body.data as ValidateTimezoneResponse
                onResult(
                    ValidateTimezoneParam(
                        differentLocation = data.differentLocation,
                        zone = data.zone,
                        locationTimezone = data.locationTimezone,
                        deviceTime = data.deviceTime
                    )
                )
            }
        }
    }

    /**
     * Builds fresh params on each call; with no user the id is empty.
     */
    private fun userParams() = TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())

    fun trackRideHomeScreenEvent(language: String) {
        // The current location is the pickup, or else the last device position, written as
        // "lat,lng", for example "1.5,2.5".
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId.orEmpty(),
            language = language,
            city = LocationUtil.getCurrentUserCitySync(),
            currentLocation = pickUpLocation.let { "${it.latitude},${it.longitude}" }
        )
        // The same params go to both Google Analytics and Smartech.
        trackingEventHelper?.rideHomeScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, params)
        trackingEventHelper?.rideHomeScreenEvent(TrackerTypeEnum.SMARTECH, params)
    }

    fun trackRideSearchLocationEvent() {
        trackingEventHelper?.rideSearchLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
        trackingEventHelper?.rideSearchLocationEvent(TrackerTypeEnum.SMARTECH, userParams())
    }

    fun trackRidePreviousOrderEvent() {
        trackingEventHelper?.ridePreviousOrderEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
        trackingEventHelper?.ridePreviousOrderEvent(TrackerTypeEnum.SMARTECH, userParams())
    }

    fun trackRideScheduleLocationEvent() {
        trackingEventHelper?.rideScheduleLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
        trackingEventHelper?.rideScheduleLocationEvent(TrackerTypeEnum.SMARTECH, userParams())
    }

    fun trackRideConfirmLocationEvent() {
        trackingEventHelper?.rideConfirmLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
        trackingEventHelper?.rideConfirmLocationEvent(TrackerTypeEnum.SMARTECH, userParams())
    }

    fun trackOrderWithoutDestinationEvent() {
        // Google Analytics only, unlike the paired calls around it.
        trackingEventHelper?.orderWithoutDestinationEvent(TrackerTypeEnum.GOOGLEANALYTICS, userParams())
    }

    fun trackLaunchOrderPageScreenEvent(trackerType: TrackerTypeEnum, category: String) {
        // The caller chooses the tracker here.
        trackingEventHelper?.launchOrderPageScreenEvent(
            trackerType,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), category = category)
        )
    }

    fun trackBannerClickEvent() {
        // CleverTap only, with the timestamp in yyyy:MM:dd HH:mm:ss format.
        trackingEventHelper?.rideHomeCrossSellBannerClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = trackingEventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackTryButtonCrossSellClickEvent(language: String) {
        // A missing pickup or drop-off, or a missing name or coordinate, becomes an empty string;
        // coordinates are sent as "lat,lng".
        val pickup = PreOrder.get().pickupPlaceModel
        val dropOff = PreOrder.get().dropOffPlaceModel
        trackingEventHelper?.rideHomeTryClickedCrossSellBannerEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = trackingEventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                language = language,
                pickUpLocationName = pickup?.takeName().orEmpty(),
                pickUpLocationLatlong = pickup?.takeCoordinate()?.let { "${it.latitude},${it.longitude}" }.orEmpty(),
                dropOffLocationName = dropOff?.takeName().orEmpty(),
                dropOffLocationLatlong = dropOff?.takeCoordinate()?.let { "${it.latitude},${it.longitude}" }.orEmpty()
            )
        )
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        trackingEventHelper?.nativeDisplayClickedCTEvent(unitId)
    }

    fun trackRideHomeClickFavoriteLocationEvent(name: String?, latitude: Double?, longitude: Double?) {
        // Null coordinates become empty strings, and deviceTime uses getDate() with no format
        // argument.
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId.orEmpty(),
            favoriteLocationName = name,
            latitude = latitude?.toString().orEmpty(),
            longitude = longitude?.toString().orEmpty(),
            deviceTime = trackingEventHelper?.getDate().orEmpty()
        )
        trackingEventHelper?.rideHomeClickFavoriteLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS, params)
        trackingEventHelper?.rideHomeClickFavoriteLocationEvent(TrackerTypeEnum.SMARTECH, params)
    }

    fun trackUpdateLocation(location: Location) {
        trackingEventHelper?.updateLocationCT(TrackingParams(location = location))
    }

    /**
     * The defaults suit the click event: not available, no coordinate and no reason. userId is
     * passed as is and stays null when there is no user.
     */
    private fun infoOutletParams(
        isAvailable: Boolean = false,
        coordinate: String = "",
        errorMessage: String? = null
    ) = TrackingParams(
        isResponseSuccess = isAvailable,
        userId = UserUtil.getUser()?.takeUserId(),
        timestamp = trackingEventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
        category = InfoOutletEnum.RIDE_HOME.type,
        latlong = coordinate,
        generalReason = errorMessage
    )

    /**
     * Here errorMessage defaults to an empty string, whereas infoOutletParams defaults it to null.
     */
    fun trackInfoOutletDisplayEvent(latitude: String, longitude: String, isInfoAvailable: Boolean, errorMessage: String? = "") {
        val params = infoOutletParams(isInfoAvailable, "$latitude,$longitude", errorMessage)
        trackingEventHelper?.infoOutletDisplayEvent(TrackerTypeEnum.CLEVERTAP, params)
        trackingEventHelper?.infoOutletDisplayEvent(TrackerTypeEnum.GOOGLEANALYTICS, params)
    }

    fun trackInfoOutletClickedEvent() {
        trackingEventHelper?.infoOutletClickedEvent(TrackerTypeEnum.CLEVERTAP, infoOutletParams())
        // Each tracker gets its own default params, so the two timestamps are read separately.
        trackingEventHelper?.infoOutletClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, infoOutletParams())
    }

    fun trackInfoOutletWebPageStatusEventEvent(isUrlOpen: Boolean, errorMessage: String? = "") {
        // Sent without a coordinate, so latlong is empty.
        val params = infoOutletParams(isUrlOpen, errorMessage = errorMessage)
        trackingEventHelper?.infoOutletWebPageStatusEvent(TrackerTypeEnum.CLEVERTAP, params)
        trackingEventHelper?.infoOutletWebPageStatusEvent(TrackerTypeEnum.GOOGLEANALYTICS, params)
    }
}
