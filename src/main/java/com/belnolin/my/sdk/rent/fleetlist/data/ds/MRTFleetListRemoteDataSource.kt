/*
 * Declares the remote calls for the rent fleet list: fetching fleets for a list request and
 * submitting a chosen fleet. Both are keyed by a client key and return a Result rather than
 * throwing.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.ds

import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTChooseFleetResponse
import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTFleetListResponse
import com.belnolin.my.sdk.rent.fleetlist.data.dto.request.MRTChooseFleetRequestDto
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTFleetListRequest

interface MRTFleetListRemoteDataSource {
    suspend fun getList(
        clientKey: String,
        mrtFleetListRequest: MRTFleetListRequest
    ): Result<MRTFleetListResponse>
    suspend fun chooseFleet(
        clientKey: String,
        request: MRTChooseFleetRequestDto
    ): Result<MRTChooseFleetResponse>
}
