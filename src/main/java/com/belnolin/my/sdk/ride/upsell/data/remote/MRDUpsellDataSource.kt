/*
 * Declares the remote call that asks, for a given base URL and an optional request body, whether
 * an upsell fleet is offered.
 */
package com.belnolin.my.sdk.ride.upsell.data.remote

import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetDto
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetRequestDto

interface MRDUpsellDataSource {

    suspend fun checkUpsellFleet(
        baseUrl: String,
        requestDto: MRDUpsellFleetRequestDto?
    ): RemoteResponse<DataEntity<MRDUpsellFleetDto>>
}
