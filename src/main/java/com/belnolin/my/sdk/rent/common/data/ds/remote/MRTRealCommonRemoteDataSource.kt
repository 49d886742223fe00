/*
 * Fetches rent service data from two GET endpoints through a Ktor client obtained per client key,
 * and wraps each outcome in a Result. Both methods take the same path: build the query, return the
 * parsed error for a non-2xx status, return an empty default response for 204, and otherwise
 * deserialize the body. Coroutine cancellation is rethrown, while other exceptions become failures
 * through handleException. The class keeps no state beyond the injected client provider.
 */
package com.belnolin.my.sdk.rent.common.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.common.data.dto.response.MRTEndTimeResponse
import com.belnolin.my.sdk.rent.common.data.dto.response.MRTInitialResponse
import com.belnolin.my.sdk.rent.common.domain.model.request.MRTInitialRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.SerializationException
import kotlin.coroutines.cancellation.CancellationException

internal class MRTRealCommonRemoteDataSource(
    val mrgHttpClient: MRGHttpClient
) : MRTCommonRemoteDataSource {

    override suspend fun initial(
        clientKey: String,
        request: MRTInitialRequest
    ): Result<MRTInitialResponse> {
        // The client is obtained before the try, so an exception thrown here reaches the caller
        // instead of becoming a failed Result.
        val client = mrgHttpClient.client(clientKey)
        return try {
            val response = client.get {
                url("api/service-info/rent/initial")
                parameter("latitude", request.deviceCoordinate.data.latitude)
                parameter("longitude", request.deviceCoordinate.data.longitude)
                // order_id is sent only for a non-null, non-blank id; null, "" or "  " leave it
                // out of the query.
                request.orderId.takeIf { !it.isNullOrBlank() }?.let { id ->
                    parameter("order_id", id)
                }
            }

            if (!response.status.isSuccess()) {
                return response.parseErrorResponse()
            }

            // A 204 status also passes isSuccess, so it is checked after the error branch and
            // before body(), which has no content to deserialize in this case.
            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(MRTInitialResponse())
            }

            // Only SerializationException is mapped to ParseError here; any other exception from
            // body() falls through to the outer handlers.
            try {
                val data: MRTInitialResponse = response.body()
                Result.success(data)
            } catch (e: SerializationException) {
                Result.failure(MFDError.ParseError(message = "Failed to parse response: ${e.message}"))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic Exception catch, which would otherwise
            // swallow it and break coroutine cancellation.
            throw e
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }

    override suspend fun calculateRentEndTime(
        clientKey: String,
        sessionId: String,
        areaCode: String,
        date: String,
        time: String,
        duration: String
    ): Result<MRTEndTimeResponse> {
        val client = mrgHttpClient.client(clientKey)
        return try {
            val response = client.get {
                url("api/service-info/rent/estimate-end-time")
                // All five values are sent unchanged, without the blank filtering that initial
                // applies to order_id.
                parameter("session_id", sessionId)
                parameter("area_code", areaCode)
                parameter("date", date)
                parameter("time", time)
                parameter("duration", duration)
            }

            if (!response.status.isSuccess()) {
                return response.parseErrorResponse()
            }

            if (response.status == HttpStatusCode.NoContent) {
                return Result.success(MRTEndTimeResponse())
            }

            try {
                val data: MRTEndTimeResponse = response.body()
                Result.success(data)
            } catch (e: SerializationException) {
                Result.failure(MFDError.ParseError(message = "Failed to parse response: ${e.message}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }

}
