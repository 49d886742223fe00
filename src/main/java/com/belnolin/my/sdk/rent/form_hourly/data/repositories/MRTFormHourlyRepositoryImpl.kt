/*
 * Sends hourly-form duration updates and preorder validations to the remote data source,
 * converting domain requests into transport objects and responses back into domain models. Each
 * method fetches a token from the auth repository before its network call. A data source failure
 * is returned unchanged, while a mapping that throws or yields null becomes a failed Result
 * instead of escaping or producing a null success.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.repositories

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.form_hourly.data.datasources.MRTFormHourlyRemoteDataSource
import com.belnolin.my.sdk.rent.form_hourly.data.mappers.MRTUpdateDurationMapper
import com.belnolin.my.sdk.rent.form_hourly.data.mappers.toDomain
import com.belnolin.my.sdk.rent.form_hourly.data.mappers.toDto
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.repositories.MRTFormHourlyRepository

internal class MRTFormHourlyRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTFormHourlyRemoteDataSource,
) : MRTFormHourlyRepository {

    override suspend fun updateDuration(
        request: MRTUpdateDurationRequest
    ): Result<MRTUpdateDurationData> {
        val token = authRepository.getToken()
        return dataSource.updateDuration(token, MRTUpdateDurationMapper.mapRequest(request))
            .fold(
                onSuccess = { response ->
                    runCatching {
                        // checkNotNull throws IllegalStateException with "Mapping returned null"
                        // when the mapper returns null; runCatching catches it, as it does any
                        // exception thrown inside the mapper, and the fold turns it into
                        // Result.failure.
                        checkNotNull(MRTUpdateDurationMapper.mapResponse(response)) { "Mapping returned null" }
                    }.fold(
                        onSuccess = { Result.success(it) },
                        onFailure = { Result.failure(it) }
                    )
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    override suspend fun validatePreorder(
        request: MRTValidatePreorderRequest
    ): Result<MRTValidatePreorderData> {
        val token = authRepository.getToken()
        return dataSource.validatePreorder(token, request.toDto())
            .fold(
                onSuccess = { response ->
                    runCatching {
                        checkNotNull(response.toDomain()) { "Mapping returned null" }
                    }.fold(
                        onSuccess = { Result.success(it) },
                        onFailure = { Result.failure(it) }
                    )
                },
                onFailure = { error -> Result.failure(error) }
            )
    }
}
