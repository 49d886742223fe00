/*
 * Searches places for a keyword within the current session, or returns the place history when the
 * keyword is blank. If a search succeeds but finds nothing, the place already stored in the
 * preorder for the requested type may be returned as the only result.
 */
package com.belnolin.my.sdk.rent.search_location.domain.usecase

import com.belnolin.my.sdk.foundation.common.domain.extension.isSimilarTo
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTHistoryPlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTSearchLocationRequest
import com.belnolin.my.sdk.rent.search_location.domain.repository.MRTSearchLocationRepository

class MRTSearchLocationUseCase(
    private val repository: MRTSearchLocationRepository,
    private val getPreOrderUseCase: MRTGetPreorderUseCase,
    private val getHistoryPlaceUseCase: MRTHistoryPlaceUseCase,
) : MRTBaseUseCase() {

    suspend operator fun invoke(request: MRTSearchLocationRequest): Result<List<MRTPlace>> {
        val preOrder = getPreOrderUseCase()
        // A blank keyword shows the place history instead of search results
        if (request.keyword.isBlank()) {
            // The history request reuses the search request's type, coordinate and trip id. The
            // history use case reads the session id itself.
            return getHistoryPlaceUseCase(
                MRTHistoryPlaceRequest(request.type, request.coordinate, request.tripId)
            )
        }
        return repository.searchLocation(preOrder.sessionId, request).onSuccess { list ->
            val places = list.toMutableList()
            if (places.isEmpty()) {
                // Fall back to the stored place when its name resembles the keyword
                val pickup = when (request.type) {
                    // As in place choice, any type other than DROP_OFF reads the pickup field.
                    MPLPlaceType.PICKUP -> preOrder.pickup
                    MPLPlaceType.DROP_OFF -> preOrder.dropOff
                    else -> preOrder.pickup
                }
                pickup?.let {
                    // If isSimilarTo returns true for the stored name and the keyword, the result
                    // is a one-element list holding that place. Otherwise the list stays empty.
                    if (it.data.takeName().isSimilarTo(request.keyword)) {
                        places.add(pickup)
                    }
                }
            }
            // onSuccess is inline, so this return exits invoke itself. On failure the block is
            // skipped and the original failure is returned.
            return Result.success(places)
        }
    }
}
