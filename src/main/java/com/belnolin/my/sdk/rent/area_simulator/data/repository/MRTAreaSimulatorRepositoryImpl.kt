/*
 * Fetches and validates simulator areas through the remote data source, passing the token from
 * AuthRepository as the client name on each call. Both methods keep the data source's Result and
 * convert its payload inside mapCatching. A missing response, data or inner section therefore
 * becomes a failed Result holding IllegalStateException instead of an exception thrown to the
 * caller.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.area_simulator.data.ds.remote.MRTAreaSimulatorRemoteDataSource
import com.belnolin.my.sdk.rent.area_simulator.data.mapper.toModel
import com.belnolin.my.sdk.rent.area_simulator.data.mapper.toValidateSimulatorAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorAreaData
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorMessage
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTValidateAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTValidateSimulatorData
import com.belnolin.my.sdk.rent.area_simulator.domain.repository.MRTAreaSimulatorRepository

class MRTAreaSimulatorRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTAreaSimulatorRemoteDataSource
) : MRTAreaSimulatorRepository {

    override suspend fun getSimulatorArea(request: MRTAreaSimulatorRequest): Result<MRTSimulatorAreaData> {
        val token = authRepository.getToken()

        return dataSource.getSimulatorArea(
            clientName = token,
            request = request
        ).mapCatching { response ->
            response?.data?.area?.toModel() ?: throw IllegalStateException("Mapping returned null")
        }
    }

    override suspend fun validateSimulatorArea(request: MRTValidateAreaRequest): Result<MRTValidateSimulatorData> {
        val body = request.place.toValidateSimulatorAreaRequest(
            sessionId = request.sessionId,
        )
        val token = authRepository.getToken()

        return dataSource.validateSimulatorArea(
            clientName = token,
            request = body
        ).mapCatching { response ->
            response?.data?.display?.let {
                MRTValidateSimulatorData(
                    name = it.name ?: "",
                    message = it.message?.let { msgDto ->
                        MRTSimulatorMessage(msgDto.title ?: "", msgDto.type ?: "")
                    } ?: MRTSimulatorMessage("", "")
                )
            } ?: throw IllegalStateException("Mapping returned null")
        }
    }
}
