/*
 * Returns autocomplete places for a pickup or drop-off search, querying the location repository
 * with the current trip's id. Each prediction becomes a place model, and saved locations are
 * applied to the results. The most recent successful search and its places are kept in mutable
 * fields so an identical repeat skips the network. Instances are stateful, so concurrent calls can
 * overwrite each other's cache.
 */
package com.zalnelin.bluebird.domain.location

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Coordinate
import com.zalnelin.bluebird.data.location.models.PlaceModel
import com.zalnelin.bluebird.data.location.models.Prediction
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.domain.savedlocation.GetSavedLocationUseCase
import com.zalnelin.bluebird.utils.constant.type.PlaceTypeEnum
import com.zalnelin.bluebird.utils.extension.applySavedLocations
import com.zalnelin.bluebird.utils.extension.toPlaceModels
import java.io.IOException

class GetAutoCompleteUseCase(
    private val locationRepository: LocationRepository,
    private val getSavedLocationUseCase: GetSavedLocationUseCase,
    private val getTripUseCase: GetTripUseCase,
) {
    /**
     * One slot shared by both types; because the param includes the type, a pickup search followed
     * by a drop-off search means repeating the pickup search fetches again.
     */
    var lastParam : AutoCompleteParam? = null
    var pickupPlace : List<PlaceModel> = arrayListOf()
    var dropoffPlace : List<PlaceModel> = arrayListOf()

    suspend fun invoke(
        type: PlaceTypeEnum,
        keyword: String,
        coordinate: Coordinate,
        radius: Int = 50000,
        errorHandler: (error: IOException) -> Unit = {}
    ) : List<PlaceModel> {

        // Keywords of one or two characters, such as "ab", return an empty list with no request
        // and no cache change.
        if (keyword.length < 3) return ArrayList()
        val param = AutoCompleteParam(type, keyword, coordinate, radius)
        val place : List<PlaceModel>

        // Reuse the cached result when the same search is repeated
        if (param == lastParam && type == PlaceTypeEnum.PICKUP){
            place = pickupPlace
        }
        else if (param == lastParam && type == PlaceTypeEnum.DROP_OFF){
            place = dropoffPlace
        }
        else {
            // A failed call yields an empty list, which is not cached when a network error occurred.
            var networkFailed = false
            val result = getFromServer(param) { error ->
                networkFailed = true
                errorHandler.invoke(error)
            }
            place = transformResult(result)
            // Only the network-error branch sets the flag, so the empty list from other failure
            // responses is still cached.
            if (!networkFailed) {
                when (type){
                    PlaceTypeEnum.PICKUP -> pickupPlace = place
                    else -> dropoffPlace = place
                }
                lastParam = param
            }
        }

        // Fetched on every call, including cache hits, so cached places pick up the current saved
        // locations.
        val savedLocations = getSavedLocations()
        val gcsResult = mutableListOf<PlaceModel>()
        place.forEach {
            gcsResult.add(it.applySavedLocations(savedLocations))
        }

        return gcsResult
    }

    private suspend fun getFromServer(param: AutoCompleteParam, errorHandler: (error: IOException) -> Unit): List<Prediction>{
        // The trip id is sent when a trip exists, otherwise null.
        val trip = getTripUseCase.getTrip()
        return when (val response = locationRepository.getAutoComplete(
            param.type,
            param.keyword,
            param.coordinate,
            param.radius,
            trip?.tripId
        )){
            is NetworkResponse.Success -> {
                response.body.data
            }
            is NetworkResponse.NetworkError -> {
                errorHandler.invoke(response.error)
                emptyList()
            }
            else -> emptyList()
        }
    }

    private suspend fun transformResult(source : List<Prediction>) : List<PlaceModel>{
        val places = mutableListOf<PlaceModel>()
        // Landmark predictions come first with flag false, then every prediction again with flag
        // true. For example, two predictions where one has a landmark give three places.
        places.addAll(source.filter { it.landmark != null }.toPlaceModels(false))
        // Every prediction is also listed once more without its landmark data
        places.addAll(source.map { it.copy(landmark = null, landmarkDetail = null) }.toPlaceModels(true))
        val savedLocations = getSavedLocations()
        val gcsResult = mutableListOf<PlaceModel>()
        places.forEach {
            gcsResult.add(it.applySavedLocations(savedLocations))
        }
        return gcsResult
    }

    private suspend fun getSavedLocations() : List<SavedLocation>{
        // A null response or null data both give an empty list.
        return getSavedLocationUseCase.getSavedLocation()?.data ?: emptyList()
    }

    data class AutoCompleteParam (
        val type: PlaceTypeEnum,
        val keyword: String,
        val coordinate: Coordinate,
        val radius: Int
    )
}
