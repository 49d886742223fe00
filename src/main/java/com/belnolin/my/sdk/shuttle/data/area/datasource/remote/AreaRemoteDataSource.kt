/*
 * Fetches shuttle shelter lists over HTTP and turns each reply into a RemoteResponse. Both methods
 * build a GET request on a client obtained per token from the shared MRGHttpClient, then execute
 * it. They try to decode the body first as a DataEntity list and then as a ServerErrorEntity. If
 * both fail, they fall back to a NetworkErrorEntity carrying a language-dependent message. No
 * state is kept between calls apart from the injected client wrapper.
 */
package com.belnolin.my.sdk.shuttle.data.area.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.area.MSTAreaEntity

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Holds only the HTTP client wrapper; each request gets its own client built from the caller's
 * token.
 */
class AreaRemoteDataSource constructor(
    @JvmField val mrgHttpClient: MRGHttpClient
) {

    /**
     * Searches shelters by keyword, code and mode; all three query parameters are sent even when a
     * value is empty.
     */
    suspend fun getSearchArea(token: String, area: String, code: String, shuttleMode: String): RemoteResponse<DataEntity<List<MSTAreaEntity?>?>> {
        val client = mrgHttpClient.client(token)
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.method = HttpMethod.Get
        httpRequestBuilder.url("api/shuttle/shelters")
        httpRequestBuilder.parameter("keyword", area)
        httpRequestBuilder.parameter("code", code)
        httpRequestBuilder.parameter("mode", shuttleMode)
        // The message is chosen from the configured language at call time, and the same
        // NetworkErrorEntity is reused by every failure path below.
        val error = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(error)
        return try {
            // Any exception from sending the request or reading the reply, other than
            // cancellation, lands in the outer catch and becomes a response holding only
            // networkError.
            val response = HttpStatement(httpRequestBuilder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<List<MSTAreaEntity?>?>>()
            // Unknown JSON keys are ignored so extra server fields do not make decoding fail.
            val json = Json { ignoreUnknownKeys = true }
            // Only 2xx codes try the success shape first; for example, a 404 goes straight to the
            // server error shape.
            if (response.status.value in 200..299) {
                try {
                    val data = json.decodeFromString<DataEntity<List<MSTAreaEntity?>?>>(response.bodyAsText()) ?: throw error
                    remoteResponse.success = data
                } catch (e: Throwable) {
                    // A 2xx body that does not decode as the data shape is retried as a
                    // ServerErrorEntity; if that also fails, for example with an empty 204 body,
                    // the result carries networkError.
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    // A successful status may still carry a server error body
                    try {
                        val serverError = json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw error
                        remoteResponse.serverError = serverError
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        remoteResponse.networkError = networkError
                    }
                }
            } else {
                // Non-2xx replies are read as a ServerErrorEntity, and a body that is not in that
                // shape yields networkError instead.
                try {
                    val serverError = json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw error
                    remoteResponse.serverError = serverError
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    remoteResponse.networkError = networkError
                }
            }
            remoteResponse
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // reported as a network error.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            RemoteResponse(networkError = networkError)
        }

    }
    /**
     * Looks up shelter details with the same decode and fallback steps as getSearchArea, but sends
     * no mode parameter.
     */
    suspend fun getShelterByCity(token: String, area: String, code: String): RemoteResponse<DataEntity<List<MSTAreaEntity?>?>> {
        val client = mrgHttpClient.client(token)
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.method = HttpMethod.Get
        httpRequestBuilder.url("api/shuttle/shelters/detail")

        // Empty strings are left out of the query, so with both empty the request goes to the
        // endpoint with no parameters.
        if (area.isNotEmpty()) httpRequestBuilder.parameter("keyword", area)
        if (code.isNotEmpty()) httpRequestBuilder.parameter("code", code)
        val error = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(error)
        return try {
            val response = HttpStatement(httpRequestBuilder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<List<MSTAreaEntity?>?>>()
            val json = Json { ignoreUnknownKeys = true }
            // Each path sets exactly one of success, serverError or networkError on the fresh
            // response.
            if (response.status.value in 200..299) {
                try {
                    val data = json.decodeFromString<DataEntity<List<MSTAreaEntity?>?>>(response.bodyAsText()) ?: throw error
                    remoteResponse.success = data
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    // A successful status may still carry a server error body
                    try {
                        val serverError = json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw error
                        remoteResponse.serverError = serverError
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        remoteResponse.networkError = networkError
                    }
                }
            } else {
                try {
                    val serverError = json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw error
                    remoteResponse.serverError = serverError
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    remoteResponse.networkError = networkError
                }
            }
            remoteResponse
        } catch (e: Throwable) {
            // As above, cancellation escapes; everything else becomes a response holding only
            // networkError.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            RemoteResponse(networkError = networkError)
        }

    }

}
