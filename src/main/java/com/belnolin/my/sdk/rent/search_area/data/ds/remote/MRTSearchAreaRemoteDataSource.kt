package com.belnolin.my.sdk.rent.search_area.data.ds.remote

import com.belnolin.my.sdk.rent.search_area.data.dto.MRTSearchAreaResponse
import com.belnolin.my.sdk.rent.search_area.domain.model.MRTSearchAreaRequest

/**
 * Remote data source for the search area service.
 * Responsible for making the HTTP calls.
 */
internal interface MRTSearchAreaRemoteDataSource {
    /**
     * In the real implementation, clientKey selects the HTTP client and sessionId is sent as
     * session_id.
     */
    suspend fun searchArea(clientKey: String, sessionId: String, request: MRTSearchAreaRequest): Result<MRTSearchAreaResponse>
}
