/*
 * Joins the current auth token with the remote call and maps the raw response into a domain model.
 */
package com.belnolin.my.sdk.ride.confirmation.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.ride.confirmation.data.mapper.toModel
import com.belnolin.my.sdk.ride.confirmation.data.remote.MRDConfirmationRemoteDataSource
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationData
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationRequest
import com.belnolin.my.sdk.ride.confirmation.domain.repository.MRDConfirmationRepository

internal class MRDConfirmationRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRDConfirmationRemoteDataSource
) : MRDConfirmationRepository {
    override suspend fun getConfirmation(request: MRDConfirmationRequest): Result<MRDConfirmationData> {
        // The token is fetched again for each call. A failed remote Result passes through
        // unchanged. On success, mapCatching turns a null mapped model, or any exception thrown
        // while mapping, into a failed Result.
        return dataSource.getConfirmation(authRepository.getToken(), request).mapCatching { response ->
            response.data.toModel() ?: throw InvalidResponseException("Invalid response from backend")
        }
    }

    class InvalidResponseException(message: String) : Exception(message)
}
