/*
 * Turns a coordinate into a PlaceModel by reverse geocoding through the repository, picking
 * display names from the landmark data or from the address text, and merging in the user's saved
 * locations. invoke keeps one cached place for pickup and one for every other place type, keyed by
 * the last coordinate requested for that slot, and calls the server only when that entry does not
 * match. The cache lives in this instance, so callers sharing the instance share it.
 */
package com.zalnelin.bluebird.domain.location

import com.haroldadmin.cnradapter.c_2
import com.zalnelin.bluebird.data.location.models.Coordinate
import com.zalnelin.bluebird.data.location.models.PlaceModel
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.domain.savedlocation.GetSavedLocationUseCase
import com.zalnelin.bluebird.utils.constant.type.PlaceTypeEnum
import com.zalnelin.bluebird.utils.extension.addSavedLocations
import com.zalnelin.bluebird.utils.extension.addressOrDefault
import com.zalnelin.bluebird.utils.extension.joinWords

class ReverseGeoCodeUseCase(
        private val locationRepository: LocationRepository,
        private val savedLocationUseCase : GetSavedLocationUseCase,
        private val tripUseCase: GetTripUseCase
) {

    private var pickupPlace : PlaceModel?= null
    private var dropOffPlace : PlaceModel?= null

    private var pickupCoordinate : Coordinate?= null
    private var dropOffCoordinate : Coordinate?= null

    /**
     * Returns null unless the response is a c_2.c_3; otherwise only the first item of its data
     * list is used, after cleanPlusCode.
     */
    private suspend fun getFromServer(placeType: PlaceTypeEnum, coordinate : Coordinate): PlaceModel? {

        val trip = tripUseCase.getTrip()
        val response = locationRepository.getReverseGeoCode(placeType, coordinate, trip?.tripId)

        return if (response is c_2.c_3) {
            val savedLocations = getSavedLocations()
            val reverseGeoResponse = (response as c_2.c_3).a.data

            return reverseGeoResponse.map {
                it.cleanPlusCode()
            }.firstOrNull()?.let { result ->
                val latLng = coordinate.toLatLng()
                // Falls back to the landmark's address when formattedAddress is blank.
                var address = result.formattedAddress.takeIf { it.isNotBlank() } ?:
                result.landmark?.properties?.address.addressOrDefault()
                // break address into chunks by comma

                val addressSplitter = address.split(',')
                val addressFirstChunk = addressSplitter.joinWords()

                // landmark name from the dashboard, if any
                val addressDashBoard = result.landmark?.properties?.nameId?.takeIf { it.isNotBlank() }
                // Landmark names win over the first address chunk, and blank names count as
                // missing.
                val addressId = result.landmark?.properties?.nameId?.takeIf { it.isNotBlank() } ?: addressFirstChunk
                val addressEn = result.landmark?.properties?.nameEn?.takeIf { it.isNotBlank() } ?: addressFirstChunk

                // without a dashboard name the first chunk is the title, so drop it from the sub address
                val searchRegex = "([,]?[ ]?)"
                // Example: with first chunk "Jl. A", the address "Jl. A, Jakarta" becomes ",
                // Jakarta". The regex, which matches an optional comma and space at the start,
                // then leaves "Jakarta". When there is nothing to strip it matches empty and
                // removes nothing.
                if(addressDashBoard == null){
                    address = address.replace(addressFirstChunk, "").replaceFirst(searchRegex.toRegex(), "")
                }

                PlaceModel(
                        coordinate = latLng,
                        address = addressId,
                        addressEn = addressEn,
                        subAddress = address,
                        landmark = result.landmark,
                        subPlaces = result.subPlaces,
                        placeId = result.placeId
                )
            }?.addSavedLocations(savedLocations)

        } else {
            null
        }
    }

    private suspend fun getSavedLocations(): List<SavedLocation> {
        val savedLocationResponse = savedLocationUseCase.getSavedLocation()
        // A null response or null data yields an empty list.
        return savedLocationResponse?.data.orEmpty()
    }

    suspend operator fun invoke(placeType: PlaceTypeEnum, coordinate: Coordinate): PlaceModel? {
        // Cached places are returned only when non-null, so a null lookup is retried on the next
        // call.
        if (placeType == PlaceTypeEnum.PICKUP && pickupCoordinate == coordinate && pickupPlace != null)
            return pickupPlace as PlaceModel
        else if (placeType == PlaceTypeEnum.DROP_OFF && dropOffCoordinate == coordinate && dropOffPlace != null)
            return dropOffPlace as PlaceModel

        val place = getFromServer(placeType, coordinate)

        when(placeType){
            PlaceTypeEnum.PICKUP -> {
                pickupPlace = place
                pickupCoordinate = coordinate
            }
            else -> {
                dropOffPlace = place
                dropOffCoordinate = coordinate
            }
        }

        return place

    }
}
