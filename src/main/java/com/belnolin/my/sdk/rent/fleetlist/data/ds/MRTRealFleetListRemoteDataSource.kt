/*
 * Implements the fleet list remote calls over Ktor, sending a GET with query parameters for the
 * list and a JSON POST for the chosen fleet. Both methods take the HTTP client for the given
 * client key and then map the status. Any 2xx decodes the body, 204 yields an empty default
 * response, and other codes go to parseErrorResponse. Decoding failures become ParseError,
 * cancellation is rethrown, and any other exception is wrapped through handleException into a
 * failed Result.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.ds

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTChooseFleetResponse
import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTFleetListResponse
import com.belnolin.my.sdk.rent.fleetlist.data.dto.request.MRTChooseFleetRequestDto
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTFleetListRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException

internal class MRTRealFleetListRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MRTFleetListRemoteDataSource {

    override suspend fun chooseFleet(
        clientKey: String,
        request: MRTChooseFleetRequestDto
    ): Result<MRTChooseFleetResponse> = try {
        val httpResponse = mrgHttpClient.client(clientKey).post(ENDPOINT_PATH) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        // Status codes 200 through 299 count as success, so 201 is decoded like 200. A 204 carries
        // no body, so a default MRTChooseFleetResponse is returned instead of decoding.
        when (httpResponse.status.value) {
            in 200..299 -> {
                if (httpResponse.status == HttpStatusCode.NoContent) {
                    Result.success(MRTChooseFleetResponse())
                } else {
                    // Only serialization errors are caught here and turned into ParseError; other
                    // exceptions from body fall through to the outer catch.
                    try {
                        Result.success(httpResponse.body<MRTChooseFleetResponse>())
                    } catch (e: SerializationException) {
                        Result.failure(
                            MFDError.ParseError("Failed to parse response: ${e.message}")
                        )
                    }
                }
            }
            else -> httpResponse.parseErrorResponse()
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as a failed
        // Result by the catch below.
        throw e
    } catch (e: Exception) {
        Result.failure(e.handleException())
    }

    override suspend fun getList(
        clientKey: String,
        request: MRTFleetListRequest
    ): Result<MRTFleetListResponse> = try {
        val httpResponse = mrgHttpClient.client(clientKey).get(ENDPOINT_LIST_PATH) {
            parameter("session_id", request.sessionId)
            parameter("pickup_latitude", request.coordinate.data.latitude)
            parameter("pickup_longitude", request.coordinate.data.longitude)
            parameter("date", request.date)
            parameter("time", request.time)
            parameter("duration", request.duration)
            // order_id is sent only when present and not blank, so a null, empty or
            // whitespace-only id adds no parameter.
            request.orderId?.takeIf { it.isNotBlank() }?.let {
                parameter("order_id", it)
            }
        }

        // Same status mapping as chooseFleet: 2xx decodes, 204 gives an empty
        // MRTFleetListResponse, and anything else goes to parseErrorResponse.
        when (httpResponse.status.value) {
            in 200..299 -> {
                if (httpResponse.status == HttpStatusCode.NoContent) {
                    Result.success(MRTFleetListResponse())
                } else {
                    try {
                        Result.success(httpResponse.body<MRTFleetListResponse>())
                    } catch (e: SerializationException) {
                        Result.failure(
                            MFDError.ParseError("Failed to parse response: ${e.message}")
                        )
                    }
                }
            }

            else -> httpResponse.parseErrorResponse()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e.handleException())
    }

    /**
     * Both endpoints share the api/service-info/rent prefix; choose-fleet takes the POST and fleet
     * takes the GET.
     */
    private companion object {
        const val ENDPOINT_PATH = "api/service-info/rent/choose-fleet"
        const val ENDPOINT_LIST_PATH = "api/service-info/rent/fleet"
    }
}
