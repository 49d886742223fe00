/*
 * Implements the autocomplete data source over a Ktor client taken from MRGHttpClient for the
 * given token on every call. Each method sends one GET request with query parameters built from
 * the request. A 204 gives an empty response, other 2xx codes are deserialized, and non-2xx codes
 * go through parseErrorResponse. Any exception thrown is converted by handleException. The two
 * methods differ only in endpoint path, parameter names and response type.
 */
package com.belnolin.my.sdk.place.autocomplete.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.autocomplete.data.dto.response.MPLAutoCompleteLegacyResponse
import com.belnolin.my.sdk.place.autocomplete.data.dto.response.MPLAutoCompleteResponse
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException

internal class MPLRealAutoCompleteRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) : MPLAutoCompleteRemoteDataSource {

    override suspend fun getAutoComplete(
        token: String,
        request: MPLAutoCompleteRequest,
    ): Result<MPLAutoCompleteResponse> {
        return try {
            val client = mrgHttpClient.client(token)
            val response = client.request {
                method = HttpMethod.Get
                url("api/geoservice/autocomplete")
                parameter("type", request.type.value)
                parameter("latitude", request.coordinate.latitude)
                parameter("longitude", request.coordinate.longitude)
                parameter("keyword", request.keyword)
                parameter("trip_id", request.tripId)
            }

            if (response.status.value in 200..299) {
                // A 204 has no body to deserialize, so it maps to an empty result instead.
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MPLAutoCompleteResponse(emptyList()))
                } else {
                    try {

                        Result.success(response.body<MPLAutoCompleteResponse>())
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // Anything thrown while getting the client or sending the request ends up here.
            Result.failure(handleException(e))
        }
    }

    override suspend fun getLegacyAutoComplete(
        token: String?,
        request: MPLAutoCompleteRequest,
    ): Result<MPLAutoCompleteLegacyResponse> {
        return try {
            val client = mrgHttpClient.client(token)
            val response = client.request {
                method = HttpMethod.Get
                // NEUTRAL uses the bare endpoint, and any other type appends its value as a path
                // segment, so a type with value "x" gives api/v6/geolocation/autocomplete/x. The
                // type is still sent as a query parameter too.
                val paramUrl = when (request.type) {
                    MPLPlaceType.NEUTRAL -> ""
                    else -> "/${request.type.value}"
                }
                url("api/v6/geolocation/autocomplete${paramUrl}")
                parameter("type", request.type.value)
                // Unlike the other endpoint, the coordinate is sent as a single latlng string from
                // asString, and the keyword is named input.
                parameter("latlng", request.coordinate.asString())
                parameter("input", request.keyword)
                // The radius is the same 50000 on every call and does not come from the request.
                parameter("radius", 50000.toString())
                parameter("trip_id", request.tripId)
            }

            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MPLAutoCompleteLegacyResponse(emptyList()))
                } else {
                    try {

                        Result.success(response.body<MPLAutoCompleteLegacyResponse>())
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
