/*
 * Defines a suspending fetch of a client's operational area, reporting failures through Result
 * rather than exceptions.
 */
package com.belnolin.my.sdk.rent.operational_area.data.ds.remote

import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTOperationalResponse

interface MRTOperationalAreaRemoteDataSource {
    suspend fun getOperationalArea(clientId: String): Result<MRTOperationalResponse>
}
