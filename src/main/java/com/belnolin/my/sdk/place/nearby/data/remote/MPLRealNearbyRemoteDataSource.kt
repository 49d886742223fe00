/*
 * Fetches nearby landmarks with a GET request through the Ktor client that MRGHttpClient gives for
 * the client name, and returns every outcome as a Result instead of throwing. Send failures go to
 * handleException and non-2xx statuses go to parseErrorResponse. A 204 gives an empty response,
 * and other 2xx bodies are deserialized, with serialization errors reported as
 * MFDError.ParseError.
 */
package com.belnolin.my.sdk.place.nearby.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.nearby.data.dto.response.MPLNearbyResponse
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.SerializationException

internal class MPLRealNearbyRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MPLNearbyRemoteDataSource {

    override suspend fun getNearbyLandmark(
        clientName: String,
        request: MPLNearbyRequest
    ): Result<MPLNearbyResponse> {
        val client = mrgHttpClient.client(clientName)
        // Any exception while sending, such as a network failure, returns at once as the failure
        // from handleException.
        val response = try {
            client.prepareRequest {
                method = HttpMethod.Get
                // The type value appears in the path and again as the type query parameter, next
                // to latlng and trip_id.
                url("api/v6/geolocation/nearby_location/${request.type.value}")
                parameter("type", request.type.value)
                parameter("latlng", request.coordinate.asString())
                parameter("trip_id", request.tripId)
            }.execute()
        } catch (e: Exception) {
            return Result.failure(handleException(e))
        }

        return try {
            when (response.status.value) {
                in 200..299 -> {
                    val status = response.status
                    when (status) {
                        // A 204 has no body to read, so a response with a null first field and an
                        // empty list is built directly.
                        HttpStatusCode.NoContent -> Result.success(MPLNearbyResponse(null, emptyList()))
                        // Only body parsing maps serialization failures to a parse error
                        else -> try {
                            Result.success(response.call.body<MPLNearbyResponse>())
                        } catch (e: SerializationException) {
                            Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                        }
                    }
                }
                else -> parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // Catches any other failure, such as a non-serialization error while reading the body
            // or an exception thrown from parseErrorResponse.
            Result.failure(handleException(e))
        }
    }
}
