package com.belnolin.my.sdk.rent.operational_area.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.operational_area.data.ds.remote.MRTOperationalAreaRemoteDataSource
import com.belnolin.my.sdk.rent.operational_area.data.mapper.toModel
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTOperationalArea
import com.belnolin.my.sdk.rent.operational_area.domain.repository.MRTOperationalAreaRepository

/**
 * * @Description: implementation of [MRTOperationalAreaRepository].
 * * Handles fetching the operational area data from remote datasource,
 * * mapping DTO to domain model, and returning [Result] to domain layer.
 */
internal class MRTOperationalAreaRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTOperationalAreaRemoteDataSource,
) : MRTOperationalAreaRepository {

    /**
     * * @Description: Fetches the operational area data from the data source and maps it to
     * * [MRTOperationalArea].
     *
     * * @return [Result] containing [MRTOperationalArea] or a failure if fetching or mapping failed.
     */
    override suspend fun getOperationalArea(): Result<MRTOperationalArea> {
        val token = authRepository.getToken()
        // Failures from the data source are passed on unchanged, so callers see the original
        // exception.
        return dataSource.getOperationalArea(
            clientId = token,
        ).fold(
            onSuccess = {
                runCatching {
                    // A missing data field becomes a failure instead of a success with nothing in
                    // it, and runCatching turns any exception thrown by toModel into a failed
                    // Result rather than letting it escape to the caller.
                    it.data?.toModel() ?: throw IllegalStateException("Mapping returned null")
                }
            },
            onFailure = {
                Result.failure(it)
            },
        )
    }
}
