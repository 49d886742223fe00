/*
 * Fetches country codes and typed file resources over HTTP and turns every outcome except
 * coroutine cancellation into a RemoteResponse, so callers check which of its fields is set
 * instead of catching exceptions. Each method builds a GET request, runs it through a client from
 * MRGHttpClient and decodes the body with kotlinx.serialization. A 2xx body is decoded as the
 * expected DataEntity. A non-2xx body, or a 2xx body that does not decode, is decoded as a
 * ServerErrorEntity instead. If that also fails, or the request itself throws, a
 * NetworkErrorEntity carrying a localized message is returned.
 */
package com.belnolin.my.sdk.foundation.data.other.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.data.other.CountryCodeEntity
import com.belnolin.my.sdk.foundation.data.other.datasource.FileResourcesEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state besides the injected client wrapper; each call builds its own request, parser and
 * error value, so concurrent calls share no mutable data here.
 */
internal class OtherRemoteDataSource(
    val httpClient: MRGHttpClient
) {
    /**
     * Uses the wrapper's client without a base URL argument and expects the body to be a
     * DataEntity wrapping a list of CountryCodeEntity.
     */
    suspend fun getCountryCodes(): RemoteResponse<DataEntity<List<CountryCodeEntity>>> {
        val client = httpClient.client()
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Get
        builder.url("api/v6/me/country_list")
        // The fallback message is chosen at call time from the configured SDK language: ID gives
        // the Indonesian text, and any other language gives the English one.
        val message = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> "Gagal memproses permintaan."
            else -> "Failed to process request."
        }
        // One Throwable serves both as the exception thrown by the null fallbacks and as the cause
        // inside networkError, so every network failure from this call carries the same message.
        val error = Throwable(message)
        val networkError = NetworkErrorEntity(error)
        try {
            // Any exception raised while sending or receiving skips the inner handlers and lands
            // in the outer catch.
            val response = HttpStatement(builder, client).execute()
            val result = RemoteResponse<DataEntity<List<CountryCodeEntity>>>()
            // ignoreUnknownKeys lets the server add fields without breaking decoding, but missing
            // required fields still throw.
            val json = Json { ignoreUnknownKeys = true }
            // 200 until 300 covers 200 through 299, so a 204 takes the success branch, while a 301
            // or 404 goes to the server error branch.
            if (response.status.value in 200 until 300) {
                try {
                    val body = response.bodyAsText()
                    result.success = json.decodeFromString(
                        DataEntity.serializer(ListSerializer(CountryCodeEntity.serializer())),
                        body
                    ) ?: throw error
                    // Returning here skips the final return, so this result has only success set.
                    return result
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    // A successful status with an unreadable body is retried as a server error
                    try {
                        val body = response.bodyAsText()
                        result.serverError = json.decodeFromString(ServerErrorEntity.serializer(), body) ?: throw error
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        // Reached when the body fits neither expected shape, so the caller gets
                        // networkError even though the server answered with a 2xx status.
                        result.networkError = networkError
                    }
                }
            } else {
                try {
                    val body = response.bodyAsText()
                    // For a non-2xx status the body is expected to describe the error; for
                    // example, a 404 with a decodable error object fills serverError.
                    result.serverError = json.decodeFromString(ServerErrorEntity.serializer(), body) ?: throw error
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    result.networkError = networkError
                }
            }
            // On both non-success paths exactly one of serverError or networkError is set, and
            // success stays unset.
            return result
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as a network failure.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // A fresh RemoteResponse is built here, with networkError passed as its third
            // argument.
            return RemoteResponse(null, null, networkError)
        }
    }

    /**
     * Follows getCountryCodes step for step, with the same request path, result type and error
     * handling.
     */
    suspend fun getCallCenterFromGCS(): RemoteResponse<DataEntity<List<CountryCodeEntity>>> {
        val client = httpClient.client()
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Get
        builder.url("api/v6/me/country_list")
        val message = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> "Gagal memproses permintaan."
            else -> "Failed to process request."
        }
        val error = Throwable(message)
        val networkError = NetworkErrorEntity(error)
        try {
            val response = HttpStatement(builder, client).execute()
            val result = RemoteResponse<DataEntity<List<CountryCodeEntity>>>()
            // Each call creates its own parser with the same setting as getCountryCodes.
            val json = Json { ignoreUnknownKeys = true }
            if (response.status.value in 200 until 300) {
                try {
                    val body = response.bodyAsText()
                    result.success = json.decodeFromString(
                        DataEntity.serializer(ListSerializer(CountryCodeEntity.serializer())),
                        body
                    ) ?: throw error
                    return result
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    // A successful status with an unreadable body is retried as a server error
                    try {
                        val body = response.bodyAsText()
                        result.serverError = json.decodeFromString(ServerErrorEntity.serializer(), body) ?: throw error
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        // A 2xx status whose body fits neither shape ends here, as it does in
                        // getCountryCodes.
                        result.networkError = networkError
                    }
                }
            } else {
                try {
                    val body = response.bodyAsText()
                    result.serverError = json.decodeFromString(ServerErrorEntity.serializer(), body) ?: throw error
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    result.networkError = networkError
                }
            }
            return result
        } catch (e: Throwable) {
            // As in getCountryCodes, cancellation is passed through rather than turned into a
            // network error.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            return RemoteResponse(null, null, networkError)
        }
    }

    /**
     * Unlike the other two methods, this one asks the wrapper for a client built from baseUrl and
     * decodes the body as a single FileResourcesEntity.
     */
    suspend fun getFileResourceByType(
        baseUrl: String,
        type: String
    ): RemoteResponse<DataEntity<FileResourcesEntity>> {
        val client = httpClient.client(baseUrl)
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Get
        // type is inserted into the path as given; for example, type "banner" requests
        // api/v6/me/file_resources/banner.
        builder.url("api/v6/me/file_resources/${type}")
        val message = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> "Gagal memproses permintaan."
            else -> "Failed to process request."
        }
        val error = Throwable(message)
        val networkError = NetworkErrorEntity(error)
        try {
            val response = HttpStatement(builder, client).execute()
            val result = RemoteResponse<DataEntity<FileResourcesEntity>>()
            val json = Json { ignoreUnknownKeys = true }
            if (response.status.value in 200 until 300) {
                try {
                    val body = response.bodyAsText()
                    result.success = json.decodeFromString(
                        DataEntity.serializer(FileResourcesEntity.serializer()),
                        body
                    ) ?: throw error
                    // Only a decoded FileResourcesEntity payload returns from here with success
                    // set.
                    return result
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    // A successful status with an unreadable body is retried as a server error
                    try {
                        val body = response.bodyAsText()
                        result.serverError = json.decodeFromString(ServerErrorEntity.serializer(), body) ?: throw error
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        // The server answered with a 2xx status, but neither decoding worked, so
                        // the caller still sees a network failure.
                        result.networkError = networkError
                    }
                }
            } else {
                try {
                    val body = response.bodyAsText()
                    result.serverError = json.decodeFromString(ServerErrorEntity.serializer(), body) ?: throw error
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    // A non-2xx response without a decodable error body is reported the same way.
                    result.networkError = networkError
                }
            }
            return result
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // Exceptions from execute, including those caused by a bad baseUrl or path, end up
            // here as networkError.
            return RemoteResponse(null, null, networkError)
        }
    }
}
