/*
 * Performs the outstanding-order check over Ktor as a GET request and wraps every outcome in a
 * Result. A 204 succeeds with an empty body, other 2xx bodies are deserialized, non-2xx responses
 * go to the shared error parser, and thrown exceptions are translated by handleException.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.order.check_outstanding.data.dto.response.MORCheckOutstandingResponse

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.SerializationException

internal class MORRealCheckOutstandingRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MORCheckOutstandingRemoteDataSource {
    override suspend fun getCheckOutstanding(
        channelId: String?,
        paymentMethod: String?,
        paymentIdentifier: String?,
    ): Result<MORCheckOutstandingResponse> {
        // The HTTP client is chosen per channel, and channelId may be null.
        val client = mrgHttpClient.client(channelId)
        return try {
            val response: HttpResponse = client.request {
                method = HttpMethod.Get
                url("/api/payment-processor/order/check-outstanding")
                // null values are skipped by ktor's parameter()
                parameter("payment_method", paymentMethod)
                parameter("payment_identifier", paymentIdentifier)
            }
            // Any status from 200 to 299 counts as success, so a 201 with a body is parsed the
            // same way as a 200.
            when (response.status.value) {
                in 200..299 -> {
                    // A 204 has no body to decode, so it succeeds with null data, which the mapper
                    // later turns into a null model.
                    if (response.status == HttpStatusCode.NoContent) {
                        return Result.success(MORCheckOutstandingResponse(null))
                    }
                    try {
                        val data: MORCheckOutstandingResponse = response.body()
                        Result.success(data)
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
                else -> parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // This catches failures from the request, from body decoding other than serialization,
            // and from parseErrorResponse.
            Result.failure(handleException(e))
        }
    }
}
