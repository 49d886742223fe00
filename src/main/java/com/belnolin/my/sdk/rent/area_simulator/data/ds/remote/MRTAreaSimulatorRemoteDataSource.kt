/*
 * Declares the two suspend network calls for simulator areas. Each takes an optional client name
 * and returns its possibly null response wrapped in a Result, so failures come back as values.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.ds.remote

import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTSimulatorAreaResponse
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateSimulatorAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateSimulatorAreaResponse
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest

interface MRTAreaSimulatorRemoteDataSource {
    /**
     * Validate simulator area
     */
    suspend fun validateSimulatorArea(
        clientName: String?,
        request: MRTValidateSimulatorAreaRequest?
    ): Result<MRTValidateSimulatorAreaResponse?>

    /**
     * Get simulator area
     */
    suspend fun getSimulatorArea(
        clientName: String?,
        request: MRTAreaSimulatorRequest
    ): Result<MRTSimulatorAreaResponse?>
}
