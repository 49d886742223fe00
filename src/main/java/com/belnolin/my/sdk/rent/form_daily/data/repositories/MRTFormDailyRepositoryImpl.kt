/*
 * Fetches a daily package: it reads the auth token, converts the domain request to its transfer
 * form, calls the remote data source with both, and maps the returned transfer object back to the
 * domain model.
 */
package com.belnolin.my.sdk.rent.form_daily.data.repositories

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.form_daily.data.datasources.MRTFormDailyRemoteDataSource
import com.belnolin.my.sdk.rent.form_daily.data.mappers.toDomain
import com.belnolin.my.sdk.rent.form_daily.data.mappers.toDto
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyData
import com.belnolin.my.sdk.rent.form_daily.domain.models.request.MRTDailyPackageRequest
import com.belnolin.my.sdk.rent.form_daily.domain.repositories.MRTFormDailyRepository

internal class MRTFormDailyRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTFormDailyRemoteDataSource,
) : MRTFormDailyRepository {

    override suspend fun getDailyPackage(request: MRTDailyPackageRequest): Result<MRTFormDailyData> {
        val token = authRepository.getToken()
        val dto = request.toDto()
        // mapCatching passes an upstream failure through unchanged, and a null payload or a
        // throwing mapper becomes a failed Result instead of an escaping exception.
        return dataSource.getDailyPackage(token, dto).mapCatching { dataDto ->
            dataDto?.toDomain() ?: error("Mapping returned null")
        }
    }
}
