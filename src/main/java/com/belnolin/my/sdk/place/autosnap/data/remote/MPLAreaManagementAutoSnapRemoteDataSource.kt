/*
 * Declares the suspend contract for fetching area-management AutoSnap data, with success or
 * failure carried in a Result.
 */
package com.belnolin.my.sdk.place.autosnap.data.remote

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.data.dto.response.MPLDataAreaManagementResponse

/**
 * Handles remote data retrieval for AreaManagement AutoSnap operations.
 */
interface MPLAreaManagementAutoSnapRemoteDataSource {
    /**
     * In the shown implementation, clientKey picks the HTTP client and request fills the query.
     */
    suspend fun getAutoSnap(
        clientKey: String,
        request: MPLAutoSnapRequest,
    ): Result<MPLDataAreaManagementResponse>
}
