/*
 * Wraps three location-search calls to a remote service, each made through an HTTP client that the
 * injected provider picks by clientId. choosePlace POSTs a JSON body, while searchLocation and
 * historyPlace GET the same autocomplete path with query parameters. Every call maps its outcome
 * the same way: a 2xx with content is decoded, 204 gives an empty response, a decode error gives
 * MFDError.ParseError, other statuses go to parseErrorResponse, and other exceptions go through
 * handleException. The only state is the client provider, so the calls need no set order.
 */
package com.belnolin.my.sdk.rent.search_location.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTChoosePlaceRequestDto
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTChoosePlaceResponse
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTHistoryPlaceResponse
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTSearchLocationResponse
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTHistoryPlaceRequest
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTSearchLocationRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException

internal class MRTRealSearchLocationRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MRTSearchLocationRemoteDataSource {
    override suspend fun choosePlace(
        clientId: String,
        dto: MRTChoosePlaceRequestDto?,
    ): Result<MRTChoosePlaceResponse> {
        // This is called before the try, so anything thrown while getting the client reaches the
        // caller instead of becoming a failed Result.
        val client = mrgHttpClient.client(clientId)
        return try {
            val response = client.post("api/service-info/rent/choose-place") {
                contentType(ContentType.Application.Json)
                setBody(dto)
            }

            // Any 2xx status counts as success: 200 or 201 decode the body, 204 yields an empty
            // response, and 404 or 500 go to parseErrorResponse.
            if (response.status.value in 200..299) {
                // A 204 response has no body, so a default-constructed response is returned
                // without decoding.
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MRTChoosePlaceResponse())
                } else {
                    val data = try {
                        response.body<MRTChoosePlaceResponse>()
                    } catch (e: SerializationException) {
                        return Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                    Result.success(data)
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }

    /**
     * Sends the keyword together with the session, type, coordinates and trip to the autocomplete
     * path.
     */
    override suspend fun searchLocation(
        clientId: String,
        sessionId: String,
        request: MRTSearchLocationRequest,
    ): Result<MRTSearchLocationResponse> {
        val client = mrgHttpClient.client(clientId)
        return try {
            val response = client.get("api/geoservice/rent/autocomplete") {
                parameter("session_id", sessionId)
                parameter("type", request.type.value)
                parameter("latitude", request.coordinate.data.latitude)
                parameter("longitude", request.coordinate.data.longitude)
                parameter("keyword", request.keyword)
                // Ktor's parameter leaves out any key whose value is null, so a null tripId or
                // keyword adds nothing to the query.
                parameter("trip_id", request.tripId)
            }

            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MRTSearchLocationResponse())
                } else {
                    val data = try {
                        response.body<MRTSearchLocationResponse>()
                    } catch (e: SerializationException) {
                        return Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                    Result.success(data)
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }

    /**
     * Uses the same autocomplete path and status handling as searchLocation. It differs only in
     * sending no keyword and in decoding into MRTHistoryPlaceResponse.
     */
    override suspend fun historyPlace(
        clientId: String,
        sessionId: String,
        request: MRTHistoryPlaceRequest,
    ): Result<MRTHistoryPlaceResponse> {
        val client = mrgHttpClient.client(clientId)
        return try {
            val response = client.get("api/geoservice/rent/autocomplete") {
                parameter("session_id", sessionId)
                parameter("type", request.type.value)
                parameter("latitude", request.coordinate.data.latitude)
                parameter("longitude", request.coordinate.data.longitude)
                parameter("trip_id", request.tripId)
            }

            if (response.status.value in 200..299) {
                // As in the other calls, a 204 gives an empty MRTHistoryPlaceResponse rather than
                // a decode attempt.
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MRTHistoryPlaceResponse())
                } else {
                    val data = try {
                        response.body<MRTHistoryPlaceResponse>()
                    } catch (e: SerializationException) {
                        return Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                    Result.success(data)
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }
}
