/*
 * Declares a suspending place search for a session and request, returning the matches or a failure
 * as Result.
 */
package com.belnolin.my.sdk.rent.search_area.domain.repository

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.search_area.domain.model.MRTSearchAreaRequest

interface MRTSearchAreaRepository {
    suspend fun searchArea(sessionId: String, request: MRTSearchAreaRequest): Result<List<MRTPlace>>
}
