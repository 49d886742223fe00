/*
 * Declares how nearby landmarks are fetched for a named client, with the response or the failure
 * wrapped in a Result.
 */
package com.belnolin.my.sdk.place.nearby.data.remote

import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.data.dto.response.MPLNearbyResponse

internal interface MPLNearbyRemoteDataSource {
    suspend fun getNearbyLandmark(
        clientName: String,
        request: MPLNearbyRequest
    ): Result<MPLNearbyResponse>
}
