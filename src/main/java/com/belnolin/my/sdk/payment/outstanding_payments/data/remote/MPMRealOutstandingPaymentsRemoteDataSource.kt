/*
 * Fetches outstanding payment methods over HTTP, using a client built for the caller's token, and
 * turns every outcome into a Result. A status outside 2xx goes to the shared error parser, and a
 * 204 yields an empty list. A body that fails to deserialize becomes a ParseError, and any other
 * exception is converted by handleException.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.payment.outstanding_payments.data.dto.response.MPMOutstandingResponse
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingPaymentsRequest
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

internal class MPMRealOutstandingPaymentsRemoteDataSource(
    private val httpClient: MRGHttpClient
) : MPMOutstandingPaymentsRemoteDataSource {

    override suspend fun getOutstandingPayments(
        token: String,
        request: MPMOutstandingPaymentsRequest
    ): Result<MPMOutstandingResponse> {
        val client = httpClient.client(token)
        return try {
            val response: HttpResponse = client.request {
                method = HttpMethod.Get
                url("api/payment-processor/payment/available-methods-for-recharge")
            }

            // This returns early, so an error status never reaches body decoding.
            if (response.status.value !in 200..299) {
                return response.parseErrorResponse()
            }

            // This check comes after the 2xx range test because 204 falls inside that range and
            // has no body to decode.
            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(MPMOutstandingResponse(emptyList()))
            }

            val body = try {
                response.body<MPMOutstandingResponse>()
            } catch (e: SerializationException) {
                return Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
            }
            Result.success(body)
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
