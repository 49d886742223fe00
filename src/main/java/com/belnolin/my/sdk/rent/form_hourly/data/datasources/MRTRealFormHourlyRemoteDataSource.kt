/*
 * Implements the hourly-rent form calls by posting a JSON body through an HTTP client chosen by
 * client name, then turning the reply into a Result. Both methods follow the same path. They build
 * and execute a POST and treat any 2xx status as success. On 204 No Content they return a default
 * response, otherwise they decode the body. Replies outside 2xx go to the shared error parser.
 * Serialization failures become parse errors, and any other exception inside the try is converted
 * by handleException.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.datasources

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTUpdateDurationResponse
import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTValidatePreorderResponse
import com.belnolin.my.sdk.rent.form_hourly.data.dto.request.MRTUpdateDurationRequestDto
import com.belnolin.my.sdk.rent.form_hourly.data.dto.request.MRTValidatePreorderRequestDto
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException

class MRTRealFormHourlyRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MRTFormHourlyRemoteDataSource {

    override suspend fun updateDuration(
        clientName: String,
        dto: MRTUpdateDurationRequestDto?
    ): Result<MRTUpdateDurationResponse> {
        // The client is resolved before the try block, so an exception thrown here reaches the
        // caller instead of becoming a failed Result.
        val client = mrgHttpClient.client(clientName)
        return try {
            val statement = client.prepareRequest {
                method = HttpMethod.Post

                url("api/service-info/rent/update-duration")
                contentType(ContentType.Application.Json)

                // A null dto is sent as NullBody
                setBody(dto)
            }
                .execute()

            // Any status from 200 to 299 counts as success. 204 is handled apart from the rest
            // because it has no body to decode.
            if (statement.status.value in 200..299) {
                if (statement.status == HttpStatusCode.NoContent) {
                    // On 204 the caller gets a placeholder response with an empty sessionId and a
                    // default Display, not real server data.
                    Result.success(MRTUpdateDurationResponse(MRTUpdateDurationResponse.Data(MRTUpdateDurationResponse.Properties(sessionId = ""), MRTUpdateDurationResponse.Display())))
                } else {
                    try {
                        val responseModel: MRTUpdateDurationResponse = statement.body()
                        Result.success(responseModel)
                    } catch (e: SerializationException) {
                        // Only SerializationException is caught here. Other exceptions raised
                        // while reading the body fall through to the outer catch.
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                // For a status outside 2xx, such as 400 or 500, the Result comes from the shared
                // parseErrorResponse helper.
                parseErrorResponse(statement)
            }
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }

    override suspend fun validatePreorder(
        clientName: String,
        dto: MRTValidatePreorderRequestDto?
    ): Result<MRTValidatePreorderResponse> {
        val client = mrgHttpClient.client(clientName)
        return try {
            val statement = client.prepareRequest {
                method = HttpMethod.Post
                url("api/service-info/rent/validate-prebook")
                contentType(ContentType.Application.Json)
                // A null dto is sent as NullBody
                setBody(dto)

            }
                .execute()
            if (statement.status.value in 200..299) {
                if (statement.status == HttpStatusCode.NoContent) {
                    // A 204 reply is read as a preorder that is not an upsell.
                    Result.success(MRTValidatePreorderResponse(MRTValidatePreorderResponse.Data(isUpsell = false)))
                } else {
                    try {
                        val responseModel: MRTValidatePreorderResponse = statement.body()
                        Result.success(responseModel)
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                parseErrorResponse(statement)
            }

        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
