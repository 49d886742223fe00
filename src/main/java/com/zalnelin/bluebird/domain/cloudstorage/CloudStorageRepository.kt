package com.zalnelin.bluebird.domain.cloudstorage

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Each call wraps its payload in RetrofitResponse inside NetworkResponse. Failures arrive as
 * NetworkResponse error variants carrying GenericErrorResponse, for callers to match on.
 */
interface CloudStorageRepository {
    suspend fun getGlobalSettings(): NetworkResponse<RetrofitResponse<GlobalSettings>, GenericErrorResponse>

    suspend fun getContactCenters(): NetworkResponse<RetrofitResponse<ContactCenters>, GenericErrorResponse>

    suspend fun getCovidProtocolList(): NetworkResponse<RetrofitResponse<CovidProtocolResponse>, GenericErrorResponse>
}
