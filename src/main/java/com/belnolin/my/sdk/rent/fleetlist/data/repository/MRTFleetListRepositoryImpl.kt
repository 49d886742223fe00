package com.belnolin.my.sdk.rent.fleetlist.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.fleetlist.data.ds.MRTFleetListRemoteDataSource
import com.belnolin.my.sdk.rent.fleetlist.data.mapper.toDomain
import com.belnolin.my.sdk.rent.fleetlist.data.mapper.toDto
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTChooseFleetRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTFleetListRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.repository.MRTFleetListRepository

internal class MRTFleetListRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTFleetListRemoteDataSource

) : MRTFleetListRepository {

    override suspend fun getFleetList(
        request: MRTFleetListRequest
    ): Result<MRTFleetListData> {

        // The token is requested again on every call; this class keeps no copy between calls.
        val token = authRepository.getToken()

        // Exceptions thrown while mapping end up as a failed Result
        return dataSource.getList(
            clientKey = token,
            mrtFleetListRequest = request
        ).mapCatching { dto ->
            dto.toDomain() ?: throw IllegalStateException("Mapping returned null")
        }
    }

    override suspend fun chooseFleet(request: MRTChooseFleetRequest): Result<MRTChooseFleetData> {

        val token = authRepository.getToken()

        // Unlike getFleetList, which passes the domain request as is, this request is converted
        // with toDto before it is sent.
        return dataSource.chooseFleet(
            clientKey = token,
            request = request.toDto()
        ).mapCatching { dto ->
            dto.toDomain() ?: throw IllegalStateException("Mapping returned null")
        }
    }
}
