/*
 * Sends a create-order request as JSON to a relative path, using a client obtained from
 * MRGHttpClient for the given clientId, and turns the outcome into a Result. Any 2xx status counts
 * as success: 204 gives a response whose properties are all null, and other 2xx bodies are
 * deserialized, with a SerializationException becoming MFDError.ParseError. Non-2xx statuses go to
 * parseErrorResponse, and any other exception raised inside the try goes through handleException.
 */
package com.belnolin.my.sdk.rent.create_order.data.ds

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderRequestDto
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderResponse
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderDataDto
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderPropertiesDto

/**
 * Real implementation of MRTCreateOrderRemoteDataSource.
 * Makes actual HTTP requests using Ktor client.
 *
 * @property mrgHttpClient Provides the HttpClient used for making HTTP requests
 */
class MRTRealCreateOrderRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MRTCreateOrderRemoteDataSource {
    override suspend fun createOrder(
        clientId: String,
        request: MRTCreateOrderRequestDto?,
    ): Result<MRTCreateOrderResponse> {
        // The client is obtained before the try, so an exception thrown by client() reaches the
        // caller instead of becoming a failed Result.
        val httpClient = mrgHttpClient.client(clientId)
        return try {
            val response: HttpResponse =
                httpClient.post(urlString = "api/order-orchestrator/order") {
                    // With the JSON content type set, the installed serializer encodes the request
                    // object, which is passed to setBody even when it is null.
                    contentType(ContentType.Application.Json)
                    setBody(request)
                }

            // Selects on the numeric code, so for example 201 takes the success branch and 404 or
            // 500 goes to parseErrorResponse.
            when (response.status.value) {
                in 200..299 -> {
                    // Success - Parse response DTO
                    when (response.status) {
                        // A 204 has no body to read, so callers must handle null order properties
                        // even when the result is a success.
                        HttpStatusCode.NoContent -> {
                            // 204 response - no body to parse
                            Result.success(MRTCreateOrderResponse(MRTCreateOrderDataDto(MRTCreateOrderPropertiesDto(null, null, null))))
                        }

                        else -> {
                            // Parse response DTO
                            try {
                                // Only a SerializationException is caught here, and any other
                                // failure while reading the body reaches the outer catch.
                                val orderDto: MRTCreateOrderResponse =
                                    response.body<MRTCreateOrderResponse>()
                                Result.success(orderDto)
                            } catch (e: SerializationException) {
                                Result.failure(
                                    MFDError.ParseError(
                                        "Failed to parse response: ${e.message}",
                                    ),
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Error - Parse error using shared handler
                    parseErrorResponse(response)
                }
            }
        } catch (e: Exception) {
            // Unexpected exception - use shared exception handler
            Result.failure(handleException(e))
        }
    }
}
