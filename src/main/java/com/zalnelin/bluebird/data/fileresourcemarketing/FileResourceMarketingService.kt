/*
 * Retrofit interface for the referral endpoint. The token goes in the Token header, and the
 * already composed key fills the {meta} path segment, so callers must build that key first.
 * Results come back as NetworkResponse, which separates a decoded body from a
 * GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.fileresourcemarketing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface FileResourceMarketingService {
    @Headers("Content-Type: application/json")
    @GET("v6/me/marketing/referral/{meta}")
    suspend fun getFileResource(@Header("Token") token: String?,
                                @Path("meta") identifier: String?
    ): NetworkResponse<RetrofitResponse<FileResourceMarketingResponse>, GenericErrorResponse>
}
