/*
 * Sends an area-management AutoSnap lookup as a GET, with the request's type, coordinate,
 * auto-snap flag and trip id as query parameters, and turns the HTTP outcome into a Result. Error
 * statuses go through parseErrorResponse, and a 204 or an undecodable body becomes
 * MFDError.ParseError. Any other exception raised inside the try passes through handleException.
 */
package com.belnolin.my.sdk.place.autosnap.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.autosnap.data.dto.response.MPLDataAreaManagementResponse
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

import kotlinx.serialization.SerializationException

/**
 * Executes AreaManagement AutoSnap requests and maps network errors.
 */
internal class MPLRealAreaManagementAutoSnapRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MPLAreaManagementAutoSnapRemoteDataSource {
    override suspend fun getAutoSnap(
        clientKey: String,
        request: MPLAutoSnapRequest,
    ): Result<MPLDataAreaManagementResponse> {
        // Resolved before the try, so an exception from this lookup reaches the caller instead of
        // becoming a failed Result.
        val client = mrgHttpClient.client(clientKey)
        return try {
            val response =
                client.prepareGet {
                    url("api/geoservice/rent/reverse-geocode")
                    parameter("type", request.type.value)
                    parameter("latitude", request.coordinate.latitude)
                    parameter("longitude", request.coordinate.longitude)
                    // Ktor's parameter omits a null value, so a null flag or trip id leaves that
                    // key out of the query.
                    parameter("disabled_auto_snap", request.disabledAutoSnap)
                    parameter("trip_id", request.tripId)
                }.execute()

            // Checked first because isSuccess is true for every 2xx status, including the 204
            // handled next.
            if (!response.status.isSuccess()) {
                parseErrorResponse<MPLDataAreaManagementResponse>(response)
            } else if (response.status == HttpStatusCode.NoContent) {
                Result.failure(MFDError.ParseError("Failed to parse response: empty body"))
            } else {
                try {
                    // Only SerializationException is mapped here; other decoding errors fall
                    // through to the outer catch.
                    Result.success(response.body<MPLDataAreaManagementResponse>())
                } catch (exception: SerializationException) {
                    Result.failure(MFDError.ParseError("Failed to parse response: ${exception.message}"))
                }
            }
        } catch (exception: Exception) {
            Result.failure(exception.handleException())
        }
    }
}
