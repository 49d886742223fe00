/*
 * Looks up nearby landmarks by reading a token, passing it with the request to the remote data
 * source, and mapping each returned item to a domain model tied to the request coordinate.
 */
package com.belnolin.my.sdk.place.nearby.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.place.nearby.data.mapper.toModel
import com.belnolin.my.sdk.place.nearby.data.remote.MPLNearbyRemoteDataSource
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.domain.repository.MPLNearbyRepository

internal class MPLNearbyRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MPLNearbyRemoteDataSource
) : MPLNearbyRepository {

    override suspend fun getNearbyLandmark(request: MPLNearbyRequest): Result<List<MPLData>> {
        // The token is read on every call before the network request and is sent as the client
        // name argument.
        val token = authRepository.getToken()
        val res = dataSource.getNearbyLandmark(clientName = token, request = request)
        // A failed response is passed through unchanged; mapping errors become a failure
        return res.mapCatching { response ->
            response.data.orEmpty().map { it.toModel(request.coordinate) }
        }
    }

}
