/*
 * Fetches the places for a trip's search area by reading the current auth token, calling the
 * remote source and mapping the reply into domain places.
 */
package com.belnolin.my.sdk.rent.search_area.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.common.data.mappers.toModel
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.search_area.data.ds.remote.MRTSearchAreaRemoteDataSource
import com.belnolin.my.sdk.rent.search_area.domain.model.MRTSearchAreaRequest
import com.belnolin.my.sdk.rent.search_area.domain.repository.MRTSearchAreaRepository

internal class MRTSearchAreaRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTSearchAreaRemoteDataSource
) : MRTSearchAreaRepository {
    override suspend fun searchArea(
        tripId: String,
        request: MRTSearchAreaRequest
    ): Result<List<MRTPlace>> {
        // The token is read on each call, just before the request goes out.
        val response = dataSource.searchArea(
            authRepository.getToken(), tripId, request
        )
        return if (response.isSuccess) {
            runCatching {
                // A reply with null data gives an empty list, and any error while mapping becomes
                // a failure through runCatching.
                response.getOrThrow().data?.toModel() ?: listOf()
            }
        } else {
            Result.failure(response.exceptionOrNull()!!)
        }
    }
}
