/*
 * Implements the shuttle schedule repository. It fetches schedules, schedule details and recent
 * searches from a remote data source, and it keeps schedule filters in two in-memory holders. Each
 * remote method first reads a token from the auth repository and sends it with the request. It
 * then turns the response into an MFDFlow success or error, checking success, then server error,
 * then network error. The filter methods only read and write the shared memory objects, so every
 * instance of this repository sees the same stored filters.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.repository

import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleDetailEntity
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleEntity
import com.belnolin.my.sdk.shuttle.data.schedule.SearchEntity
import com.belnolin.my.sdk.shuttle.data.schedule.SearchRequestEntity
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.PreScheduleFiltersMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.ScheduleFiltersMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.ScheduleRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.mapper.toMSTSchedule
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.mapper.toMSTScheduleDetail
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.mapper.toMSTSearchList
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSchedule
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSearch
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository

class ScheduleEntityRepository(
    private val authRepository: AuthRepository,
    private val scheduleRemoteDataSource: ScheduleRemoteDataSource
) : ScheduleRepository {

    override suspend fun getSchedule(travelType: MSTTravelType, filters: MSTScheduleFilters, userId: String?): MFDFlow<List<MSTSchedule>> {

        val authToken = authRepository.getToken()

        // The user id may be null and is passed on unchanged, together with the travel type, into
        // the request entity.
        val requestEntity = filters.asScheduleRequestEntity(travelType, userId)

        val response = scheduleRemoteDataSource.getSchedule(authToken, requestEntity)
        return when {
            response.isSuccess() -> {
                // The as? cast only confirms that the payload is a List, because element types are
                // erased at runtime. A null or non-list payload becomes null and takes the error
                // branch, while a wrongly typed element only fails when it is mapped.
                val dataList = response.takeData().data as? List<ScheduleEntity>
                if (dataList != null) {
                    MFDFlow.success(dataList.map { it.toMSTSchedule() })
                } else {
                    // A success response without a usable list is still reported as an error, with
                    // blank code fields and the default network error message.
                    MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
                }
            }
            response.isServerError() -> {
                // Server errors keep their own details through asMFDServerError, unlike the
                // network branches, which fill in only the message.
                MFDFlow.error(response.takeServerError().asMFDServerError())
            }
            response.isNetworkError() -> {
                MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
            }
            else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
    }
    /**
     * Unlike getSchedule, this method reports failures as plain messages rather than wrapped
     * MFDServerError values.
     */
    override suspend fun getScheduleDetail(scheduleId: String, price: Double?): MFDFlow<MSTScheduleDetail> {
        val authToken = authRepository.getToken()

        val response = scheduleRemoteDataSource.getScheduleDetail(authToken, scheduleId)
        return when {
            response.isSuccess() -> {
                val flatData = response.takeData().data as? ScheduleDetailEntity
                if (flatData != null) {
                    // A given price overrides the one returned by the server
                    if (price != null) {
                        // copy builds a new entity with only ticketPrice replaced. For example, a
                        // price of 12.5 yields a detail whose ticketPrice is 12.5, whatever value
                        // the server sent.
                        MFDFlow.success(
                            flatData.copy(
                                ticketPrice = price
                            ).toMSTScheduleDetail()
                        )
                    } else {
                        MFDFlow.success(flatData.toMSTScheduleDetail())
                    }
                } else {
                    MFDFlow.error(response.defaultNetworkError().takeMessage())
                }
            }

            // Only the message of the server error is forwarded, so any other error fields are
            // dropped here.
            response.isServerError() -> MFDFlow.error(response.takeServerError().message)
            response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
            else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
        }
    }

    override suspend fun setScheduleFilters(filters: MSTScheduleFilters) {
        // Replaces whatever filters were stored before. The value lives in a shared object, so
        // later reads from any instance return it.
        ScheduleFiltersMemoryDataSource.memory = filters
    }

    override suspend fun setPreScheduleFilters(filters: MSTScheduleFilters) {
        PreScheduleFiltersMemoryDataSource.memory = filters
    }

    override suspend fun clearPreScheduleFilters() {
        PreScheduleFiltersMemoryDataSource.clearMemory()
    }

    /**
     * May return null when no pre-filters have been stored, or after they have been cleared.
     */
    override suspend fun getPreFiltersFromMemory(): MSTScheduleFilters?{
        return PreScheduleFiltersMemoryDataSource.memory
    }

    override suspend fun getFiltersFromMemory(): MSTScheduleFilters {
        // When nothing is stored, a fresh set of initial filters is returned. That fallback is not
        // saved, so each call builds a new default until setScheduleFilters is called.
        return ScheduleFiltersMemoryDataSource.memory ?: MSTScheduleFilters.initScheduleFilters()
    }

    override suspend fun insertLastSearch(searchRequestEntity: SearchRequestEntity): MFDFlow<Any?> {
        val authToken = authRepository.getToken()

        val response = scheduleRemoteDataSource.insertLastSearch(authToken, searchRequestEntity)
        return when {
            response.isSuccess() -> {
                // Returns the whole wrapper from takeData, not its data field as the other methods
                // do.
                MFDFlow.success(response.takeData())
            }
            response.isServerError() ->  {
                MFDFlow.error(response.takeServerError().asMFDServerError())
            }
            response.isNetworkError() -> {
                MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
            }
            else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
    }

    override suspend fun getLastSearch(mstConfig: MSTConfig,
        areas: List<MSTArea>): MFDFlow<List<MSTSearch>> {
        val authToken = authRepository.getToken()

        val response = scheduleRemoteDataSource.getLastSearch(authToken)
        return when {

            response.isSuccess() -> {
                // A missing or non-list payload falls back to an empty list, so this case ends in
                // success with no searches rather than an error.
                val dataList = response.takeData().data as? List<SearchEntity> ?: listOf()
                MFDFlow.success(dataList.toMSTSearchList(
                    mstConfig,
                    areas).distinct())
            }

            response.isServerError() -> MFDFlow.error(response.takeServerError().message)
            response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
            else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
        }
    }

    override suspend fun clearAllFilters() {
        // Clears both holders, pre-filters first, so later reads get null pre-filters and the
        // default schedule filters.
        clearPreScheduleFilters()
        ScheduleFiltersMemoryDataSource.clearMemory()
    }
}
