package com.belnolin.my.sdk.rent.common.data.ds.remote

import com.belnolin.my.sdk.rent.common.data.dto.response.MRTEndTimeResponse
import com.belnolin.my.sdk.rent.common.data.dto.response.MRTInitialResponse
import com.belnolin.my.sdk.rent.common.domain.model.request.MRTInitialRequest

/**
 * Remote MRT data source abstraction.
 *
 * Handles HTTP communication for rent service endpoints.
 */
internal interface MRTCommonRemoteDataSource {
    /**
     * Initialize MRT service.
     *
     * Endpoint: GET api/service-info/rent/initial
     *
     * @param clientKey Client API key used to obtain the HTTP client
     * @return Result containing the initial response or error
     */
    suspend fun initial(
        clientKey: String,
        request: MRTInitialRequest
    ): Result<MRTInitialResponse>

    /**
     * Calculate rental end time based on session, area, date, time, and duration.
     *
     * @param clientKey Client API key used to obtain the HTTP client
     * @param sessionId Session identifier
     * @param areaCode Area code
     * @param date Rental start date
     * @param time Rental start time
     * @param duration Rental duration
     * @return Result containing end time calculation or error
     */
    suspend fun calculateRentEndTime(
        clientKey: String,
        sessionId: String,
        areaCode: String,
        date: String,
        time: String,
        duration: String
    ): Result<MRTEndTimeResponse>
}
