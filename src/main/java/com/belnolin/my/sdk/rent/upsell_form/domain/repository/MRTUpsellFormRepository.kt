/*
 * Declares the two suspend operations of the upsell form: loading form data for a request and
 * submitting a chosen fleet, each returning a Kotlin Result.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.repository

import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTChooseUpsellFleetData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTChooseUpsellFleetRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTUpsellFormRequest

interface MRTUpsellFormRepository {
    /**
     * MRTGetUpsellFormUseCase passes this Result to its caller unchanged.
     */
    suspend fun getUpsellFleet(request: MRTUpsellFormRequest): Result<MRTUpsellFormData>
    suspend fun chooseUpsellFleet(request: MRTChooseUpsellFleetRequest): Result<MRTChooseUpsellFleetData>
}
