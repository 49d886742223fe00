/*
 * Implements the rent common repository by calling the remote source with the auth token and by
 * keeping session state in a memory source. The initial call records the device coordinate before
 * going to the network, so loadInitialCoordinateFromMemory returns it even if that call fails. A
 * remote failure passes through the Result unchanged, and mapCatching turns a mapping exception
 * into a failure. Preorder and config are only stored in and read from memory.
 */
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

/**
 * This class keeps no state of its own. Every load and store goes through memoryDS, so values
 * persist only as long as that instance does.
 */
internal class MRTCommonRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MRTCommonRemoteDataSource,
    private val memoryDS: MRTCommonMemoryDataSource,
) : MRTCommonRepository {

    /**
     * The request's failover config and autofill go to the mapper. If the mapper returns null,
     * checkNotNull throws inside mapCatching, and the result becomes a failure with the message
     * "Mapping returned null".
     */
    override suspend fun initial(request: MRTInitialRequest): Result<MRTInitial> {
        // This is set before the request, so the stored coordinate changes even when the call or
        // the mapping fails.
        memoryDS.initialCoordinate = request.deviceCoordinate
        // The token is fetched again on every call rather than cached here.
        return dataSource.initial(
            clientKey = authRepository.getToken(),
            request = request,
        ).mapCatching { response: MRTInitialResponse ->
            checkNotNull(
                response.data.toMRTInitial(
                    failoverConfig = request.failoverConfig,
                    failoverAutofill = request.failoverAutofill,
                )
            ) { "Mapping returned null" }
        }
    }

    /**
     * areaId is sent as areaCode and durationId as duration. The date and time strings are
     * forwarded without parsing or checking.
     */
    override suspend fun calculateRentEndTime(
        sessionId: String,
        areaId: String,
        date: String,
        time: String,
        durationId: String,
    ): Result<String> {
        // A response without data or endtime still succeeds, with an empty string, so callers must
        // read empty as no end time.
        return dataSource.calculateRentEndTime(
            clientKey = authRepository.getToken(),
            sessionId = sessionId,
            areaCode = areaId,
            date = date,
            time = time,
            duration = durationId,
        ).mapCatching { response: MRTEndTimeResponse ->
            response.data?.endtime.orEmpty()
        }
    }

    /**
     * Returns the coordinate from the most recent initial call, or whatever the memory source
     * holds before any call.
     */
    override fun loadInitialCoordinateFromMemory(): MRTCoordinate {
        return memoryDS.initialCoordinate
    }

    override fun loadPreorderFromMemory(): MRTPreorder? {
        return memoryDS.preorder
    }

    /**
     * Passing null clears the stored preorder.
     */
    override fun storePreorderInMemory(preorder: MRTPreorder?) {
        memoryDS.preorder = preorder
    }

    override fun loadConfigFromMemory(): MRTConfig? {
        return memoryDS.config
    }

    /**
     * The parameter is non-null, so this method can replace the stored config but cannot clear it.
     */
    override fun storeConfigInMemory(config: MRTConfig) {
        memoryDS.config = config
    }
}
