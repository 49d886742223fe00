/*
 * Fetches the rent order payment selection for a session over HTTP and turns the response into a
 * Result. A 204 becomes an empty selection, other 2xx bodies are deserialized, non-2xx responses
 * go to the shared error parser, and thrown exceptions are converted by handleException.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.datasources

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentSelectionDataDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentSelectionResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

class MRTRealPaymentPickerRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
): MRTPaymentPickerRemoteDataSource {

    override suspend fun getPaymentSelection(
        clientKey: String,
        sessionId: String
    ): Result<MRTPaymentSelectionResponse> {
        val client = mrgHttpClient.client(clientKey)
        return try {
            // The path is relative, so it resolves against whatever the client for clientKey is
            // configured with.
            val response = client.get("api/service-info/rent/order-payment-selection") {
                parameter("session_id", sessionId)
            }

            // Any 2xx counts as success, so 201 is parsed like 200, while 302 or 404 falls through
            // to parseErrorResponse.
            return if(response.status.value in 200..299){
                // A 204 has no body to deserialize, so a default-constructed data DTO is returned
                // rather than a parse failure.
                if(response.status == HttpStatusCode.NoContent){
                    Result.success(MRTPaymentSelectionResponse(MRTPaymentSelectionDataDto()))
                }else{
                    try {
                        val successResponse = response.body<MRTPaymentSelectionResponse>()
                        Result.success(successResponse)
                    }catch (e: SerializationException){
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            }else{
                response.parseErrorResponse()
            }
        }catch (e: Exception){
            Result.failure(e.handleException())
        }
    }
}
