/*
 * Fetches shuttle refund data over HTTP: it submits a refund order, reads the refund confirmation
 * for one order item, and lists refund reasons. Each method takes a named client from the injected
 * MRGHttpClient, builds a request with a relative path, and turns the outcome into a
 * RemoteResponse with one of success, serverError or networkError set. A 2xx body is decoded as a
 * DataEntity of the expected payload. Any other status, or a 2xx body that fails to decode, is
 * read again as a ServerErrorEntity, and if that also fails the localized network error is
 * reported. Calls share no state beyond the client holder.
 */
package com.belnolin.my.sdk.shuttle.data.refund.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundConfirmationEntity
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundEntity
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundReasonEntity
import com.belnolin.my.sdk.shuttle.data.refund.param.MSTPreRefund
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Keeps only the client provider, so one instance serves any client name passed per call.
 */
class MSTRefundRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) {
    /**
     * Sends the pre-refund as a JSON POST body. Only cancellation escapes; every failure path
     * returns a RemoteResponse.
     */
    suspend fun doRefund(clientName: String, refund: MSTPreRefund): RemoteResponse<DataEntity<MSTRefundEntity>> {
        // The URL set below is only a path, so the final address depends on whatever defaults the
        // client selected by clientName applies.
        val client = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            url("/api/shuttle/refund-order")
            // The body is encoded to a String with the default Json instance, so the content type
            // set above is what marks it as JSON to the server.
            setBody(Json.encodeToString(MSTPreRefund.serializer(), refund))
        }
        // Built once per call because its message feeds both the networkError fallback and the
        // throws on a null decode below; only MFDLanguage.ID gives the Indonesian text, and every
        // other language gets English.
        val error = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(error)

        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (throwable: Throwable) {
            // Rethrown so coroutine cancellation is not reported as a network error; any other
            // transport failure returns early with only networkError.
            if (throwable is CancellationException) throw throwable
            commonLog("HttpClient.fetch:ServerError", throwable.message.toString())
            return RemoteResponse(networkError = networkError)
        }

        val remoteResponse = RemoteResponse<DataEntity<MSTRefundEntity>>()
        // ignoreUnknownKeys lets extra fields sent by the server pass, while missing required
        // fields still make decoding throw.
        val jsonConfig = Json { ignoreUnknownKeys = true }
        // Only 2xx counts as success; for example, a 204 with an empty body fails to decode and
        // drops to the server-error path, the same as a 404 or 500.
        if (response.status.value in 200..299) { // Success Response
            try {
                remoteResponse.success = jsonConfig.decodeFromString(
                    DataEntity.serializer(MSTRefundEntity.serializer()),
                    response.bodyAsText()
                ) ?: throw error
                return remoteResponse // Response success with available data.
            } catch (throwable: Throwable) {
                commonLog("HttpClient.fetch:Success", throwable.message.toString())
            }
        }

        // Response failed. Try to get server error first before fallback network error.
        try {
            // Reached for non-2xx responses and for 2xx bodies that did not decode; the same body
            // text is tried against the server error shape.
            remoteResponse.serverError = jsonConfig.decodeFromString(
                ServerErrorEntity.serializer(),
                response.bodyAsText()
            ) ?: throw error
        } catch (throwable: Throwable) {
            // If the body is not a server error either, for example an HTML gateway page, the
            // caller gets the localized network error instead.
            commonLog("HttpClient.fetch:ServerError", throwable.message.toString())
            remoteResponse.networkError = networkError
        }
        return remoteResponse
    }

    /**
     * Follows the same response mapping as doRefund, but as a GET on the same path, with the order
     * item chosen by a query parameter.
     */
    suspend fun getRefundConfirmation(clientName: String, orderItemId: Long): RemoteResponse<DataEntity<MSTRefundConfirmationEntity>> {
        val client = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("/api/shuttle/refund-order")
            // The id goes into the query string, so orderItemId 42 becomes order_item_id=42.
            parameter(key = "order_item_id", value = orderItemId)
        }
        val error = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(error)

        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            commonLog("HttpClient.fetch:ServerError", throwable.message.toString())
            return RemoteResponse(networkError = networkError)
        }

        val remoteResponse = RemoteResponse<DataEntity<MSTRefundConfirmationEntity>>()
        val jsonConfig = Json { ignoreUnknownKeys = true }
        if (response.status.value in 200..299) { // Success Response
            try {
                remoteResponse.success = jsonConfig.decodeFromString(
                    DataEntity.serializer(MSTRefundConfirmationEntity.serializer()),
                    response.bodyAsText()
                ) ?: throw error
                return remoteResponse // Response success with available data.
            } catch (throwable: Throwable) {
                commonLog("HttpClient.fetch:Success", throwable.message.toString())
            }
        }

        // Response failed. Try to get server error first before fallback network error.
        try {
            remoteResponse.serverError = jsonConfig.decodeFromString(
                ServerErrorEntity.serializer(),
                response.bodyAsText()
            ) ?: throw error
        } catch (throwable: Throwable) {
            commonLog("HttpClient.fetch:ServerError", throwable.message.toString())
            remoteResponse.networkError = networkError
        }
        return remoteResponse
    }

    /**
     * The payload is decoded as a list, so an empty JSON array is a success with no reasons, not a
     * failure.
     */
    suspend fun getRefundReason(clientName: String): RemoteResponse<DataEntity<List<MSTRefundReasonEntity>>> {
        val client = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("/api/shuttle/refund-reason")
        }
        val error = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(error)

        val response: HttpResponse = try {
            HttpStatement(request, client).execute()
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            commonLog("HttpClient.fetch:ServerError", throwable.message.toString())
            return RemoteResponse(networkError = networkError)
        }

        val remoteResponse = RemoteResponse<DataEntity<List<MSTRefundReasonEntity>>>()
        val jsonConfig = Json { ignoreUnknownKeys = true }
        if (response.status.value in 200..299) { // Success Response
            try {
                remoteResponse.success = jsonConfig.decodeFromString(
                    DataEntity.serializer(ListSerializer(MSTRefundReasonEntity.serializer())),
                    response.bodyAsText()
                ) ?: throw error
                return remoteResponse // Response success with available data.
            } catch (throwable: Throwable) {
                commonLog("HttpClient.fetch:Success", throwable.message.toString())
            }
        }

        // Response failed. Try to get server error first before fallback network error.
        try {
            remoteResponse.serverError = jsonConfig.decodeFromString(
                ServerErrorEntity.serializer(),
                response.bodyAsText()
            ) ?: throw error
        } catch (throwable: Throwable) {
            commonLog("HttpClient.fetch:ServerError", throwable.message.toString())
            remoteResponse.networkError = networkError
        }
        return remoteResponse
    }

}
