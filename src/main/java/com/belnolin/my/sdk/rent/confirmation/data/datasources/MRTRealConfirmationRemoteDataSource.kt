/*
 * Sends the three rent confirmation requests as JSON POSTs and turns each reply into a Result,
 * using a client obtained from MRGHttpClient for the given token key on every call. All three
 * methods follow one path: a 2xx status gives either a built default response for 204 No Content
 * or the decoded body, and a non-2xx status is handed to parseErrorResponse. Thrown exceptions
 * other than cancellation are mapped by handleException into a failure. No state is kept between
 * calls beyond the injected MRGHttpClient.
 */
package com.belnolin.my.sdk.rent.confirmation.data.datasources

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationDataDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationDisplayDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPropertiesDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationResponseDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeDataDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeResponseDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderResponse
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderDataDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderPropertiesDto

/**
 * Holds only the injected MRGHttpClient, and each method asks it for a fresh client, so the token
 * key can differ from call to call.
 */
internal class MRTRealConfirmationRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MRTConfirmationRemoteDataSource {
    override suspend fun getOrderConfirmation(
        tokenPublicKey: String?,
        request: MRTOrderConfirmationRequestDto?,
    ): Result<MRTOrderConfirmationResponseDto> {
        // The client is built before the try block, so an exception thrown here reaches the caller
        // directly instead of coming back as a failure Result.
        val client = mrgHttpClient.client(tokenPublicKey)
        return try {
            val response = client.post {
                url("api/service-info/rent/order-confirmation")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            when {
                // Any status from 200 to 299 counts as success; for example, 201 goes on to decode
                // the body, while 404 or 500 falls to the else branch.
                response.status.value in 200..299 -> {
                    // A 204 response has no body to decode, so this builds a response with default
                    // display and properties and an empty session id; the return exits the whole
                    // function from inside the when.
                    if (response.status == io.ktor.http.HttpStatusCode.NoContent) {
                        return Result.success(
                            MRTOrderConfirmationResponseDto(
                                MRTOrderConfirmationDataDto(MRTOrderConfirmationDisplayDto(), MRTOrderConfirmationPropertiesDto(sessionId = ""))
                            )
                        )
                    }

                    // Only SerializationException becomes a ParseError here; any other exception
                    // thrown while reading the body goes to the outer catch and handleException.
                    try {
                        Result.success(response.body())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }

                else -> response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // CancellationException is rethrown above, so a cancelled call does not go
            // through handleException.
            Result.failure(e.handleException())
        }
    }

    override suspend fun updatePickupTime(
        tokenPublicKey: String?,
        request: MRTUpdatePickupTimeRequestDto?,
    ): Result<MRTUpdatePickupTimeResponseDto> {
        val client = mrgHttpClient.client(tokenPublicKey)
        return try {
            val response = client.post {
                url("api/service-info/rent/update-pickup-time")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            when {
                response.status.value in 200..299 -> {
                    // This handles 204 the same way as getOrderConfirmation, but the built
                    // response holds only a data object with an empty session id.
                    if (response.status == io.ktor.http.HttpStatusCode.NoContent) {
                        return Result.success(MRTUpdatePickupTimeResponseDto(MRTUpdatePickupTimeDataDto(sessionId = "")))
                    }

                    try {
                        // The body is decoded as MRTUpdatePickupTimeResponseDto, a type inferred
                        // from the function's return type.
                        Result.success(response.body())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }

                else -> response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            // Rethrowing lets the coroutine's cancellation propagate instead of being reported as
            // a failed request.
            throw e
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }

    override suspend fun validateCreateOrder(
        tokenPublicKey: String?,
        request: MRTValidateCreateOrderRequestDto?,
    ): Result<MRTValidateCreateOrderResponse> {
        val client = mrgHttpClient.client(tokenPublicKey)
        return try {
            val response = client.post {
                url("api/service-info/rent/validate-create-order")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            when {
                response.status.value in 200..299 -> {
                    // If the request is null, or its sessionId is, orEmpty supplies an empty
                    // session id; for example, a null request yields sessionId equal to "".
                    if (response.status == io.ktor.http.HttpStatusCode.NoContent) {
                        // No body: the order goes on in the session that was validated.
                        return Result.success(MRTValidateCreateOrderResponse(MRTValidateCreateOrderDataDto(properties = MRTValidateCreateOrderPropertiesDto(sessionId = request?.sessionId.orEmpty()))))
                    }

                    try {
                        Result.success(response.body())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }

                else -> response.parseErrorResponse()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a network failure during post, is mapped by
            // handleException and wrapped as a failure.
            Result.failure(e.handleException())
        }
    }
}
