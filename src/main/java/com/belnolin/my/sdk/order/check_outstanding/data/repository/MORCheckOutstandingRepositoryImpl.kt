/*
 * Fetches the outstanding-check result for a customer and account by first getting the current
 * auth token and passing it to the remote data source, then mapping the response data into the
 * domain model. Failures from the data source pass through unchanged. A null response, or mapping
 * that yields null, becomes a failed Result carrying InvalidResponseException.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.order.check_outstanding.data.mapper.toModel
import com.belnolin.my.sdk.order.check_outstanding.data.remote.MORCheckOutstandingRemoteDataSource
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingData
import com.belnolin.my.sdk.order.check_outstanding.domain.repository.MORCheckOutstandingRepository

internal class MORCheckOutstandingRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MORCheckOutstandingRemoteDataSource
) : MORCheckOutstandingRepository {
    override suspend fun getCheckOutstanding(
        customerCode: String?,
        accountCode: String?
    ): Result<MORCheckOutstandingData> {
        // The token is read before the request, outside any Result wrapping, so an exception from
        // getToken escapes this function instead of becoming a failure.
        val token = authRepository.getToken()
        return dataSource.getCheckOutstanding(token, customerCode, accountCode)
            .mapCatching { response ->
                response?.data.toModel()
                    ?: throw InvalidResponseException("Invalid response from backend")
            }
    }

    /**
     * Thrown only inside mapCatching, so callers receive it as the failure of the returned Result,
     * not as an exception.
     */
    class InvalidResponseException(message: String) : Exception(message)
}
