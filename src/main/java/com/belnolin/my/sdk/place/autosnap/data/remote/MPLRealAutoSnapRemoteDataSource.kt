/*
 * Fetches AutoSnap data with a GET to the autosnap endpoint, passing type, latitude, longitude,
 * the auto-snap flag and trip id as query parameters. The flow matches the area-management source:
 * failing statuses are parsed as error responses, and a 204 or a SerializationException yields
 * MFDError.ParseError. Other exceptions inside the try pass through handleException.
 */
package com.belnolin.my.sdk.place.autosnap.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.autosnap.data.dto.response.MPLAutoSnapResponse
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

import kotlinx.serialization.SerializationException

/**
 * Executes AutoSnap requests and maps network errors.
 */
internal class MPLRealAutoSnapRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MPLAutoSnapRemoteDataSource {
    override suspend fun getAutoSnap(
        clientKey: String,
        request: MPLAutoSnapRequest,
    ): Result<MPLAutoSnapResponse> {
        // Obtained outside the try, so a failure here is thrown rather than returned as
        // Result.failure.
        val client = mrgHttpClient.client(clientKey)
        return try {
            val response =
                client.prepareGet {
                    url("api/geoservice/autosnap")
                    parameter("type", request.type.value)
                    parameter("latitude", request.coordinate.latitude)
                    parameter("longitude", request.coordinate.longitude)
                    parameter("disabled_auto_snap", request.disabledAutoSnap)
                    parameter("trip_id", request.tripId)
                }.execute()

            // Non-2xx responses are handed to parseErrorResponse, which builds the returned
            // Result.
            if (!response.status.isSuccess()) {
                parseErrorResponse<MPLAutoSnapResponse>(response)
            } else if (response.status == HttpStatusCode.NoContent) {
                // A 204 passes isSuccess but has no body to decode, so it is reported as a parse
                // failure.
                Result.failure(MFDError.ParseError("Failed to parse response: empty body"))
            } else {
                try {
                    Result.success(response.body<MPLAutoSnapResponse>())
                } catch (exception: SerializationException) {
                    Result.failure(MFDError.ParseError("Failed to parse response: ${exception.message}"))
                }
            }
        } catch (exception: Exception) {
            // Network and other runtime exceptions from building, executing or decoding the
            // request end up here.
            Result.failure(exception.handleException())
        }
    }
}
