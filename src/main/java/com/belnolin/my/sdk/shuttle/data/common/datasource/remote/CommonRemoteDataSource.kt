/*
 * Fetches four kinds of shuttle reference data with HTTP GET (config, bank list, calendar and
 * terms list) and wraps each outcome in a RemoteResponse. Every method follows the same steps:
 * pick a client by position, build the request, prepare a fallback error in the configured
 * language, execute, then decode the body. A 2xx body is decoded as the expected DataEntity, and
 * any other status as a ServerErrorEntity. Decoding failures fall back from payload to server
 * error to a default network error, so each handled request fills one result field. Apart from
 * coroutine cancellation, failures inside the request handling are returned rather than thrown.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.common.CalendarDateEntity
import com.belnolin.my.sdk.shuttle.data.common.ConfigEntity
import com.belnolin.my.sdk.shuttle.data.common.MSTBankEntity
import com.belnolin.my.sdk.shuttle.data.common.TncEntity

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps no state beyond the injected client provider; each call builds its own request, Json
 * instance and error values, so concurrent calls share nothing here.
 */
class CommonRemoteDataSource(
    val mrgHttpClient: MRGHttpClient,
) {

    /**
     * Failures inside the try are returned, not thrown, except cancellation, which is rethrown.
     * Otherwise only the client lookup and the language read before it can throw.
     */
    suspend fun getConfig(position: String): RemoteResponse<DataEntity<ConfigEntity?>> {
        val client = mrgHttpClient.client(position)
        // Only the method and path are set; the host and any headers have to come from the client
        // selected above.
        val httpRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("api/shuttle/config")
        }

        // Read on every call, so a language change takes effect from the next request; ID gets its
        // own message text and every other language gets the English one, and the same Throwable
        // becomes the cause inside the default network error.
        val failToProcess = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> Throwable("Gagal memproses permintaan.")
            else -> Throwable("Failed to process request.")
        }
        val defaultNetworkErrorEntity = NetworkErrorEntity(failToProcess)
        try {
            // Calling execute() without a block returns a response whose body is already read into
            // memory, which is why the fallback branches below can call bodyAsText a second time;
            // transport failures such as timeouts throw here and reach the outer catch.
            val result: HttpResponse = HttpStatement(httpRequest, client).execute()

            val response = RemoteResponse<DataEntity<ConfigEntity?>>()
            // For decoding, ignoreUnknownKeys lets extra server fields through, isLenient accepts
            // relaxed JSON such as unquoted strings, and useAlternativeNames = false limits
            // matching to the primary serial names.
            val jsonBuilder: JsonBuilder.() -> Unit = {
                ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; prettyPrint =
                true; useAlternativeNames = false
            }
            // Any status from 200 to 299 counts as success; for example, a 204 with an empty body
            // fails both decodes below and ends as the default network error.
            if (result.status.value in 200..299) {
                try {
                    val stringBody = result.bodyAsText()
                    response.success =
                        Json(builderAction = jsonBuilder).decodeFromString<DataEntity<ConfigEntity?>>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    // A 2xx body that does not fit the DataEntity shape is retried as a server
                    // error, so an error payload sent with a success status still reaches the
                    // caller as serverError.
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    try {
                        val stringBody = result.bodyAsText()
                        response.serverError =
                            Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                                stringBody
                            ) ?: throw failToProcess
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        // Reached when the body fits neither shape, for example an HTML page; the
                        // raw body is dropped and only the generic localized error is returned.
                        response.networkError = defaultNetworkErrorEntity
                    }
                }
            } else {
                // Non-2xx statuses never try the success shape: a 404 whose body decodes as
                // ServerErrorEntity fills serverError, and any other body falls to networkError.
                try {
                    val stringBody = result.bodyAsText()
                    response.serverError =
                        Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    response.networkError = defaultNetworkErrorEntity
                }
            }

            return response
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine actually stops; without this check
            // a cancelled request would come back as an ordinary network error result.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // Success and serverError stay null here; only the localized default error is
            // reported, and the caught exception's message is only logged.
            return RemoteResponse(null, null, defaultNetworkErrorEntity)
        }
    }

    /**
     * Follows the same steps as getConfig, differing in the path and in the payload type, a
     * non-nullable list of MSTBankEntity with non-null elements.
     */
    suspend fun getBankList(position: String): RemoteResponse<DataEntity<List<MSTBankEntity>>> {
        val client = mrgHttpClient.client(position)
        val httpRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("/api/shuttle/bank")
        }

        val failToProcess = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> Throwable("Gagal memproses permintaan.")
            else -> Throwable("Failed to process request.")
        }
        val defaultNetworkErrorEntity = NetworkErrorEntity(failToProcess)
        try {
            // Connection and timeout failures from this call skip the status handling and end in
            // the outer catch below.
            val result: HttpResponse = HttpStatement(httpRequest, client).execute()

            val response = RemoteResponse<DataEntity<List<MSTBankEntity>>>()
            val jsonBuilder: JsonBuilder.() -> Unit = {
                ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; prettyPrint =
                true; useAlternativeNames = false
            }
            // Status handling matches getConfig: 2xx tries the list payload first, everything else
            // goes straight to the server-error shape.
            if (result.status.value in 200..299) {
                try {
                    val stringBody = result.bodyAsText()
                    response.success =
                        Json(builderAction = jsonBuilder).decodeFromString<DataEntity<List<MSTBankEntity>>>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    // A body that is not a valid bank-list DataEntity lands here and is retried as
                    // a ServerErrorEntity before the generic error is used.
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    try {
                        val stringBody = result.bodyAsText()
                        response.serverError =
                            Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                                stringBody
                            ) ?: throw failToProcess
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        response.networkError = defaultNetworkErrorEntity
                    }
                }
            } else {
                try {
                    val stringBody = result.bodyAsText()
                    response.serverError =
                        Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    // A non-2xx response whose body is not a ServerErrorEntity ends here with only
                    // the generic localized error.
                    response.networkError = defaultNetworkErrorEntity
                }
            }

            return response
        } catch (e: Throwable) {
            // Rethrown so cancellation propagates to the caller instead of becoming a network
            // error result.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            return RemoteResponse(null, null, defaultNetworkErrorEntity)
        }
    }

    /**
     * Same flow again; the payload type allows both a null list and null entries, so callers must
     * handle both cases.
     */
    suspend fun getCalendar(position: String): RemoteResponse<DataEntity<List<CalendarDateEntity?>?>> {
        val client = mrgHttpClient.client(position)
        val httpRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("api/shuttle/calendar")
        }

        val failToProcess = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> Throwable("Gagal memproses permintaan.")
            else -> Throwable("Failed to process request.")
        }
        val defaultNetworkErrorEntity = NetworkErrorEntity(failToProcess)
        try {
            // As in the other methods, a failed execute() skips decoding and returns the default
            // network error from the outer catch.
            val result: HttpResponse = HttpStatement(httpRequest, client).execute()

            val response = RemoteResponse<DataEntity<List<CalendarDateEntity?>?>>()
            val jsonBuilder: JsonBuilder.() -> Unit = {
                ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; prettyPrint =
                true; useAlternativeNames = false
            }
            if (result.status.value in 200..299) {
                try {
                    val stringBody = result.bodyAsText()
                    response.success =
                        Json(builderAction = jsonBuilder).decodeFromString<DataEntity<List<CalendarDateEntity?>?>>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    // Calendar payloads that fail to decode are retried as a server error, keeping
                    // the same fallback order as the other methods.
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    try {
                        val stringBody = result.bodyAsText()
                        response.serverError =
                            Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                                stringBody
                            ) ?: throw failToProcess
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        response.networkError = defaultNetworkErrorEntity
                    }
                }
            } else {
                try {
                    val stringBody = result.bodyAsText()
                    response.serverError =
                        Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    // Both the status and the body are discarded from the result at this point;
                    // only the localized message remains for the caller.
                    response.networkError = defaultNetworkErrorEntity
                }
            }

            return response
        } catch (e: Throwable) {
            // Cancellation is the one failure inside the try that escapes this method.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            return RemoteResponse(null, null, defaultNetworkErrorEntity)
        }
    }

    /**
     * Same flow for the terms list; like getCalendar, the payload type allows a null list and null
     * entries.
     */
    suspend fun getTncList(position: String): RemoteResponse<DataEntity<List<TncEntity?>?>> {
        val client = mrgHttpClient.client(position)
        val httpRequest = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("/api/shuttle/tnc")
        }

        val failToProcess = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> Throwable("Gagal memproses permintaan.")
            else -> Throwable("Failed to process request.")
        }
        val defaultNetworkErrorEntity = NetworkErrorEntity(failToProcess)
        try {
            // Executed without a block, so the body stays readable for the server-error fallback
            // after a failed first decode.
            val result: HttpResponse = HttpStatement(httpRequest, client).execute()

            val response = RemoteResponse<DataEntity<List<TncEntity?>?>>()
            val jsonBuilder: JsonBuilder.() -> Unit = {
                ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; prettyPrint =
                true; useAlternativeNames = false
            }
            if (result.status.value in 200..299) {
                try {
                    val stringBody = result.bodyAsText()
                    response.success =
                        Json(builderAction = jsonBuilder).decodeFromString<DataEntity<List<TncEntity?>?>>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    // A terms body that does not decode as the expected DataEntity is retried as a
                    // ServerErrorEntity here.
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    try {
                        val stringBody = result.bodyAsText()
                        response.serverError =
                            Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                                stringBody
                            ) ?: throw failToProcess
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        response.networkError = defaultNetworkErrorEntity
                    }
                }
            } else {
                try {
                    val stringBody = result.bodyAsText()
                    response.serverError =
                        Json(builderAction = jsonBuilder).decodeFromString<ServerErrorEntity>(
                            stringBody
                        ) ?: throw failToProcess
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    // Reached when a non-2xx body is not a ServerErrorEntity; the caller sees only
                    // the generic localized error.
                    response.networkError = defaultNetworkErrorEntity
                }
            }

            return response
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // Only networkError is filled here, so callers can tell a transport failure from a
            // decoded server error by which field is non-null.
            return RemoteResponse(null, null, defaultNetworkErrorEntity)
        }
    }
}
