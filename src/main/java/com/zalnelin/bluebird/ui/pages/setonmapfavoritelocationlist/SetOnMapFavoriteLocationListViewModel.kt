/*
 * Backs a map screen for choosing the spot of a favorite location. initPage stores the fragment
 * arguments and starts loading the saved favorites list. determinePlace then resolves either the
 * place passed in the arguments or hands off to a GPS callback. Each place lookup goes through
 * MPLAutoSnapFeature and posts its result to addressLiveData. The polygon test, subplace snapping
 * and confirmation-button state all read that result. Because nearly every method reads args,
 * initPage has to run before any of them.
 */
package com.zalnelin.bluebird.ui.pages.setonmapfavoritelocationlist

import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Marker
import android.content.Context
import androidx.lifecycle.MutableLiveData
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
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetOnMapFavoriteLocationListViewModel(
        val context: Context,
        val getTripUseCase: GetTripUseCase
) : BaseViewModel() {

    /**
     * Assigned only by initPage; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var args: SetOnMapFavoriteLocationListFragmentArgs
    val myLocationLiveData by lazy { MyLocationLiveData(context) }
    /**
     * Holds the most recent snapped place and stays null until a lookup succeeds. Values arrive
     * through postValue, so getCurrentPlace can briefly return the previous place right after a
     * fetch completes.
     */
    val addressLiveData = ProLiveData<MPLData?>(null)
    val cameraLiveData = PostLiveData<MPLCoordinate>()
    val shimmerLoadingLiveData = ProLiveData<Boolean>(false)

    val notesToDriver = MutableLiveData<String>("")
    val isFlightNumberFalse = MutableLiveData<Boolean>(false)
    val placeType = MutableLiveData<MPLPlaceType?>(MPLPlaceType.NEUTRAL)
    val placeName = MutableLiveData<String?>("")
    val placeAddress = MutableLiveData<String?>("")
    val isAddressVisible = MutableLiveData<Boolean?>(true)
    val tagSavedLocation = MutableLiveData<String?>("")

    var myLastLocation: LatLng? = null
        private set
    val onBackToSavedList = ActionLiveData()
    val onSavedLocationInfoLiveData = PostLiveData<String>()
    var selectedSubPlaceTag: Any? = null
    val markers = arrayListOf<Marker>()
    val currentPolygons = mutableMapOf<MPLData, Polygon>()
    var onMoveMapSubplaceTag: Int = 0
    var savedLocationLiveData = PostLiveData<List<MACFavoritePlace>?>()
        private set

    /**
     * Re-reads args on every access, so it carries the same initPage precondition as args.
     */
    val param get() = args.param

    fun initPage(args: SetOnMapFavoriteLocationListFragmentArgs) {
        this.args = args
        getSavedLocation()
    }

    /**
     * When the arguments carry a favorite place, it is re-snapped from its own coordinate;
     * otherwise the caller's lambda runs synchronously so the screen can supply a GPS position
     * instead.
     */
    fun determinePlace(getCoordinateFromGPS: () -> Unit) {
        val place= args.param.favoritePlace.takePlace()

        if (place != null) {
            fetchPlaceFromParameter(place)
        } else {
            getCoordinateFromGPS()
        }
    }

    fun fetchPlaceFromParameter(place: MPLData) = viewModelScope.launch {

        val placeType = args.param.placeType
        val coordinate = place.takeCoordinate().toCoordinate()
        fetchPlace(placeType, coordinate) {
            addressLiveData.postValue(it)
        }
    }

    fun fetchPlaceFromCoordinate(coordinate: MPLCoordinate) = viewModelScope.launch {
        fetchPlace(
                placeType = args.param.placeType,
                coordinate = coordinate
        ) {
            addressLiveData.postValue(it)
        }
    }

    /**
     * A camera position inside the current place's polygon keeps that place and may snap the
     * camera to a subplace. A position outside it starts a fresh lookup that replaces
     * addressLiveData.
     */
    fun updateCurrentLocationButton(cameraPosition: MPLCoordinate) {
        if (isInsidePolygon(cameraPosition)) {
            navigateCamera(cameraPosition)
        } else {
            fetchPlaceFromCoordinate(cameraPosition)
        }
    }

    fun getCurrentPlace(): MPLData? {
        return addressLiveData.value
    }

    private fun navigateCamera(coordinate: MPLCoordinate) {
        val place = getCurrentPlace()
        // Comparing against true treats a null place the same as a place without subplaces, so no
        // camera move happens.
        if (true == place?.hasSubplaces()) {
            navigateToNearestSubplacePosition(coordinate)
        }
    }

    private fun navigateToNearestSubplacePosition(coordinate: MPLCoordinate) {
        val place = getCurrentPlace()
        // Falls back to the raw coordinate when no nearest subplace is found, so cameraLiveData
        // always receives a position.
        cameraLiveData.postValue(
                place?.nearestSubplaceFromCoordinate(coordinate)?.coordinate
                        ?: coordinate
        )
    }

    /**
     * The request sends the favorite place from the arguments alongside the coordinate. The trip
     * id becomes an empty string when getTripUseCase returns null or has no id. The start and
     * finish callbacks toggle the shimmer flag. On failure, the single message string is copied
     * into every field of the error response.
     */
    private fun fetchPlace(
            placeType: MPLPlaceType,
            coordinate: MPLCoordinate,
            onFetched: (place: MPLData) -> Unit
    ) = viewModelScope.launch {
        MPLAutoSnapFeature.getWithCallback(
                MPLAutoSnapRequest(
                        MPLAutoSnapProvider.GMO,
                        placeType,
                        args.param.favoritePlace.takePlace(),
                        coordinate,
                        true,
                        getTripUseCase()?.tripId.orEmpty()
                ),
                { shimmerLoadingLiveData.value = true },
                { shimmerLoadingLiveData.value = false },
                { place: MPLData ->
                    onFetched(place)
                },
                { message ->
                    genericErrorLiveData.value =
                            GenericErrorResponse("", LocalizedMessageResponse(message, message), message)

                }
        )
    }

    /**
     * For example, with the camera 4 m from the user the active GPS icon is shown, and at 25 m the
     * inactive one.
     */
    fun getRightButtonIcon(cameraPosition: LatLng, currentLocation: LatLng?): Int {
        return if (isCameraOnCurrentLocation(cameraPosition, currentLocation)) {
            R.drawable.ic_nav_maps_gps_active
        } else {
            R.drawable.ic_nav_maps_gps_inactive
        }
    }

    /**
     * Without both positions the camera is never considered to be on the current location.
     */
    fun isCameraOnCurrentLocation(cameraPosition: LatLng?, currentLocation: LatLng?): Boolean {
        if (null == cameraPosition) {
            return false
        }

        if (null == currentLocation) {
            return false
        }

        // Distance in metres; the camera counts as on the current location within 10 m
        val distanceToCenterMap = SphericalUtil.computeDistanceBetween(cameraPosition, currentLocation)
        // Strict comparison: 9.9 m counts as on the location, while exactly 10 m does not.
        return distanceToCenterMap < 10
    }

    fun updateMyLocation(latLng: LatLng) {
        myLastLocation = latLng
    }

    fun isPickupMode(): Boolean {
        return param.placeType == MPLPlaceType.PICKUP
    }

    fun isConfirmationButtonEnable(): Boolean {
        // Pickup mode enables confirmation even before any address has been resolved.
        return addressLiveData.value != null || isPickupMode()
    }

    /**
     * On success, the server message is posted first and the back-navigation action follows on the
     * main dispatcher. On error, the error value is turned into a string and set on
     * genericErrorLiveData from the main dispatcher.
     */
    fun editSavedLocation(favoritePlace: MACFavoritePlace) {
        viewModelScope.launch {

            MACFavoritePlaceFeature.update(favoritePlace, onSuccess = {
                onSavedLocationInfoLiveData.postValue(it.message)

                viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        onBackToSavedList.postAction()
                    }
                }

            }, onError = {
                val message = it.toString()
                viewModelScope.launch(Dispatchers.Main) {
                    genericErrorLiveData.value =
                            GenericErrorResponse("", LocalizedMessageResponse(message, message), message)
                }
            })
        }
    }

    private fun getSavedLocation() {
        viewModelScope.launch {
            // The result is posted as-is, so observers may receive null.
            val listLocation = MACFavoritePlaceFeature.getList()
            savedLocationLiveData.postValue(listLocation)
        }
    }

    /**
     * With no current place or no polygon, the point list is empty and containsLocation returns
     * false, which sends updateCurrentLocationButton down the re-fetch path. The true argument
     * makes the test follow geodesic edges.
     */
    fun isInsidePolygon(cameraPosition: MPLCoordinate): Boolean {
        val cameraPositionLatLng = cameraPosition.toLatLng()
        val place = getCurrentPlace()
        val polygon = place?.polygon.orEmpty()
        val polygonLatLng = polygon.map {
            it.toLatLng()
        }

        return PolyUtil.containsLocation(cameraPositionLatLng, polygonLatLng, true)
    }
}
