/*
 * Declares how a ride confirmation is fetched from the backend with an auth token and a request,
 * returning the response wrapped in a Result.
 */
package com.belnolin.my.sdk.ride.confirmation.data.remote

import com.belnolin.my.sdk.ride.confirmation.data.dto.response.MRDConfirmationResponse
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationRequest

internal interface MRDConfirmationRemoteDataSource {
    suspend fun getConfirmation(
        token: String,
        request: MRDConfirmationRequest
    ): Result<MRDConfirmationResponse>
}
