/*
 * Defines the contract for the three remote location calls. Each one reports failure inside a
 * Kotlin Result instead of throwing, so callers branch on success or failure. clientId chooses the
 * HTTP client. The two autocomplete lookups also take a sessionId, and choosePlace accepts a
 * nullable request body.
 */
package com.belnolin.my.sdk.rent.search_location.data.ds.remote

import com.belnolin.my.sdk.rent.search_location.data.dto.MRTChoosePlaceRequestDto
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTChoosePlaceResponse
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTHistoryPlaceResponse
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTSearchLocationResponse
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTHistoryPlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTSearchLocationRequest

interface MRTSearchLocationRemoteDataSource {
    suspend fun choosePlace(
        clientId: String,
        dto: MRTChoosePlaceRequestDto?,
    ): Result<MRTChoosePlaceResponse>

    suspend fun searchLocation(
        clientId: String,
        sessionId: String,
        request: MRTSearchLocationRequest,
    ): Result<MRTSearchLocationResponse>

    suspend fun historyPlace(
        clientId: String,
        sessionId: String,
        request: MRTHistoryPlaceRequest,
    ): Result<MRTHistoryPlaceResponse>
}
