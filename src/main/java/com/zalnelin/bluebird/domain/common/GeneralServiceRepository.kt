package com.zalnelin.bluebird.domain.common

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.data.common.models.Country
import com.zalnelin.bluebird.data.common.models.Service
import com.zalnelin.bluebird.data.common.models.TimeSync
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface GeneralServiceRepository {
    /**
     * Unlike the other calls, TimeSync data may be null even on success.
     */
    suspend fun getTimeSync(): NetworkResponse<RetrofitResponse<TimeSync?>, ErrorResponse>

    suspend fun getCallCenters(): NetworkResponse<RetrofitResponse<List<CallCenterCity>>, ErrorResponse>

    /**
     * This is the only call here that takes input: a coordinate and a plain type string passed
     * through as given.
     */
    suspend fun getHomeServices(
        coordinate: MPLCoordinate,
        type: String
    ): NetworkResponse<RetrofitResponse<List<Service>>, ErrorResponse>

    suspend fun getCountries(): NetworkResponse<RetrofitResponse<List<Country>>, ErrorResponse>

}
