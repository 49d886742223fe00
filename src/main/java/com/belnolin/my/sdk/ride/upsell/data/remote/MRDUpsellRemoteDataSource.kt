/*
 * Posts an upsell check through a Ktor client and sorts the outcome into a RemoteResponse: a
 * decoded data entity on success, a decoded server error, or a localized network error. The client
 * is obtained per base URL, the body is sent as JSON, and decoding ignores unknown keys. Coroutine
 * cancellation is rethrown rather than turned into a network error.
 */
package com.belnolin.my.sdk.ride.upsell.data.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetDto
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetRequestDto

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.serialization.json.Json

import kotlin.coroutines.cancellation.CancellationException

class MRDUpsellRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MRDUpsellDataSource {

    override suspend fun checkUpsellFleet(
        baseUrl: String,
        requestDto: MRDUpsellFleetRequestDto?
    ): RemoteResponse<DataEntity<MRDUpsellFleetDto>> {
        val client = mrgHttpClient.client(baseUrl)
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            this.url("api/order/upsell")
            this.contentType(ContentType.Application.Json)
            this.setBody(requestDto)
        }
        // The message follows the configured language: ID gives the Indonesian text, and any other
        // language gives the English one. It is built before the call so that every failure path
        // reuses the same networkError.
        val errorMessage = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> "Gagal memproses permintaan."
            else -> "Failed to process request."
        }
        val error = Throwable(errorMessage)
        val networkError = NetworkErrorEntity(error)
        return try {
            val response = HttpStatement(builder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<MRDUpsellFleetDto>>()
            val json = Json { ignoreUnknownKeys = true }
            // Only status 200..299 attempts the data entity decode. For example, 201 takes this
            // branch, while 400 goes straight to the server error branch.
            if (response.status.value in 200..299) {
                try {
                    val body = response.bodyAsText()
                    remoteResponse.success =
                        json.decodeFromString<DataEntity<MRDUpsellFleetDto>>(body) ?: throw error
                    // Returning here skips the final remoteResponse line, so a successful decode
                    // sets only success.
                    return remoteResponse
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                    // A 2xx body that is not a data entity may still carry a server error
                    try {
                        val body = response.bodyAsText()
                        remoteResponse.serverError =
                            json.decodeFromString<ServerErrorEntity>(body) ?: throw error
                    } catch (e: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", e.message.toString())
                        // When neither shape decodes, the caller sees networkError with the
                        // localized message rather than the parse exception.
                        remoteResponse.networkError = networkError
                    }
                }
            } else {
                try {
                    val body = response.bodyAsText()
                    remoteResponse.serverError =
                        json.decodeFromString<ServerErrorEntity>(body) ?: throw error
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    remoteResponse.networkError = networkError
                }
            }
            remoteResponse
        } catch (e: Throwable) {
            // Cancellation must propagate so the calling coroutine stops. Catching it here would
            // report a cancelled request as a network failure.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // Failures thrown by execute itself, such as timeouts or unreachable hosts, end here
            // with a response built around networkError.
            RemoteResponse(null, null, networkError)
        }
    }
}
