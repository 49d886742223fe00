/*
 * Declares the Retrofit endpoints for file resources: one lists them all, and one fetches a single
 * resource by identifier. Both are suspend calls, and each result wraps either a parsed success
 * body or a GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.fileresource

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface FileResourceService {

    @GET("v6/file_resources")
    @Headers("Content-Type: application/json")
    suspend fun getFileResources(): NetworkResponse<RetrofitResponse<List<FileResourceResponse>>, GenericErrorResponse>

    /**
     * The identifier string goes into the URL path as given.
     */
    @GET("v6/file_resources/{identifier}")
    @Headers("Content-Type: application/json")
    suspend fun getFileResource(@Path("identifier") identifier: String): NetworkResponse<RetrofitResponse<FileResourceResponse>, GenericErrorResponse>
}
