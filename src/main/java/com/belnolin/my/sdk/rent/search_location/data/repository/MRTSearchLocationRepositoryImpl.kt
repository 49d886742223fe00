/*
 * Implements the location-search repository: each method gets an auth token, calls the remote data
 * source with it, and reshapes the returned Result. Choosing a place yields a session id, while
 * searching and history take a session id and yield place lists. A failure from the data source
 * passes through unchanged, and an exception thrown while mapping becomes a failure through
 * mapCatching.
 */
package com.belnolin.my.sdk.rent.search_location.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.common.data.mappers.toModel
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.search_area.data.mapper.toDto
import com.belnolin.my.sdk.rent.search_location.data.ds.remote.MRTSearchLocationRemoteDataSource
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTChoosePlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTHistoryPlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTSearchLocationRequest
import com.belnolin.my.sdk.rent.search_location.domain.repository.MRTSearchLocationRepository

internal class MRTSearchLocationRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTSearchLocationRemoteDataSource,
) : MRTSearchLocationRepository {

    override suspend fun choosePlace(request: MRTChoosePlaceRequest): Result<String> {
        val token = authRepository.getToken()

        // Only choosePlace converts its request to a DTO. The other two methods pass their domain
        // requests to the data source as they are.
        val requestDto = request.toDto()

        // A missing session id in the response is treated as a failure
        return dataSource.choosePlace(token, requestDto)
            .mapCatching { it.data?.sessionId ?: throw IllegalStateException("Mapping returned null") }
    }

    override suspend fun searchLocation(
        sessionId: String,
        request: MRTSearchLocationRequest,
    ): Result<List<MRTPlace>> {
        val token = authRepository.getToken()

        return dataSource.searchLocation(token, sessionId, request)
            .mapCatching { it.data?.toModel().orEmpty() }
    }

    override suspend fun historyPlace(
        sessionId: String,
        request: MRTHistoryPlaceRequest,
    ): Result<List<MRTPlace>> {
        val token = authRepository.getToken()

        // This follows the same token-then-call pattern as searchLocation, and null data again
        // becomes an empty list.
        return dataSource.historyPlace(token, sessionId, request)
            .mapCatching { it.data?.toModel().orEmpty() }
    }

}
