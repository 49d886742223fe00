/*
 * Sends a chosen pickup or drop-off place to the repository and, only when that call succeeds,
 * writes the place into the current preorder and saves the preorder. The preorder is read first
 * because it supplies the session id for the request.
 */
package com.belnolin.my.sdk.rent.search_location.domain.usecase

import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTSetPreorderUseCase
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTChoosePlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.repository.MRTSearchLocationRepository

class MRTChoosePlaceUseCase(
    private val repository: MRTSearchLocationRepository,
    private val getPreOrderUseCase: MRTGetPreorderUseCase,
    private val setPreorderUseCase: MRTSetPreorderUseCase
) : MRTBaseUseCase() {

    suspend operator fun invoke(type: MPLPlaceType, place: MRTPlace): Result<String> {
        // The preorder object read here is the one that is later changed and passed to
        // setPreorderUseCase.
        val preOrder = getPreOrderUseCase()
        val request = MRTChoosePlaceRequest(preOrder.sessionId, type, place)
        return repository.choosePlace(request).onSuccess {
            // Store the chosen place in the preorder once the server accepts it
            when (type) {
                // Any type other than DROP_OFF, including types not listed, is stored as pickup.
                MPLPlaceType.PICKUP -> preOrder.pickup = place
                MPLPlaceType.DROP_OFF -> preOrder.dropOff = place
                else -> preOrder.pickup = place
            }
            // Saving comes after the field is set. On failure, neither step runs and the failure
            // Result is returned unchanged.
            setPreorderUseCase(preOrder)
        }
    }
}
