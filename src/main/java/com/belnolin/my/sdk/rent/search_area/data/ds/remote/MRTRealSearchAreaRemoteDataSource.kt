/*
 * Fetches area autocomplete results from the geoservice over HTTP and returns every outcome as a
 * Result. A client is obtained for the given key, a GET is built with session, type, coordinates,
 * keyword and trip id as query parameters, then executed, and the status decides whether the body
 * is parsed, replaced by an empty response, or handed to error parsing.
 */
package com.belnolin.my.sdk.rent.search_area.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.search_area.data.dto.MRTSearchAreaResponse
import com.belnolin.my.sdk.rent.search_area.domain.model.MRTSearchAreaRequest

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException

internal class MRTRealSearchAreaRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MRTSearchAreaRemoteDataSource {

    override suspend fun searchArea(
        clientKey: String,
        sessionId: String,
        request: MRTSearchAreaRequest
    ): Result<MRTSearchAreaResponse> {
        return try {
            val client = mrgHttpClient.client(clientKey)
            val statement = client.prepareGet {
                url("api/geoservice/rent/autocomplete-area")
                parameter("session_id", sessionId)
                parameter("type", request.type.value)
                parameter("latitude", request.coordinate.data.latitude)
                parameter("longitude", request.coordinate.data.longitude)
                parameter("keyword", request.keyword)
                parameter("trip_id", request.tripId)
            }
            val response: HttpResponse = statement.execute()
            // A status outside 200..299, such as 404 or 500, is returned through
            // parseErrorResponse before any body is read.
            if (response.status.value !in 200..299) {
                return response.parseErrorResponse()
            }
            // Tested only after the range check: a 204 has no body, so a default-constructed
            // response is returned instead of deserializing.
            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(MRTSearchAreaResponse())
            }
            // A body that fails to deserialize becomes a ParseError with the exception message,
            // not a failure from the generic handler below.
            try {
                Result.success(response.body<MRTSearchAreaResponse>())
            } catch (e: SerializationException) {
                Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a failure Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
