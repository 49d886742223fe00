package com.belnolin.my.sdk.rent.common.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.common.data.ds.memory.MRTCommonMemoryDataSource
import com.belnolin.my.sdk.rent.common.data.ds.remote.MRTCommonRemoteDataSource
import com.belnolin.my.sdk.rent.common.data.dto.response.MRTEndTimeResponse
import com.belnolin.my.sdk.rent.common.data.dto.response.MRTInitialResponse
import com.belnolin.my.sdk.rent.common.data.mappers.toMRTInitial
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTInitial
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.request.MRTInitialRequest
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

internal class MRTCommonRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTCommonRemoteDataSource,
    private val memoryDS: MRTCommonMemoryDataSource,
) : MRTCommonRepository {

    override suspend fun initial(request: MRTInitialRequest): Result<MRTInitial> {
        // The coordinate is stored before the request is sent, so it is kept even when the call
        // fails. Memory reflects the latest request, not the latest successful one.
        memoryDS.setInitialCoordinate(request.deviceCoordinate)
        // A null mapping result, or any exception thrown while mapping, becomes a failed Result
        // instead of reaching the caller.
        return dataSource.initial(
            token = authRepository.getToken(),
            request = request,
        ).mapCatching { response: MRTInitialResponse ->
            checkNotNull(
                response.data.toMRTInitial(
                    rawFailoverConfig = request.failoverConfig,
                    rawFailoverAutofill = request.failoverAutofill,
                )
            ) { "Mapping returned null" }
        }
    }

    override suspend fun calculateRentEndTime(
        startTime: String?,
        processingTime: String?,
        duration: String?,
        durationOfPause: String?,
        endDate: String?,
    ): Result<String> {
        // A response without data or endtime still succeeds, with an empty string, so callers must
        // read empty as no end time. Null inputs are forwarded unchanged.
        return dataSource.calculateRentEndTime(
            token = authRepository.getToken(),
            startTime = startTime,
            processingTime = processingTime,
            duration = duration,
            durationOfPause = durationOfPause,
            endDate = endDate,
        ).mapCatching { response: MRTEndTimeResponse ->
            response.data?.endtime.orEmpty()
        }
    }

    /**
     * Returns what initial last stored, whether or not that call succeeded.
     */
    override fun loadInitialCoordinateFromMemory(): MRTCoordinate? {
        return memoryDS.getInitialCoordinate()
    }

    override fun loadPreorderFromMemory(): MRTPreorder? {
        return memoryDS.getPreorder()
    }

    override fun storePreorderInMemory(preorder: MRTPreorder) {
        memoryDS.setPreorder(preorder)
    }

    override fun loadConfigFromMemory(): MRTConfig? {
        return memoryDS.getConfig()
    }

    override fun storeConfigInMemory(config: MRTConfig) {
        memoryDS.setConfig(config)
    }
}
