package com.belnolin.my.sdk.rent.search_area.domain.usecase

import com.belnolin.my.sdk.foundation.common.domain.extension.isSimilarTo
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.search_area.domain.model.MRTSearchAreaRequest
import com.belnolin.my.sdk.rent.search_area.domain.repository.MRTSearchAreaRepository

/**
 * Use case to search area.
 * When the search result from the repository is empty, the selected area is returned instead
 * if its name is similar to the keyword.
 */
class MRTSearchAreaUseCase(
    private val repository: MRTSearchAreaRepository,
    private val getPreOrderUseCase: MRTGetPreorderUseCase
) : MRTBaseUseCase() {
    suspend operator fun invoke(request: MRTSearchAreaRequest): Result<List<MRTPlace>> {
        // Get the preorder
        val preorder = getPreOrderUseCase()

        // Get the search area result
        val resultOfSearchArea = repository.searchArea(preorder.sessionId, request)
        if (resultOfSearchArea.isSuccess) {
            // Get the result of search area list and get the selected area
            val areaList = resultOfSearchArea.getOrThrow()
            // Kept only when its name is similar to the keyword. Otherwise it is null and never
            // fills an empty result.
            val selectedArea = preorder.area
                .takeIf { it?.data?.takeName()?.isSimilarTo(request.keyword) == true }

            // Repository results always take priority. The selected area is used only when the
            // list is empty, giving at most one item.
            return Result.success(areaList.ifEmpty { listOfNotNull(selectedArea) })
        }

        // A failure reaches the caller as is, with no fallback to the selected area.
        return resultOfSearchArea
    }
}
