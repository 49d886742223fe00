/*
 * Fetches the web view configuration over HTTP with a token-specific client and turns the response
 * into a Result. A 204 gives a config whose url is null, other 2xx bodies are deserialized, and
 * non-2xx responses go to parseErrorResponse. Exceptions thrown along the way become failures
 * through handleException.
 */
package com.belnolin.my.sdk.carpool_web.home.data.datasources

import com.belnolin.my.sdk.carpool_web.home.data.dto.MCWWebViewConfigResponseDto
import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

internal class MCWRealHomeRemoteDataSource (
    private val mrgHttpClient: MRGHttpClient
) : MCWHomeRemoteDataSource {
    override suspend fun getWebViewConfig(token: String): Result<MCWWebViewConfigResponseDto> {
        return try {
            val response = mrgHttpClient.client(token).get("api/tfm/webview-config")
            // Any status from 200 through 299 counts as success, so a 201, for example, still goes
            // to body parsing.
            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MCWWebViewConfigResponseDto(MCWWebViewConfigResponseDto.Data()))
                } else {
                    try {
                        Result.success(response.body<MCWWebViewConfigResponseDto>())
                    } catch (e: SerializationException) {
                        // This catch reports bad JSON as ParseError; without it the outer handler
                        // would take it instead.
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                response.parseErrorResponse()
            }
        } catch (e: Exception) {
            Result.failure(e.handleException())
        }
    }
}
