/*
 * Backs the screen where the user sets a pickup or dropoff point on a map. initPage must run
 * before anything that reads param, since param reads the lateinit args. determinePlace either
 * resolves the place passed in the arguments or hands off to the caller's GPS lookup. Each lookup
 * goes through the auto-snap feature and posts its result into addressLiveData, which currentPlace
 * reads back. Camera moves are then checked against that place's polygon: inside, the camera is
 * steered to the nearest subplace through cameraLiveData; outside, a new lookup runs for the
 * camera position.
 */
package com.zalnelin.bluebird.ui.pages.setonmap

import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Marker
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.confirmLocationMapEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.editLocationDetailEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.saveEditLocationDetailEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse
import kotlinx.coroutines.launch

class SetOnMapViewModel(
    private val context: Context,
    private val getTripUseCase: GetTripUseCase
) : BaseViewModel() {
    /**
     * Reading param or anything built on it before initPage throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: SetOnMapFragmentArgs
    var onMoveMapSubplaceTag: Int = 0
    var selectedSubPlaceTag: Any? = null
    /**
     * Created on first access, so location updates start only once something reads this property.
     */
    val myLocationLiveData by lazy { MyLocationLiveData(context) }
    var myLastLocation: LatLng? = null

    val addressLiveData = ProLiveData<MPLData?>(null)
    val param: SetOnMapParam
        get() = args.param
    val cameraLiveData = PostLiveData<MPLCoordinate>()
    val shimmerLoadingLiveData = ProLiveData(false)
    /**
     * Seeded once from the stored pre-order when the ViewModel is built; later changes to the
     * pre-order are not picked up here.
     */
    val notesToDriver = MutableLiveData<String?>().apply { value = PreOrderUtil.get().noteToDriver }
    val flightNumber = MutableLiveData<String?>().apply { value = PreOrderUtil.get().flightNumber }
    val isFlightNumber = MutableLiveData<Boolean>().apply { value = true }
    val isFlightNumberFalse = MutableLiveData<Boolean>().apply { value = false }
    val isFlightNumberVisible = MutableLiveData<Int>().apply { value = View.GONE }
    val placeName = MutableLiveData<String>().apply { value = "" }
    val placeAddress = MutableLiveData<String>().apply { value = "" }
    val isAddressVisible = MutableLiveData<Boolean>().apply { value = true }
    val placeType = MutableLiveData<MPLPlaceType>().apply { value = MPLPlaceType.PICKUP }
    val markers = mutableListOf<Marker>()
    val currentPolygons = mutableMapOf<MPLData, Polygon>()
    /**
     * Stays null until setTrackingEventHelper runs, and the track methods do nothing while it is
     * null.
     */
    private var eventHelper: TrackingEventHelper? = null

    fun initPage(args: SetOnMapFragmentArgs) {
        this.args = args
    }

    /**
     * A place model in the arguments takes priority; only without one does the caller's GPS lookup
     * run.
     */
    fun determinePlace(getCoordinateFromGPS: () -> Unit) {
        if (param.placeModel != null) {
            fetchPlaceFromParameter(param.placeModel!!)
        } else {
            getCoordinateFromGPS()
        }
    }

    /**
     * The result reaches addressLiveData through postValue, so currentPlace still shows the old
     * value right after this call returns.
     */
    fun fetchPlaceFromParameter(place: MPLData) = viewModelScope.launch {
        fetchPlace(param.placeType, place.takeCoordinate().toCoordinate()) { addressLiveData.postValue(it) }
    }

    fun fetchPlaceFromCoordinate(coordinate: MPLCoordinate) = viewModelScope.launch {
        fetchPlace(
            type = param.placeType,
            coordinate = coordinate
        ) { addressLiveData.postValue(it) }
    }

    /**
     * Linear scan for the subplace closest to the camera. It returns null when there is no current
     * place or it has no subplaces. A single subplace is returned without any distance being
     * computed. Because the comparison is strict, ties keep the earlier entry: distances 30, 12
     * and 12 metres select the second subplace.
     */
    fun findNearestSubplace(cameraPosition: MPLCoordinate): MPLSubplace? {
        currentPlace?.apply {
            if (!hasSubplaces()) {
                return null
            }
            val subplaces = takeSubplaces().iterator()
            var nearest = if (subplaces.hasNext()) {
                subplaces.next()
            } else {
                null
            }

            if (subplaces.hasNext()) {
                var nearestDistance = SphericalUtil.computeDistanceBetween(
                    cameraPosition.toLatLng(),
                    nearest?.coordinate?.toLatLng()
                )
                // The do-while is safe here because the enclosing check has already confirmed that
                // a second element exists.
                do {
                    val next = subplaces.next()
                    val nextDistance = SphericalUtil.computeDistanceBetween(
                        cameraPosition.toLatLng(),
                        next.coordinate.toLatLng()
                    )
                    if (nearestDistance > nextDistance) {
                        nearest = next
                        nearestDistance = nextDistance
                    }
                } while (subplaces.hasNext())
            }

            return nearest
        }
        return null
    }

    /**
     * Inside the current place's polygon the camera only snaps to a subplace. Outside it, the
     * place is fetched again for the new position, which replaces currentPlace once posted.
     */
    fun updateCurrentLocationButton(cameraPosition: MPLCoordinate) {
        if (isInsidePolygon(cameraPosition)) {
            navigateCamera(cameraPosition)
        } else {
            fetchPlaceFromCoordinate(cameraPosition)
        }
    }

    /**
     * Places without subplaces fall through the when, and the camera is left where it is.
     */
    fun navigateCamera(coordinate: MPLCoordinate) {
        currentPlace?.apply {
            when {
                hasSubplaces() -> navigateToNearestSubplacePosition(coordinate)
            }
        }
    }

    /**
     * The nearest subplace is chosen by the place model itself, not by findNearestSubplace. A
     * subplace 0.4 metres away hits the early return, so the camera is not posted to a spot it
     * already occupies. A subplace 5 metres away is posted to cameraLiveData.
     */
    fun navigateToNearestSubplacePosition(coordinate: MPLCoordinate) {
        currentPlace?.nearestSubplaceFromCoordinate(coordinate)?.apply {
            this.coordinate?.let {
                // The camera is already on the subplace
                if (SphericalUtil.computeDistanceBetween(
                        coordinate.toLatLng(),
                        it.toLatLng()
                    ) < 1.0
                ) {
                    return
                }
                cameraLiveData.postValue(it)
            }
        }
    }

    /**
     * initialPlace is always the argument's place model, even when the lookup is for a moved
     * camera. The shimmer flag is set when the request starts and cleared when it finishes. The
     * error message fills all three message fields of the generic error.
     */
    private fun fetchPlace(
        type: MPLPlaceType,
        coordinate: MPLCoordinate,
        onFetched: (place: MPLData) -> Unit
    ) = viewModelScope.launch {
        MPLAutoSnapFeature.getWithCallback(
            request = MPLAutoSnapRequest(
                provider = MPLAutoSnapProvider.GMO,
                type = type,
                initialPlace = param.placeModel,
                coordinate = coordinate,
                disabledAutoSnap = false,
                tripId = getTripUseCase()?.tripId ?: ""
            ),
            onStart = { shimmerLoadingLiveData.value = true },
            onFinish = { shimmerLoadingLiveData.value = false },
            onSuccess = onFetched,
            onError = {
                genericErrorLiveData.value =
                    GenericErrorResponse("", LocalizedMessageResponse(it, it), it)
            }
        )
    }

    /**
     * Shows the flight-number field only when all three conditions hold: pickup mode, an airport
     * place, and a pre-order bundle that is a Golden Bird airport transfer. A missing bundle makes
     * the last check false through orFalse, so the field stays GONE.
     */
    fun setFlightNumberVisibility(place: MPLData) {
        val podBundle =
            PreOrder.get()
                .serviceTypeBundle
        val isPodForGoldenBirdAirportTransfer = podBundle?.isGoldenBirdAirportTransfer()
        val isViewFlightNoVisible =
            param.placeType == MPLPlaceType.PICKUP && place.isAirport() && isPodForGoldenBirdAirportTransfer.orFalse()

        isFlightNumberVisible.postValue(if (isViewFlightNoVisible) View.VISIBLE else View.GONE)

    }

    /**
     * Uses the 10-metre test from isCameraOnCurrentLocation to pick the active or inactive GPS
     * icon.
     */
    fun getRightButtonIcon(cameraPosition: LatLng, currentLocation: LatLng?): Int =
        if (isCameraOnCurrentLocation(cameraPosition, currentLocation))
            R.drawable.ic_nav_maps_gps_active
        else R.drawable.ic_nav_maps_gps_inactive

    @StringRes
    fun getTitle(placeType: MPLPlaceType): Int = when (placeType) {
        MPLPlaceType.PICKUP -> R.string.set_on_map_title_pickup
        else -> R.string.set_on_map_title_dropoff
    }

    /**
     * A null camera position or a null current location gives false. With both present, 9.5 metres
     * apart counts as on location and 10 metres does not.
     */
    fun isCameraOnCurrentLocation(cameraPosition: LatLng?, currentLocation: LatLng?): Boolean =
        if (cameraPosition == null) {
            false
        } else {
            currentLocation?.let {
                SphericalUtil.computeDistanceBetween(cameraPosition, it) < 10
            } ?: false
        }

    fun updateMyLocation(latLng: LatLng) {
        myLastLocation = latLng
    }

    fun isPickupMode(): Boolean = param.placeType == MPLPlaceType.PICKUP

    val currentPlace: MPLData?
        get() = addressLiveData.value
    /**
     * Pickup can be confirmed before any place resolves, while dropoff needs a resolved place.
     */
    val isConfirmationButtonEnable: Boolean
        get() = currentPlace != null || isPickupMode()

    @StringRes
    fun getBtnConfirmationText(placeType: MPLPlaceType): Int {
        return when (placeType) {
            MPLPlaceType.PICKUP -> {
                R.string.set_on_map_button_confirmation_pickup
            }
            else -> {
                R.string.set_on_map_button_confirmation_dropoff
            }
        }
    }

    /**
     * The loading widget is shown before the delete request. On both success and error, the
     * matching callback runs first, then onFinally with the same favorite, then the widget is
     * hidden.
     */
    fun deleteSavedLocation(
        favorite: MPLFavorite,
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {},
        onFinally: (MPLFavorite) -> Unit
    ) {
        viewModelScope.launch {
            showLoadingWidget(true)
            MACFavoritePlaceFeature.delete(
                id = favorite.id,
                onSuccess = {
                    onSuccess()
                    onFinally(favorite)
                    hideLoadingWidget()
                },
                onError = {
                    onFailed()
                    onFinally(favorite)
                    hideLoadingWidget()
                }
            )

        }
    }

    /**
     * With no current place or no polygon, the list is empty and PolyUtil reports false, so
     * updateCurrentLocationButton falls back to a fresh fetch. Edges are treated as geodesic.
     */
    fun isInsidePolygon(cameraPosition: MPLCoordinate): Boolean {
        val latLng = cameraPosition.toLatLng()
        val polyline =
            currentPlace?.polygon?.map { it.toLatLng() }.orEmpty()
        return PolyUtil.containsLocation(latLng, polyline, true)
    }

    /**
     * Rent orders get the pencil icon, and every other category gets the notes icon.
     */
    fun setIconNotesDriver(): Int{
        return if (param.category == CategoryEnum.RENT) {
            R.drawable.input_button_pencil
        } else {
            R.drawable.ic_new_notes_driver
        }
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper){
        this.eventHelper = trackingEventHelper
    }

    fun trackEditLocationDetailEvent(){
        this.eventHelper?.editLocationDetailEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
        )
    }

    fun trackSaveEditLocationDetailEvent(){
        this.eventHelper?.saveEditLocationDetailEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
        )
    }

    /**
     * The same confirm event is sent twice, once to the Google Analytics tracker and once to the
     * Smartech tracker, each time with the current user id or an empty one.
     */
    fun trackConfirmLocationDetailEvent(){
        this.eventHelper?.confirmLocationMapEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
        )
        this.eventHelper?.confirmLocationMapEvent(
            TrackerTypeEnum.SMARTECH,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty())
        )
    }
}
