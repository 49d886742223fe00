/*
 * Implements the simulator-area calls over a Ktor client chosen by client name: one POSTs a JSON
 * validation body, and the other GETs the area for a session id. Both handle the response the same
 * way. A non-2xx status goes to parseErrorResponse, a 204 becomes success(null), and any other 2xx
 * body is decoded into its DTO. A decoding SerializationException becomes MFDError.ParseError, and
 * any other exception becomes a failure through handleException.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTSimulatorAreaResponse
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateSimulatorAreaRequest
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTValidateSimulatorAreaResponse
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException

class MRTRealAreaSimulatorRemoteDataSource(val mrgHttpClient: MRGHttpClient) :
    MRTAreaSimulatorRemoteDataSource {

    override suspend fun validateSimulatorArea(
        clientName: String?,
        request: MRTValidateSimulatorAreaRequest?
    ): Result<MRTValidateSimulatorAreaResponse?> {
        // The client is looked up before the try, so an exception from this lookup is not caught
        // here and reaches the caller instead of becoming a failure Result.
        val client = mrgHttpClient.client(clientName)
        return try {
            val response = client.post("api/service-info/rent/validate-simulator-area") {
                contentType(ContentType.Application.Json)

                setBody(request)

            }

            // Only statuses 200 through 299 count as success; for example, a 404 or 500 skips
            // decoding and returns whatever parseErrorResponse builds from the response.
            if (response.status.value !in 200..299) {
                parseErrorResponse(response)
            } else {

                // Handle No Content (204)
                if (response.status == HttpStatusCode.NoContent) {
                    // A 204 response has no body, so success(null) is returned before decoding is
                    // attempted.
                    @Suppress("UNCHECKED_CAST")
                    return Result.success(null)
                }

                try {
                    val body = response.body<MRTValidateSimulatorAreaResponse>()
                    Result.success(body)
                } catch (e: SerializationException) {
                    // Only serialization errors become ParseError carrying the decoder message;
                    // other exceptions while reading the body fall through to the outer catch.
                    Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }

    override suspend fun getSimulatorArea(
        clientName: String?,
        request: MRTAreaSimulatorRequest
    ): Result<MRTSimulatorAreaResponse?> {
        val client = mrgHttpClient.client(clientName)

        return try {
            val response = client.get("api/service-info/simulator-area") {
                // The session id is sent as the session_id query parameter, because this GET call
                // has no request body.
                parameter("session_id", request.sessionId)

            }
            if (response.status.value !in 200..299) {
                parseErrorResponse(response)
            } else {

                // Handle No Content (204)
                if (response.status == HttpStatusCode.NoContent) {
                    @Suppress("UNCHECKED_CAST")
                    return Result.success(null)
                }

                try {
                    val body = response.body<MRTSimulatorAreaResponse>()
                    Result.success(body)
                } catch (e: SerializationException) {
                    Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
