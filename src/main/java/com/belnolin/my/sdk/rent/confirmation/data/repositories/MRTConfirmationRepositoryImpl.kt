/*
 * Implements the confirmation repository for three remote operations. Each one fetches an auth
 * token, converts the domain request to its DTO, calls the matching remote data source method with
 * both, and maps the response DTO back to a domain result. Any exception thrown during that last
 * mapping, including the explicit one for a null mapper result, is captured by mapCatching and
 * returned as a failed Result rather than thrown to the caller.
 */
package com.belnolin.my.sdk.rent.confirmation.data.repositories

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.confirmation.data.datasources.MRTConfirmationRemoteDataSource
import com.belnolin.my.sdk.rent.confirmation.data.mappers.toDomain
import com.belnolin.my.sdk.rent.confirmation.data.mappers.toDto
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTUpdatePickupTimeResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTValidateCreateOrderResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTUpdatePickupTimeRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTValidateCreateOrderRequest
import com.belnolin.my.sdk.rent.confirmation.domain.repositories.MRTConfirmationRepository

internal class MRTConfirmationRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTConfirmationRemoteDataSource
) : MRTConfirmationRepository {

    override suspend fun getOrderConfirmation(
        request: MRTOrderConfirmationRequest
    ): Result<MRTOrderConfirmationResult> {
        // A token is requested on every call; none is cached in this class.
        val token = authRepository.getToken()
        val requestDto = request.toDto()

        // A failed data-source Result skips the mapping block and is returned with its original
        // exception.
        return dataSource.getOrderConfirmation(token, requestDto)
            .mapCatching { responseDto ->
                responseDto.toDomain() ?: throw IllegalStateException("Mapping returned null")
            }
    }

    override suspend fun updatePickupTime(
        request: MRTUpdatePickupTimeRequest
    ): Result<MRTUpdatePickupTimeResult> {
        val token = authRepository.getToken()
        val requestDto = request.toDto()

        // Follows the same flow as getOrderConfirmation; only the session id reaches the result.
        return dataSource.updatePickupTime(token, requestDto)
            .mapCatching { responseDto ->
                responseDto.toDomain() ?: throw IllegalStateException("Mapping returned null")
            }
    }

    override suspend fun validateCreateOrder(
        request: MRTValidateCreateOrderRequest
    ): Result<MRTValidateCreateOrderResult> {
        val token = authRepository.getToken()
        val requestDto = request.toDto()

        // A null image URL in the mapped result is kept as is and does not make the Result fail.
        return dataSource.validateCreateOrder(token, requestDto)
            .mapCatching { responseDto ->
                responseDto.toDomain() ?: throw IllegalStateException("Mapping returned null")
            }
    }
}
