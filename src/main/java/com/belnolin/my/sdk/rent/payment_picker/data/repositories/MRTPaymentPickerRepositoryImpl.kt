/*
 * Builds the payment-selection domain model for an identifier. It takes a token from
 * AuthRepository, passes it with the identifier to the remote data source, and maps the DTO
 * result's data payload to domain models with the mapper extensions.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.repositories

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.payment_picker.data.datasources.MRTPaymentPickerRemoteDataSource
import com.belnolin.my.sdk.rent.payment_picker.data.mappers.toDomain
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentSelectionData
import com.belnolin.my.sdk.rent.payment_picker.domain.repositories.MRTPaymentPickerRepository

internal class MRTPaymentPickerRepositoryImpl(
    val authRepository: AuthRepository,
    val dataSource: MRTPaymentPickerRemoteDataSource
): MRTPaymentPickerRepository {

    /**
     * The token is fetched before the request and sits outside the Result, so an exception from
     * getToken propagates instead of becoming a failure. A failed request passes through
     * unchanged, and mapCatching turns exceptions thrown during mapping into a failed Result.
     */
    override suspend fun getPaymentSelection(
        identifier: String
    ): Result<MRTPaymentSelectionData> {
        val authToken = authRepository.getToken()
        return dataSource.getPaymentSelection(authToken, identifier)
            .mapCatching { dto ->
                checkNotNull(dto.data.toDomain()) { "Mapping returned null" }
            }
    }
}
