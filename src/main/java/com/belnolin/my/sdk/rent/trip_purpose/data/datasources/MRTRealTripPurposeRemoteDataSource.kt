/*
 * Fetches the latest trip purposes with a Ktor GET and turns every response into a Result: a 2xx
 * body becomes a DTO list, 204 becomes an empty list, other statuses go to parseErrorResponse, and
 * exceptions go to handleException.
 */
package com.belnolin.my.sdk.rent.trip_purpose.data.datasources

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.trip_purpose.data.dto.MRTTripPurposeDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

class MRTRealTripPurposeRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MRTTripPurposeRemoteDataSource {

    override suspend fun getLastTripPurpose(
        clientKey: String?,
        keyword: String?
    ): Result<List<MRTTripPurposeDto>> {
        // The client is obtained outside the try, so a failure while creating it is thrown to the
        // caller instead of being wrapped in a Result.
        val client = mrgHttpClient.client(clientKey)
        return try {
            val response = client.get {
                url("api/v6/me/last_trip_purpose")
                // Ktor skips a null parameter value, so a null keyword sends no keyword query.
                parameter("keyword", keyword)
            }
            when (response.status.value) {
                in 200..299 -> {
                    // A 204 response has no body to decode, so an empty list is returned early.
                    if (response.status == HttpStatusCode.NoContent) {
                        return Result.success(emptyList())
                    }
                    try {
                        Result.success(response.body<List<MRTTripPurposeDto>>())
                    } catch (e: SerializationException) {
                        // Caught here so that a malformed 2xx body yields ParseError instead of
                        // reaching the outer handler.
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
                else -> parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
