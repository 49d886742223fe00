/*
 * Sends the two upsell-fleet POST requests through a client chosen by name and turns each HTTP
 * reply into a Result. Both methods follow the same path. They post the dto with a JSON content
 * type and decode a 2xx body into the response type. Other statuses go to parseErrorResponse, and
 * any exception thrown along the way is mapped by handleException. No state is shared between
 * calls besides the injected client provider.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.ds

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTChooseUpsellFleetResponse
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormResponse
import com.belnolin.my.sdk.rent.upsell_form.data.dto.request.MRTChooseUpsellFleetRequestDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.request.MRTUpsellFormRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTChooseUpsellFleetDataDto

internal class MRTRealUpsellFormRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MRTUpsellFormRemoteDataSource {

    override suspend fun getUpsellFleet(
        clientName: String,
        dto: MRTUpsellFormRequestDto?,
    ): Result<MRTUpsellFormResponse> =
        try {
            // The client is fetched on every call by clientName, so each call can target a
            // different configured client.
            val client = mrgHttpClient.client(clientName)
            val response: HttpResponse =
                client.post("api/service-info/rent/upsell-fleet") {
                    contentType(
                        ContentType.Application.Json,
                    )
                    setBody(dto)
                }

            // Any status from 200 to 299 counts as success: 201 reaches the decode branch, while
            // 404 goes to parseErrorResponse.
            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(
                        Unit as MRTUpsellFormResponse,
                    )
                } else {
                    // A body that does not match the response type becomes MFDError.ParseError
                    // with the serializer's message, rather than reaching the general catch below.
                    try {
                        Result.success(response.body<MRTUpsellFormResponse>())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // Catches anything else thrown above, such as a failed connection, and lets
            // handleException choose the error returned.
            Result.failure(handleException(e))
        }

    override suspend fun chooseUpsellFleet(
        clientName: String,
        dto: MRTChooseUpsellFleetRequestDto?,
    ): Result<MRTChooseUpsellFleetResponse> =
        try {
            val client = mrgHttpClient.client(clientName)
            val response: HttpResponse =
                client.post("api/service-info/rent/choose-upsell-fleet") {
                    contentType(ContentType.Application.Json)
                    setBody(dto)
                }

            if (response.status.value in 200..299) {
                // A 204 reply carries no body, so the response is built locally instead of
                // decoded.
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(
                        MRTChooseUpsellFleetResponse(MRTChooseUpsellFleetDataDto(sessionId = "", date = "", time = "")),
                    )
                } else {
                    try {
                        Result.success(response.body<MRTChooseUpsellFleetResponse>())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                // The Result from parseErrorResponse is returned unchanged.
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
}
