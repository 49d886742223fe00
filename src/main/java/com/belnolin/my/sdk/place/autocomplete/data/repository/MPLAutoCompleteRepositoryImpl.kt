/*
 * Fetches place autocomplete results as a list of MPLData by getting an auth token from the
 * AuthRepository and passing it with the request to the remote data source. Both methods map the
 * DTOs inside the returned Result. The legacy path runs its DTOs through transform, which may add
 * a second entry for a landmark. A fresh token is requested before every call.
 */
package com.belnolin.my.sdk.place.autocomplete.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.place.autocomplete.data.dto.MPLPredictionLegacyDto
import com.belnolin.my.sdk.place.autocomplete.data.mapper.toGoogleOriginalModel
import com.belnolin.my.sdk.place.autocomplete.data.mapper.toModel
import com.belnolin.my.sdk.place.autocomplete.data.remote.MPLAutoCompleteRemoteDataSource
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.domain.repository.MPLAutoCompleteRepository
import com.belnolin.my.sdk.place.common.data.mapper.toModel
import com.belnolin.my.sdk.place.common.domain.model.MPLData

class MPLAutoCompleteRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MPLAutoCompleteRemoteDataSource
) : MPLAutoCompleteRepository {
    suspend fun getAutoComplete(request: MPLAutoCompleteRequest): Result<List<MPLData>> {
        val token = authRepository.getToken()
        // mapCatching turns an exception thrown while mapping into a failed Result, and a failed
        // response passes through unchanged.
        return dataSource.getAutoComplete(token, request).mapCatching { response ->
            response.data.map { it.toModel() }
        }
    }

    override suspend fun getLegacyAutoComplete(request: MPLAutoCompleteRequest): Result<List<MPLData>> {
        val token = authRepository.getToken()
        return dataSource.getLegacyAutoComplete(token, request).mapCatching {
            transform(it.data, request)
        }
    }

    /**
     * Maps every prediction; a landmark additionally adds its original model
     * when its name differs (ignoring case) from the mapped one.
     */
    fun transform(
        data: List<MPLPredictionLegacyDto>,
        request: MPLAutoCompleteRequest
    ): List<MPLData> {
        val legacyList = mutableListOf<MPLData>()
        data.forEach {
            // The request coordinate is handed to the mapper, so the same DTO can map differently
            // for different passenger positions.
            val category = it.toModel(request.coordinate)
            legacyList.add(category)
            if (it.isLandmark) {
                val legacy = it.toGoogleOriginalModel()
                // For example, "Central Mall" against "central mall" adds nothing more, while
                // "Central Mall" against "Mall Central" adds the original right after the mapped
                // entry.
                if (category.takeName().equals(legacy.takeName(), ignoreCase = true).not()) {
                    legacyList.add(legacy)
                }
            }
        }
        // Output order follows the input, and a landmark's extra entry always sits right after its
        // mapped one.
        return legacyList
    }

}
