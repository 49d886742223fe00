package com.belnolin.my.sdk.rent.upsell_form.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTUpsellFormRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.repository.MRTUpsellFormRepository

class MRTGetUpsellFormUseCase(private val repository: MRTUpsellFormRepository) :
    MRTBaseUseCase() {
    /**
     * Delegates to getUpsellFleet and returns its Result as is, with no mapping here.
     */
    suspend operator fun invoke(request: MRTUpsellFormRequest) = repository.getUpsellFleet(request)
}
