/*
 * Declares the two suspending operations that the area simulator use cases depend on: fetching
 * simulator area data and validating an area. Each operation wraps its outcome in a Result.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.repository

import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorAreaData
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTValidateAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTValidateSimulatorData

interface MRTAreaSimulatorRepository {
    suspend fun getSimulatorArea(request: MRTAreaSimulatorRequest): Result<MRTSimulatorAreaData>
    /**
     * The location check use case reads the message type and title from a successful result, and
     * the name from the data itself.
     */
    suspend fun validateSimulatorArea(request: MRTValidateAreaRequest): Result<MRTValidateSimulatorData>
}
