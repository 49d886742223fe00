/*
 * Exposes chooseUpsellFleet as a callable object: calling the use case with a request suspends and
 * yields the repository's Result directly.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTChooseUpsellFleetRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.repository.MRTUpsellFormRepository

/**
 * Holds only the repository, so it keeps no state between calls.
 */
class MRTChooseUpsellFleetUseCase(private val repository: MRTUpsellFormRepository) :
    MRTBaseUseCase() {
    /**
     * Forwards the request unchanged; the return type is inferred from chooseUpsellFleet.
     */
    suspend operator fun invoke(request: MRTChooseUpsellFleetRequest) = repository.chooseUpsellFleet(request)
}
