/*
 * Answers the choose-on-map screen from the place service's nearby and autocomplete features.
 * findLocationInfo records the map's centre, which default suggestions and autocomplete later use
 * as their search point. Every suggestion list handed to the view also stores its places in found
 * by id, so getPlaceDetail answers without another request. Centre lookups and typed-text
 * autocomplete each keep one job, so a newer request cancels the older one. The prediction and
 * address searches are never cancelled and can finish in any order.
 */
package com.zalnelin.bluebird.chooseonmap

import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.feature.MPLAutoCompleteFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.feature.MPLNearbyFeature
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.model.geocode.LocationInfo
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.model.location.LocationSuggestion
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Places for the choose-on-map screen from the place service: the place nearest the map's centre,
 * places matching typed text around the centre or the chosen place, and places near
 * the centre when nothing is typed.
 */
class ChooseOnMapPresenter @Inject constructor(
    private val view: ChooseOnMapContract.ChooseOnMapView,
) : ScopedPresenter() {
    /**
     * The last coordinate given to findLocationInfo. It stays null until the first lookup, and
     * until then default suggestions fail at once.
     */
    private var centre: MPLCoordinate? = null
    private var locationInfoJob: Job? = null
    private var autoCompleteJob: Job? = null
    /**
     * Places from every suggestion list, keyed by id. A repeated id overwrites its entry, and
     * nothing is ever removed.
     */
    private val found = mutableMapOf<String, MPLData>()

    fun findLocationInfo(latLng: LatLng) {
        val coordinate = MPLCoordinate(latLng.latitude, latLng.longitude)
        centre = coordinate
        // A new map position cancels the pending lookup, so a slower, older answer can't replace
        // the place for the newer centre.
        locationInfoJob?.cancel()
        locationInfoJob = scope.launch {
            // Takes the nearest of the nearby results, measured in meters from the centre. An
            // empty result is reported as a failure.
            MPLNearbyFeature.getResult(MPLNearbyRequest(MPLPlaceType.NEUTRAL, coordinate))
                .onSuccess { places ->
                    val nearest = places.minByOrNull { it.takeCoordinate().distanceToMeters(coordinate) }
                    if (nearest == null) view.onLocationInfoFailed("") else view.onLocationInfoLoaded(nearest.toLocationInfo(), latLng)
                }
                .onFailure { view.onLocationInfoFailed(it.message.orEmpty()) }
        }
    }

    fun cancelLocationInfoRequest() {
        locationInfoJob?.cancel()
    }

    fun loadDefaultSuggestions() {
        // Without a known centre this reports failure without searching.
        val coordinate = centre ?: return view.onSuggestionsFailed("")
        scope.launch {
            MPLNearbyFeature.getResult(MPLNearbyRequest(MPLPlaceType.NEUTRAL, coordinate))
                .onSuccess { view.onSuggestionsLoaded(it.toSuggestions()) }
                .onFailure { view.onSuggestionsFailed(it.message.orEmpty()) }
        }
    }

    fun getAutoComplete(text: String) {
        // Each new text replaces the previous autocomplete request, so only the answer for the
        // latest text reaches the view.
        autoCompleteJob?.cancel()
        autoCompleteJob = scope.launch {
            autoComplete(text, null)
                .onSuccess { view.onAutoCompleteLoaded(it.toSuggestions()) }
                .onFailure { view.onAutoCompleteFailed(it.message.orEmpty()) }
        }
    }

    fun getPlacePredictions(query: String, selectedPlace: BookingLocation?) {
        scope.launch {
            // A failure here is reported through onSuggestionsFailed, the same callback
            // loadDefaultSuggestions uses.
            autoComplete(query, selectedPlace)
                .onSuccess { view.onPlacePredictionsLoaded(it.toSuggestions()) }
                .onFailure { view.onSuggestionsFailed(it.message.orEmpty()) }
        }
    }

    fun searchAddress(query: String, selectedPlace: BookingLocation?) {
        scope.launch {
            autoComplete(query, selectedPlace)
                .onSuccess { view.onSearchAddressLoaded(it.toSuggestions()) }
                .onFailure { view.onSearchAddressFailed(it.message.orEmpty()) }
        }
    }

    /** The place as the place service found it for the suggestion. */
    fun getPlaceDetail(suggestion: LocationSuggestion) {
        // Only places that arrived in an earlier suggestion list are known. An unknown id is
        // reported through onLocationInfoFailed.
        val place = found[suggestion.placeId]
        if (place == null) view.onLocationInfoFailed("") else view.onPlaceDetailLoaded(place.toLocationInfo())
    }

    private suspend fun autoComplete(text: String, selectedPlace: BookingLocation?): Result<List<MPLData>> {
        // Search point: the selected place if it has coordinates, else the map's centre, else a
        // zero coordinate.
        val coordinate = selectedPlace?.takeIf { it.hasCoordinates() }?.let { MPLCoordinate(it.latitude, it.longitude) }
            ?: centre ?: MPLCoordinate(0.0, 0.0)
        return MPLAutoCompleteFeature.getResult(MPLAutoCompleteRequest(MPLPlaceType.NEUTRAL, coordinate, text))
    }

    /**
     * Mapping has a side effect: it records each place in found, which getPlaceDetail depends on.
     */
    private fun List<MPLData>.toSuggestions(): List<LocationSuggestion> = map { place ->
        found[place.id] = place
        LocationSuggestion(place.id, place.takeName(), place.takeNameWithAddress(), place.takeAddress(),
            LatLng(place.latitude(), place.longitude()))
    }

    private fun MPLData.toLocationInfo() =
        LocationInfo(id, takeName(), takeAddress(), LatLng(latitude(), longitude()))
}
