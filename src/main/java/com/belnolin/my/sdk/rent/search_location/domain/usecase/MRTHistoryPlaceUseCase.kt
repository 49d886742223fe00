/*
 * Fetches the place history by taking the session id from the current preorder and passing it with
 * the request to the repository. The repository's Result, success or failure, is returned
 * unchanged.
 */
package com.belnolin.my.sdk.rent.search_location.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTHistoryPlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.repository.MRTSearchLocationRepository

class MRTHistoryPlaceUseCase(
    private val repository: MRTSearchLocationRepository,
    private val getPreOrderUseCase: MRTGetPreorderUseCase
) : MRTBaseUseCase() {

    suspend operator fun invoke(request: MRTHistoryPlaceRequest): Result<List<MRTPlace>> {
        val preOrder = getPreOrderUseCase()
        return repository.historyPlace(preOrder.sessionId, request)
    }
}
