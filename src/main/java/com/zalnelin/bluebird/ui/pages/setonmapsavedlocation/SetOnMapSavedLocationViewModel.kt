/*
 * Holds the state of a map screen where the user picks a point and saves it as a favourite place,
 * or edits one already saved. A coordinate is turned into a place by an auto-snap request tagged
 * with the current trip id, and the result reaches the screen through addressLiveData.
 * updateLocation then copies a chosen place into the name, address and place fields.
 * addSavedLocation and editSavedLocation read placeModelSavedLocation and tagSavedLocation, so a
 * place must be set through updateLocation first or they return without calling the service. On
 * success the service message is posted and the screen is told to go back to the saved list.
 */
package com.zalnelin.bluebird.ui.pages.setonmapsavedlocation

import android.location.Location
import com.google.android.gms.maps.model.Polygon
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.MACFeature
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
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
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.orDash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetOnMapSavedLocationViewModel(
    private val context: Context,
    private val getTripUseCase: GetTripUseCase
) : BaseViewModel() {

    /**
     * Lazy, so the location source is built only when something first reads this property.
     */
    val myLocationLiveData by lazy { MyLocationLiveData(context) }
    val myInitialLocationLiveData = MediatorLiveData<Location>()
    val addressLiveData = PostLiveData<MPLData?>()
    val notesToDriver = MutableLiveData<String>().apply { value = "" }
    val tagSavedLocation = MutableLiveData<String>().apply { value = "" }
    val landmarkSavedLocation = MutableLiveData<String>().apply { value = "" }
    val addressSavedLocation = MutableLiveData<String>().apply { value = "" }
    val placeModelSavedLocation = MutableLiveData<MPLData>()
    val showPinPoint = MutableLiveData<Boolean>().apply { value = false }
    val onBackToSavedList = ActionLiveData()
    /**
     * A LinkedHashMap keeps polygons in the order they were put in, keyed by the place they belong
     * to.
     */
    val currentPolygons: MutableMap<MPLData, Polygon> = LinkedHashMap()
    val onSavedLocationInfoLiveData = PostLiveData<String>()
    val placeType = MutableLiveData<MPLPlaceType>().apply { value = MPLPlaceType.NEUTRAL }
    val isAddressVisible = MutableLiveData<Boolean>().apply { value = true }
    val showErrorName = MutableLiveData<Boolean>().apply { value = false }

    var currentLocationMarker: Marker? = null
    var onMoveMapSubplaceTag: Int = 0
    var selectedSubPlaceTag: Any? = null
    val markers = mutableListOf<Marker>()
    /**
     * The setter is private, so outside code can only observe this holder; getSavedLocation is
     * what fills it.
     */
    var savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
        private set

    /**
     * Picks the filled GPS icon when the camera is within 10 metres of the given location. For
     * example, a camera 4 m away gives the active icon, and one 25 m away gives the plain icon.
     */
    fun getRightButtonIcon(cameraPosition: LatLng, lng: LatLng?): Int {
        return if (isCameraOnCurrentLocation(cameraPosition, lng)) {
            R.drawable.ic_nav_maps_gps_active
        } else {
            R.drawable.ic_nav_maps_gps
        }
    }

    /**
     * A null on either side counts as not on the current location. The distance comes from
     * SphericalUtil in metres, and a point exactly 10.0 m away is already outside the range.
     */
    fun isCameraOnCurrentLocation(lng: LatLng?, lng1: LatLng?): Boolean {
        if (lng == null) {
            return false
        }
        if (lng1 == null) {
            return false
        }

        val distance = SphericalUtil.computeDistanceBetween(lng, lng1)
        return distance < 10.0
    }

    /**
     * Keeps the whole place as well as its name and address, because add and edit send this stored
     * place rather than the text fields.
     */
    fun updateLocation(placeModel: MPLData, language: String) {
        landmarkSavedLocation.value = placeModel.takeName()
        addressSavedLocation.value = placeModel.takeAddress().orDash()
        placeModelSavedLocation.value = placeModel
    }

    fun updateMyLocation(latLng: LatLng) {
    }

    /**
     * Without a trip, the request carries an empty trip id. Provider and type are fixed to GMO and
     * PICKUP, whatever placeType holds.
     */
    fun reverseMyLocation(coordinate: MPLCoordinate) {
        viewModelScope.launch {
            val tripId = getTripUseCase()?.tripId ?: ""
            val request = MPLAutoSnapRequest(
                MPLAutoSnapProvider.GMO,
                MPLPlaceType.PICKUP,
                null,
                coordinate,
                true,
                tripId = tripId
            )
            MPLAutoSnapFeature.getOrNull(request)
        }
    }

    fun addSavedLocation() {
        viewModelScope.launch {
            // With no place chosen yet, nothing is sent and no message is posted.
            val placeModel = placeModelSavedLocation.value ?: return@launch
            MACFeature.favoritePlace
                .add(
                    MACAddFavoritePlace(
                        tag = tagSavedLocation.value ?: "",
                        place = placeModel
                    ),
                    onSuccess = { response ->
                        onSavedLocationInfoLiveData.postValue(response.message)
                        viewModelScope.launch {
                            // Both the message and the back action are posted, so the message is
                            // queued before the screen leaves.
                            withContext(Dispatchers.Main) {
                                onBackToSavedList.postAction()
                            }
                        }
                    }, onError = { error ->
                        // The page stays, showing why the place was not saved.
                        onSavedLocationInfoLiveData.postValue(error)
                    }
                )
        }
    }

    /**
     * Works like addSavedLocation but updates the entry with this id, passing the position and
     * icon through unchanged.
     */
    fun editSavedLocation(
        id: String,
        isEnabled: Boolean,
        icon: String,
        position: Int,
        color: String
    ) {
        viewModelScope.launch {
            // The same guard as in addSavedLocation: with no stored place, no update is sent.
            val placeModel = placeModelSavedLocation.value ?: return@launch
            MACFeature.favoritePlace
                .update(
                    MACFavoritePlace(
                        id = id,
                        tag = tagSavedLocation.value ?: "",
                        position = position,
                        icon = icon,
                        place = placeModel
                    ),
                    onSuccess = { response ->
                        onSavedLocationInfoLiveData.postValue(response.message)
                        viewModelScope.launch {
                            withContext(Dispatchers.Main) {
                                onBackToSavedList.postAction()
                            }
                        }
                    }, onError = { error ->
                        onSavedLocationInfoLiveData.postValue(error)
                    }
                )
        }
    }

    fun getInitialAddress(coordinate: MPLCoordinate) {
        // Runs on the IO dispatcher, so the result has to be delivered with postValue rather than
        // by setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            showLoadingWidget()

            val request = MPLAutoSnapRequest(
                MPLAutoSnapProvider.GMO,
                MPLPlaceType.PICKUP,
                null,
                coordinate,
                true,
                tripId = getTripUseCase()?.tripId ?: ""
            )
            // A null snap result posts nothing, so observers keep whatever address they last
            // received.
            MPLAutoSnapFeature.getOrNull(request)?.let {
                addressLiveData.postValue(it)
            }
        }
    }

    fun getSavedLocation() {
        viewModelScope.launch {
            // The whole list is posted in one value, replacing the previous list rather than
            // merging with it.
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }

    fun showErrorValidateName(state: Boolean) {
        // postValue lets any thread call this, and the new state reaches observers later on the
        // main thread.
        showErrorName.postValue(state)
    }
}
