package com.belnolin.my.sdk.rent.trip_purpose.data.datasources

import com.belnolin.my.sdk.rent.trip_purpose.data.dto.MRTTripPurposeDto

/**
 * Remote data source interface for trip purpose operations.
 * Defines contract for retrieving the last trip purposes from the remote server,
 * using a Result wrapper for error handling.
 */
interface MRTTripPurposeRemoteDataSource {
    /**
     * Errors are reported as Result.failure, so callers check the Result instead of catching.
     */
    suspend fun getLastTripPurpose(clientKey: String?, keyword: String?): Result<List<MRTTripPurposeDto>>
}
