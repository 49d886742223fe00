/*
 * Fetches the operational area with a GET to a relative path on the client-specific Ktor client
 * and returns the outcome as a Result. Non-2xx statuses go to parseErrorResponse, 204 yields a
 * default response, other 2xx bodies are deserialized, and parse failures become ParseError.
 */
package com.belnolin.my.sdk.rent.operational_area.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTOperationalResponse

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.SerializationException

class MRTRealOperationalAreaRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MRTOperationalAreaRemoteDataSource {
    override suspend fun getOperationalArea(clientId: String): Result<MRTOperationalResponse> {
        return try {
            val response: HttpResponse =
                mrgHttpClient.client(clientId).request("api/rent/get-operational-area") {
                    method = HttpMethod.Get
                }
            if (response.status.value !in 200..299) {
                return parseErrorResponse(response)
            }
            // Checked only after the 2xx range test; a 204 carries no body to decode, so a default
            // response is returned instead.
            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(MRTOperationalResponse())
            }
            try {
                Result.success(response.body())
            } catch (exParsing: SerializationException) {
                Result.failure(MFDError.ParseError("Failed to parse response: ${exParsing.message}"))
            }
        } catch (ex: Exception) {
            // Any other exception from the request or its setup, including network errors, is
            // mapped through handleException.
            return Result.failure(handleException(ex))
        }
    }
}
