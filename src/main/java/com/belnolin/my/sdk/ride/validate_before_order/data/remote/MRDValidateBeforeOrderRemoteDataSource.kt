/*
 * Posts the request DTO as JSON to the validate-before-order endpoint through a client built for
 * the given token, and wraps the outcome in a Result. Error statuses go to the shared error
 * parser, 204 yields an empty response object, other successes are deserialized, and thrown
 * exceptions are mapped by handleException.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderRequestDto
import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderResponse
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.SerializationException

internal class MRDValidateBeforeOrderRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MRDValidateBeforeOrderDataSource {

    override suspend fun validateBeforeOrder(
        token: String?,
        dto: MRDValidateBeforeOrderRequestDto
    ): Result<MRDValidateBeforeOrderResponse> {
        val httpClient = mrgHttpClient.client(token)

        return try {
            val response = httpClient.post("api/ride/validate-before-order") {
                contentType(ContentType.Application.Json)
                setBody(dto)
            }

            // Checked before the 204 test, so an error body is never deserialized as the response
            // type.
            if (!response.status.isSuccess()) {
                return parseErrorResponse(response)
            }

            // A 204 has no body to read, so deserialization is skipped and a no-argument response
            // object is returned.
            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(MRDValidateBeforeOrderResponse())
            }

            // A malformed body becomes a ParseError carrying the serializer's message instead of
            // going to the generic handler below.
            try {
                Result.success(response.body<MRDValidateBeforeOrderResponse>())
            } catch (e: SerializationException) {
                Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
            }
        } catch (e: Exception) {
            // Also catches exceptions thrown while parsing the error response, since that call
            // sits inside this try.
            Result.failure(handleException(e))
        }
    }
}
