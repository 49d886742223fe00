/*
 * Loads a booking's trip purposes by taking an access token from the auth repository, calling the
 * remote data source with it and the booking id, and mapping success values to domain models.
 */
package com.belnolin.my.sdk.rent.trip_purpose.data.repositories

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.trip_purpose.data.datasources.MRTTripPurposeRemoteDataSource
import com.belnolin.my.sdk.rent.trip_purpose.data.mappers.asDomainModel
import com.belnolin.my.sdk.rent.trip_purpose.domain.models.MRTTripPurpose
import com.belnolin.my.sdk.rent.trip_purpose.domain.repositories.MRTTripPurposeRepository

internal class MRTTripPurposeRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTTripPurposeRemoteDataSource,
) : MRTTripPurposeRepository {

    override suspend fun getLastTripPurpose(bookingId: String): Result<List<MRTTripPurpose>> {
        val accessToken = authRepository.getToken()

        // Result.map leaves a failure untouched, so data-source errors reach callers as they are.
        return dataSource.getLastTripPurpose(accessToken, bookingId).map { it.asDomainModel() }
    }
}
