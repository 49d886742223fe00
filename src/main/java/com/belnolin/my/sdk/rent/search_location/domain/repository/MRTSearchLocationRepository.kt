/*
 * Declares the data source for location search, place choice and place history, where each call
 * reports success or failure through a Result instead of throwing.
 */
package com.belnolin.my.sdk.rent.search_location.domain.repository

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTChoosePlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTHistoryPlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTSearchLocationRequest

interface MRTSearchLocationRepository {

    suspend fun searchLocation(sessionId: String, request: MRTSearchLocationRequest): Result<List<MRTPlace>>

    /**
     * Unlike search and history, this call gets no separate session id, so any session data must
     * travel inside the request.
     */
    suspend fun choosePlace(request: MRTChoosePlaceRequest): Result<String>

    suspend fun historyPlace(sessionId: String, request: MRTHistoryPlaceRequest): Result<List<MRTPlace>>
}
