/*
 * Sends a daily-package request as JSON through a per-session HTTP client and turns the reply into
 * a Result. Statuses outside 200..299 are passed to parseErrorResponse. A 204 gives success with
 * null, and any other 2xx body is decoded into the response DTO. Decoding failures become a
 * ParseError, and other exceptions from the call are mapped by handleException.
 */
package com.belnolin.my.sdk.rent.form_daily.data.datasources

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.form_daily.data.dto.request.MRTDailyPackageRequestDto
import com.belnolin.my.sdk.rent.form_daily.data.dto.response.MRTDailyPackageResponseDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException

internal class MRTRealFormDailyRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
): MRTFormDailyRemoteDataSource {

    override suspend fun getDailyPackage(
        sessionId: String,
        dto: MRTDailyPackageRequestDto,
    ): Result<MRTDailyPackageResponseDto?> {
        // The client is obtained before the try, so an exception thrown here propagates instead of
        // becoming a failed Result.
        val client = mrgHttpClient.client(sessionId)

        return try {
            val response = client.post("api/service-info/rent/daily-package") {
                contentType(ContentType.Application.Json)
                setBody(dto)
            }

            val statusCode = response.status.value
            if (statusCode !in 200..299) {
                return parseErrorResponse(response)
            }

            // Checked only after the 2xx test, so a 204 returns success(null) without attempting
            // to decode a body.
            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(null)
            }

            try {
                val successResponse = response.body<MRTDailyPackageResponseDto>()
                Result.success(successResponse)
            } catch (e: SerializationException) {
                Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
            }

        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }
}
