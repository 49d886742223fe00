/*
 * Declares the contract the rent use cases read from: getters and setters for the config and the
 * preorder held in memory, two suspending calls that report failure through Result, and a getter
 * for a stored initial coordinate.
 */
package com.belnolin.my.sdk.rent.common.domain.repository

import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTInitial
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.request.MRTInitialRequest

interface MRTCommonRepository {
    fun loadConfigFromMemory(): MRTConfig?
    fun loadPreorderFromMemory(): MRTPreorder?

    fun storeConfigInMemory(config: MRTConfig)
    /**
     * Accepts null, unlike the config setter.
     */
    fun storePreorderInMemory(preorder: MRTPreorder?)

    suspend fun initial(request: MRTInitialRequest): Result<MRTInitial>
    suspend fun calculateRentEndTime(sessionId: String, areaId: String, date: String, time: String, durationId: String):
            Result<String>

    /**
     * Returns a non-null coordinate, which the config use case passes straight into the initial
     * call.
     */
    fun loadInitialCoordinateFromMemory(): MRTCoordinate
}
