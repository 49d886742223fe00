/*
 * Suspend contract that fetches AutoSnap data and wraps success or failure in a Result.
 */
package com.belnolin.my.sdk.place.autosnap.data.remote

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.data.dto.response.MPLAutoSnapResponse

/**
 * Handles remote data retrieval for AutoSnap operations.
 */
interface MPLAutoSnapRemoteDataSource {
    /**
     * Mirrors the area-management contract except for the response type.
     */
    suspend fun getAutoSnap(
        clientKey: String,
        request: MPLAutoSnapRequest,
    ): Result<MPLAutoSnapResponse>
}
