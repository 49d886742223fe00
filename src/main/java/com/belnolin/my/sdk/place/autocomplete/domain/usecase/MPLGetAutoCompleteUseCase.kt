/*
 * Builds the autocomplete suggestion list for a request. It fetches results from the repository,
 * and drop-off requests are re-centered on the selected pickup coordinate first. The selected
 * place for the request's type is then put at the front when its name resembles the keyword and it
 * isn't already listed. If the list is still empty, the auto-snap use case is queried, and its
 * place is kept only when it matches the keyword or the selected place. Repository or auto-snap
 * failures never surface, because the result is always a success, possibly holding an empty list.
 */
package com.belnolin.my.sdk.place.autocomplete.domain.usecase

import com.belnolin.my.sdk.foundation.common.domain.extension.isSimilarTo
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.domain.repository.MPLAutoCompleteRepository
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.domain.usecase.MPLGetAutoSnapUseCase
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.usecase.MPLBaseUseCase

class MPLGetAutoCompleteUseCase(
    private val repository: MPLAutoCompleteRepository,
    private val autoSnapUseCase: MPLGetAutoSnapUseCase,
) : MPLBaseUseCase() {

    suspend operator fun invoke(request: MPLAutoCompleteRequest): Result<List<MPLData>> {
        // A failed repository call arrives here as an empty list, not as an error.
        val autoCompleteResults = fetchAutoCompleteResults(request)
        val priorityResults = prioritizeSelectedPlace(request, autoCompleteResults)
        // Failover runs only when neither autocomplete nor the selected place produced anything.
        val finalResults = priorityResults.ifEmpty {
            getFailoverResults(request)
        }
        // Always a success. An empty list signals that nothing matched.
        return Result.success(finalResults)
    }

    suspend fun fetchAutoCompleteResults(request: MPLAutoCompleteRequest): MutableList<MPLData> {
        val optimizedRequest = optimizeRequest(request)
        // getOrNull plus orEmpty turns a failure into an empty list; toMutableList gives a list
        // that prioritizeSelectedPlace can insert into.
        return getAutoComplete(optimizedRequest).getOrNull().orEmpty().toMutableList()
    }

    fun prioritizeSelectedPlace(
        request: MPLAutoCompleteRequest,
        results: MutableList<MPLData>,
    ): MutableList<MPLData> {
        // Without a selected place for this type, the results are returned untouched.
        val selectedPlace = getSelectedPlaceByType(request) ?: return results
        if (shouldPrioritizePlace(selectedPlace, request.keyword, results)) {
            // Mutates the caller's list in place and puts the selected place first.
            results.add(0, selectedPlace)
        }
        return results
    }

    fun shouldPrioritizePlace(
        selectedPlace: MPLData,
        keyword: String,
        results: MutableList<MPLData>,
    ): Boolean {
        val isPlaceNameSimilarToKeyword = selectedPlace.takeName().isSimilarTo(keyword, ignoreCase = true)
        // On an empty result list this is true, so a matching selected place becomes the only
        // entry.
        val isPlaceMissing = results.all { !it.isEqualsPlaceNameAndAddress(selectedPlace) }

        return isPlaceNameSimilarToKeyword && isPlaceMissing
    }

    fun getSelectedPlaceByType(request: MPLAutoCompleteRequest): MPLData? =
        request.selectedPlace?.run {
            // Picks the stored place matching the request's type; a null selectedPlace yields
            // null.
            when (request.type) {
                MPLPlaceType.PICKUP -> pickup
                MPLPlaceType.DROP_OFF -> dropOff
                MPLPlaceType.NEUTRAL -> neutral
            }
        }

    // Falls back to the auto-snapped place when autocomplete yields nothing.
    suspend fun getFailoverResults(request: MPLAutoCompleteRequest): List<MPLData> {
        val failoverResult = getMatchingAutoSnapPlace(request)
        return listOfNotNull(failoverResult)
    }

    suspend fun getMatchingAutoSnapPlace(request: MPLAutoCompleteRequest): MPLData? {
        // A failed or empty auto-snap lookup produces no failover.
        val autoSnapPlace = fetchAutoSnapLocation(request) ?: return null
        val isPlaceNameSimilarToKeyword =
            request.keyword.isSimilarTo(autoSnapPlace.takeName(), ignoreCase = true)
        // Here the keyword is compared against the snapped name, and either a similar name or the
        // same id as the selected place accepts it.
        return if (isPlaceNameSimilarToKeyword ||
            getSelectedPlaceByType(request)?.id == autoSnapPlace.id
        ) {
            autoSnapPlace
        } else {
            null
        }
    }

    suspend fun fetchAutoSnapLocation(request: MPLAutoCompleteRequest) =
        autoSnapUseCase(createAutoSnapRequest(request)).getOrNull()

    private suspend fun getAutoComplete(request: MPLAutoCompleteRequest) =
        repository.getLegacyAutoComplete(request)

    /**
     * The auto-snap call reuses the request's type, coordinate and trip id with a fixed provider.
     */
    fun createAutoSnapRequest(request: MPLAutoCompleteRequest) =
        MPLAutoSnapRequest(
            provider = MPLAutoSnapProvider.GMO,
            type = request.type,
            null,
            coordinate = request.coordinate,
            false,
            tripId = request.tripId,
        )

    // Drop-off searches are centered on the selected pickup location when available.
    fun optimizeRequest(request: MPLAutoCompleteRequest): MPLAutoCompleteRequest {
        // For example, a drop-off request with a selected pickup gets a copy whose coordinate is
        // the pickup's, with all other fields kept; pickup and neutral requests pass through
        // unchanged.
        return if (request.isDropOff()) {
            val pickupCoordinate = request.selectedPlace?.pickup?.takeCoordinate()
            if (pickupCoordinate != null) {
                request.copy(coordinate = pickupCoordinate)
            } else {
                request
            }
        } else {
            request
        }
    }

    companion object
}
