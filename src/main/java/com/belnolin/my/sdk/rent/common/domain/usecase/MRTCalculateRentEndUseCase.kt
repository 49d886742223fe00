/*
 * Asks the repository for a rent end time, built from the passed preorder's fields and the session
 * id of the preorder that the get-preorder use case returns.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

class MRTCalculateRentEndUseCase(
    private val repository: MRTCommonRepository,
    private val getPreorderUseCase: MRTGetPreorderUseCase,
) : MRTBaseUseCase() {

    /**
     * A failed Result becomes an empty string rather than an error, and a preorder without an area
     * sends an empty area id.
     */
    suspend operator fun invoke(preorder: MRTPreorder): String = repository.calculateRentEndTime(
        sessionId = getPreorderUseCase().sessionId,
        areaId = preorder.area?.data?.takeArea()?.id.orEmpty(),
        date = preorder.date.date,
        time = preorder.time.asString(),
        durationId = preorder.duration.id,
    ).getOrNull().orEmpty()
}
