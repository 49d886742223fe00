package com.belnolin.my.sdk.rent.upsell_form.data.ds

import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTChooseUpsellFleetResponse
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormResponse
import com.belnolin.my.sdk.rent.upsell_form.data.dto.request.MRTChooseUpsellFleetRequestDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.request.MRTUpsellFormRequestDto

/**
 * Neither call throws, because failures come back inside Result. clientName selects which HTTP
 * client sends the request.
 */
interface MRTUpsellFormRemoteDataSource {
    /**
     * Calls the upsell fleet service to retrieve detailed information
     * about available upsell vehicle models/fleets.
     */
    suspend fun getUpsellFleet(
        clientName: String,
        dto: MRTUpsellFormRequestDto?,
    ): Result<MRTUpsellFormResponse>

    /**
     * Submits the selected upsell model/fleet.
     */
    suspend fun chooseUpsellFleet(
        clientName: String,
        dto: MRTChooseUpsellFleetRequestDto?,
    ): Result<MRTChooseUpsellFleetResponse>
}
