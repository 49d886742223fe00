/*
 * Sends a recharge request as a JSON POST through a Ktor client built for the caller's token, and
 * returns the outcome as a Result: 2xx replies become success, other statuses go to
 * parseErrorResponse, and thrown exceptions other than cancellation pass through handleException.
 */
package com.belnolin.my.sdk.payment.recharge.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.payment.recharge.data.dto.request.MPMRechargeRequestDto
import com.belnolin.my.sdk.payment.recharge.data.dto.response.MPMRechargeResponse
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException

internal class MPMRealRechargeRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MPMRechargeRemoteDataSource {
    
    override suspend fun recharge(
        token: String?,
        dto: MPMRechargeRequestDto?
    ): Result<MPMRechargeResponse> {
        // The client is built outside the try block, so an exception here reaches the caller
        // instead of becoming a failed Result.
        val client = mrgHttpClient.client(token)
        return try {
            val response = client.post {
                url("api/payment-processor/payment/recharge")
                contentType(ContentType.Application.Json)
                setBody(dto)
            }
            
            when {
                response.status.value in 200..299 -> {
                    // A 204 reply has no body to decode, so it yields a response with null data
                    // without calling body().
                    if (response.status == HttpStatusCode.NoContent) {
                        Result.success(MPMRechargeResponse(null))
                    } else {
                        try {
                            Result.success(response.body())
                        } catch (e: SerializationException) {
                            Result.failure(
                                MFDError.ParseError("Failed to parse response: ${e.message}")
                            )
                        }
                    }
                }
                else -> response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a failed Result by the generic
            // catch below.
            throw e
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
