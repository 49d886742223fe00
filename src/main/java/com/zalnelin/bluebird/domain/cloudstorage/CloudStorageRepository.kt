package com.zalnelin.bluebird.domain.cloudstorage

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolItem
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * Each call wraps its payload in RetrofitResponse inside NetworkResponse. Failures arrive as
 * NetworkResponse error variants carrying ErrorResponse, for callers to match on.
 */
interface CloudStorageRepository {
    suspend fun getGlobalSettings(): NetworkResponse<RetrofitResponse<GlobalSettings>, ErrorResponse>

    suspend fun getContactCenters():
        NetworkResponse<RetrofitResponse<List<CallCenterCity>>, ErrorResponse>

    suspend fun getCovidProtocolList(): NetworkResponse<RetrofitResponse<List<CovidProtocolItem>>, ErrorResponse>
}
