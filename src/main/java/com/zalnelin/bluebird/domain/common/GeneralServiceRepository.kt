/*
 * Declares the general service calls: time sync, call centers grouped by city, home services near
 * a coordinate, and countries.
 */
package com.zalnelin.bluebird.domain.common

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.data.common.models.Country
import com.zalnelin.bluebird.data.common.models.TimeSync
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.common.models.HomeService
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface GeneralServiceRepository {
    /**
     * The body type is nullable here, as for countries, so a success may carry no wrapper at all.
     */
    suspend fun getTimeSync(): NetworkResponse<RetrofitResponse<TimeSync>?, GenericErrorResponse>

    /**
     * Entries in this list may be null, and GetCallCentersByAreaUseCase drops them before
     * matching.
     */
    suspend fun getCallCenters(): NetworkResponse<RetrofitResponse<List<CallCenterCity?>>, GenericErrorResponse>

    /**
     * This is the only call here that takes input: a coordinate and the current trip id, if any.
     */
    suspend fun getHomeServices(coordinate: MPLCoordinate, tripId: String?): NetworkResponse<RetrofitResponse<List<HomeService>>, GenericErrorResponse>

    suspend fun getCountries(): NetworkResponse<RetrofitResponse<List<Country>>?, GenericErrorResponse>

}
