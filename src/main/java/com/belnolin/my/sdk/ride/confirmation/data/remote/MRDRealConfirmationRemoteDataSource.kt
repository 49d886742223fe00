/*
 * Fetches a ride confirmation over HTTP through a token-scoped client, sending the request's
 * product category code as a query parameter. A 2xx status yields a parsed body, or an empty
 * response for 204. Other statuses go to the shared error parser, and any exception thrown along
 * the way is mapped by the shared handler into a failure.
 */
package com.belnolin.my.sdk.ride.confirmation.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.ride.confirmation.data.dto.response.MRDConfirmationResponse
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationRequest
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

internal class MRDRealConfirmationRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MRDConfirmationRemoteDataSource {
    override suspend fun getConfirmation(
        token: String,
        request: MRDConfirmationRequest
    ): Result<MRDConfirmationResponse> {
        return try {
            val response = mrgHttpClient.client(token).prepareGet {
                url("api/v6/ride/confirmation")
                parameter("product_category", request.productCategory.code)
            }.execute()
            // Any status from 200 to 299 counts as success. For example, 200 parses the body,
            // while 204 skips parsing.
            if (response.status.value in 200..<300) {
                if (response.status == HttpStatusCode.NoContent) {
                    // A 204 has no body to decode, so an empty response carrying null data is
                    // returned instead.
                    Result.success(MRDConfirmationResponse(null))
                } else {
                    try {
                        Result.success(response.body<MRDConfirmationResponse>())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }
}
