/*
 * Fetches upsell fleet offers and submits a chosen fleet through a remote data source, attaching
 * an auth token to each call. Both methods follow the same order: read the token, map the domain
 * request to a DTO, call the data source, then map the response to a domain model inside the
 * returned Result.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.upsell_form.data.ds.MRTUpsellFormRemoteDataSource
import com.belnolin.my.sdk.rent.upsell_form.data.mapper.toDomain
import com.belnolin.my.sdk.rent.upsell_form.data.mapper.toDto
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTChooseUpsellFleetData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTChooseUpsellFleetRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTUpsellFormRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.repository.MRTUpsellFormRepository

class MRTUpsellFormRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTUpsellFormRemoteDataSource
) : MRTUpsellFormRepository {

    override suspend fun getUpsellFleet(
        request: MRTUpsellFormRequest
    ): Result<MRTUpsellFormData> {
        val token = authRepository.getToken()
        val dto = request.toDto()

        // mapCatching turns a null mapping result, or any exception thrown while mapping, into a
        // failed Result instead of throwing it. A failure already returned by the data source
        // passes through unchanged.
        return dataSource.getUpsellFleet(token, dto).mapCatching { response ->
            response.toDomain() ?: error("Mapping returned null")
        }
    }

    override suspend fun chooseUpsellFleet(
        request: MRTChooseUpsellFleetRequest
    ): Result<MRTChooseUpsellFleetData> {
        val token = authRepository.getToken()
        val dto = request.toDto()

        return dataSource.chooseUpsellFleet(token, dto).mapCatching { response ->
            response.toDomain() ?: error("Mapping returned null")
        }
    }
}
