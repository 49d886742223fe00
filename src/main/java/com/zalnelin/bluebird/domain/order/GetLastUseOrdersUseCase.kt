/*
 * Builds up to five recently used pickup or drop-off places from the order list, each matched to
 * the nearest saved location. Results are kept in two companion-object lists shared by every
 * instance. A non-empty list is returned from memory with its saved-location match refreshed. An
 * empty list triggers a server fetch whose result replaces that list.
 */
package com.zalnelin.bluebird.domain.order

import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.FrequentlyVisited
import com.zalnelin.bluebird.domain.savedlocation.GetSavedLocationUseCase
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.PlaceTypeEnum
import com.zalnelin.bluebird.utils.extension.findNearestSavedLocation
import com.zalnelin.bluebird.utils.extension.lastSegment
import com.zalnelin.bluebird.utils.extension.toDoubleOrZero
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation

class GetLastUseOrdersUseCase(
    private val orderRepository: OrderRepository,
    private val getSavedLocationUseCase: GetSavedLocationUseCase
) {

    /**
     * On any non-success response this returns an empty list, which getLastUsedOrders stores, so
     * the next call fetches again.
     */
    private suspend fun getFromServer(placeType: PlaceTypeEnum, category: CategoryEnum?): List<FrequentlyVisited> {
        val response = orderRepository.getOrders(
            category = category?.value.orEmpty(),
            forSearch = "",
            page = 20
        )
        if (response !is NetworkResponse.Success)
            return emptyList()

        val data = response.body.data().records.orEmpty()
        // Orders without an address of the chosen type are dropped, and repeats of the same
        // address text keep only their first order, before the first five are taken.
        val orderList = data
            .filter {
                val place = when (placeType) {
                    PlaceTypeEnum.PICKUP -> it.takePickupAddress()
                    else -> it.takeDropOffAddress()
                }
                !place.isNullOrBlank()
            }
            .distinctBy {
                when (placeType) {
                    PlaceTypeEnum.PICKUP -> it.takePickupAddress()
                    else -> it.takeDropOffAddress()
                }
            }
            .take(5)

        // Saved locations are loaded once and reused for every entry, not once per order.
        val savedLocations = getSavedLocations()
        return orderList.map {
            val pureAddress = when (placeType) {
                PlaceTypeEnum.PICKUP -> it.takePickupAddress().orEmpty()
                else -> it.takeDropOffAddress().orEmpty()
            }

            val addressArray = pureAddress.split(',')
            val placeName = addressArray.lastSegment()
            val latitude: Double = when (placeType) {
                PlaceTypeEnum.PICKUP -> it.pickupLatitude
                else -> it.dropoffLatitude
            }.toDoubleOrZero()

            val longitude: Double = when (placeType) {
                PlaceTypeEnum.PICKUP -> it.pickupLongitude
                else -> it.dropoffLongitude
            }.toDoubleOrZero()

            // Every occurrence of placeName is removed, then the regex strips one leading comma
            // and space if present; otherwise it matches empty text and changes nothing. For
            // example, placeName "Mall" in "Mall, Jl. A" leaves ", Jl. A", then "Jl. A".
            val fullAddress = pureAddress.replace(placeName, "").replaceFirst("([,]?[ ]?)".toRegex(), "")

            // The match is made from the coordinates, not the address text.
            val savedLocation: SavedLocation? = findNearestSavedLocation(
                latLng = LatLng(latitude, longitude),
                savedLocations = savedLocations
            )
            FrequentlyVisited(
                orderId = androidx.compose.foundation.lazy.layout.c_2.p(it.orderId),
                placeName = placeName,
                longitude = longitude,
                latitude = latitude,
                fullAddress = fullAddress,
                landmarks = savedLocation?.landmark,
                categories = savedLocation?.subPlaces,
                savedLocation = savedLocation
            )
        }
    }


    private suspend fun getSavedLocations(): List<SavedLocation> {
        return getSavedLocationUseCase.getSavedLocation()?.data.orEmpty() //embed the saved location data to the frequently visited
    }

    /**
     * These lists are shared across all instances and outlive any single use case, so a cache
     * filled under one category is also returned for later calls with another category.
     */
    companion object {
        var pickupListCache = mutableListOf<FrequentlyVisited>()
        var dropOffListCache = mutableListOf<FrequentlyVisited>()
    }


    suspend fun getLastUsedOrders(placeType: PlaceTypeEnum, category: CategoryEnum?): List<FrequentlyVisited> {
        // Category is only used on a fetch. Any placeType other than PICKUP or DROP_OFF always
        // fetches, and its result is stored in dropOffListCache.
        return if (placeType == PlaceTypeEnum.PICKUP && pickupListCache.isNotEmpty()) {
            takePickupListMemoryCache()
        } else if (placeType == PlaceTypeEnum.DROP_OFF && dropOffListCache.isNotEmpty()) {
            takeDropOffListMemoryCache()
        } else {
            getFromServer(placeType, category).also {
                if (placeType == PlaceTypeEnum.PICKUP) {
                    pickupListCache = it.toMutableList()
                } else {
                    dropOffListCache = it.toMutableList()
                }
            }
        }
    }

    /**
     * Re-matches each cached entry against the current saved locations and writes the result back
     * to the cache. Only savedLocation is replaced; landmarks and categories keep the values from
     * the first fetch.
     */
    private suspend fun takeDropOffListMemoryCache(): List<FrequentlyVisited> {
        val savedLocations = getSavedLocations()
        return dropOffListCache.map {
            val savedLocation: SavedLocation? = findNearestSavedLocation(
                latLng = LatLng(it.latitude, it.longitude),
                savedLocations = savedLocations
            )

            it.copy(
                savedLocation = savedLocation
            )
        } .toMutableList().also {
            dropOffListCache = it
        }
    }

    /**
     * Same refresh as the drop-off version, applied to the pickup cache.
     */
    private suspend fun takePickupListMemoryCache(): List<FrequentlyVisited> {
        val saveLocations = getSavedLocations()
        return pickupListCache.map {
           val savedLocation: SavedLocation? = findNearestSavedLocation(
                latLng = LatLng(it.latitude, it.longitude),
                savedLocations = saveLocations
            )
            it.copy(
                savedLocation = savedLocation
            )
        }.toMutableList().also {
            pickupListCache = it
        }
    }


}
