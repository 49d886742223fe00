/*
 * Sends the favorite-address calls of the user service through Ktor and turns each reply into a
 * Kotlin Result for the caller. Every method takes the same path: it gets a client for the given
 * auth token, makes one request under api/user-service/v1/favorite-addresses, and then sorts the
 * reply by its status. A 204 reply yields a DTO built here, any other 2xx reply is decoded from
 * JSON, non-2xx replies go to parseErrorResponse, and exceptions raised during the request go to
 * handleException. The class holds no state of its own beyond the injected MRGHttpClient.
 */
package com.belnolin.my.sdk.account.favorite_place.data.remote

import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoriteLocationDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoritePlacePositionRequest
import com.belnolin.my.sdk.account.favorite_place.data.dto.request.MACAddOrUpdateFavoritePlaceRequestDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACAddOrDeleteFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACDeleteFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACFavoritePlaceReorderResponseDto
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacesRequest
import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.serialization.SerializationException

internal class MACRealFavoritePlaceRemoteDataSource(private val mrgHttpClient: MRGHttpClient) : MACFavoritePlaceRemoteDataSource {

    /**
     * Creates a favorite by POSTing the request DTO as JSON. A 204 reply gives a
     * default-constructed MACAddOrDeleteFavoriteLocationResponseDto, because there is no body to
     * decode.
     */
    override suspend fun add(
        authToken: String,
        addOrUpdateFavoritePlaceRequestDto: MACAddOrUpdateFavoritePlaceRequestDto
    ): Result<MACAddOrDeleteFavoriteLocationResponseDto> {
        // The client is obtained before the try, so an exception thrown while building it reaches
        // the caller instead of becoming a failed Result.
        val client = mrgHttpClient.client(authToken)
        return try {
            val response: HttpResponse = client.post {
                url("api/user-service/v1/favorite-addresses")
                contentType(ContentType.Application.Json)
                setBody(addOrUpdateFavoritePlaceRequestDto)
            }

            // Any status from 200 to 299 counts as success. 204 is checked first because a No
            // Content reply has no JSON to decode. For example, 201 goes on to body decoding and
            // 204 does not.
            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MACAddOrDeleteFavoriteLocationResponseDto())
                } else {
                    try {
                        val responseBody = response.body<MACAddOrDeleteFavoriteLocationResponseDto>()
                        Result.success(responseBody)
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                // Non-2xx statuses, such as 404 or 500, are handed to parseErrorResponse, and its
                // Result is returned as it is.
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // Catches any other Exception raised while sending the request or reading the reply,
            // and maps it to a failure through handleException.
            Result.failure(handleException(e))
        }
    }

    /**
     * POSTs the new ordering to the position endpoint. A 204 reply is reported as success = true,
     * since there is no body to read.
     */
    override suspend fun reorderFavoriteLocations(
        authToken: String,
        favorite: MACFavoritePlacePositionRequest
    ): Result<MACFavoritePlaceReorderResponseDto> {
        val client = mrgHttpClient.client(authToken)
        return try {
            val response: HttpResponse = client.post {
                url("api/user-service/v1/favorite-addresses/position")
                contentType(ContentType.Application.Json)
                setBody(favorite)
            }

            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    Result.success(MACFavoritePlaceReorderResponseDto(success = true))
                } else {
                    try {
                        val responseBody = response.body<MACFavoritePlaceReorderResponseDto>()
                        Result.success(responseBody)
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                // Non-success statuses take the same error path as add.
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }

    /**
     * Changes one favorite with a PATCH on the path that carries favoriteId. The body is the same
     * request DTO type that add sends.
     */
    override suspend fun update(
        authToken: String,
        favoriteId: String,
        updateFavoritePlaceRequestDto: MACAddOrUpdateFavoritePlaceRequestDto
    ): Result<MACAddOrDeleteFavoriteLocationResponseDto> {
        val client = mrgHttpClient.client(authToken)
        return try {
            val response: HttpResponse = client.patch {
                url("api/user-service/v1/favorite-addresses/$favoriteId")
                contentType(ContentType.Application.Json)
                setBody(updateFavoritePlaceRequestDto)
            }

            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    // No body: the favorite now holds what was sent, so that is what the update
                    // yields (the repository fails a response without data).
                    Result.success(MACAddOrDeleteFavoriteLocationResponseDto(with(updateFavoritePlaceRequestDto) {
                        // The id comes from the favoriteId argument, not from the request DTO. The
                        // other fields are copied one by one from the sent request, and the last
                        // field is left null.
                        MACFavoriteLocationDto(favoriteId, tag, name, displayAddress, latitude, longitude, noteToDriver, position, placeId, null)
                    }))
                } else {
                    try {
                        val responseBody = response.body<MACAddOrDeleteFavoriteLocationResponseDto>()
                        Result.success(responseBody)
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

    /**
     * Reads one page of favorites. page and per_page become query parameters, so page = 2 and
     * perPage = 20 request favorite-addresses?page=2&per_page=20. Ktor's parameter adds nothing
     * for a null value, so a null page or perPage is simply not sent.
     */
    override suspend fun getList(
        authToken: String,
        request: MACFavoritePlacesRequest,
    ): Result<MACFavoriteLocationResponseDto> {
        val client = mrgHttpClient.client(authToken)
        return try {
            val response: HttpResponse = client.get {
                url("api/user-service/v1/favorite-addresses")
                parameter("page", request.page)
                parameter("per_page", request.perPage)
            }

            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    // A 204 here is treated as an empty list, represented by the response DTO's
                    // default constructor.
                    Result.success(MACFavoriteLocationResponseDto())
                } else {
                    try {
                        val responseBody = response.body<MACFavoriteLocationResponseDto>()
                        Result.success(responseBody)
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

    /**
     * Deletes one favorite with a DELETE that sends no body. The id travels only in the path.
     */
    override suspend fun delete(authToken: String, favoriteId: String): Result<MACDeleteFavoriteLocationResponseDto> {
        val client = mrgHttpClient.client(authToken)
        return try {
            val response: HttpResponse = client.delete {
                url("api/user-service/v1/favorite-addresses/$favoriteId")
            }

            if (response.status.value in 200..299) {
                if (response.status == HttpStatusCode.NoContent) {
                    // A 204 reply gives a default-constructed
                    // MACDeleteFavoriteLocationResponseDto, so the caller sees success with
                    // nothing decoded.
                    Result.success(MACDeleteFavoriteLocationResponseDto())
                } else {
                    try {
                        val responseBody = response.body<MACDeleteFavoriteLocationResponseDto>()
                        Result.success(responseBody)
                    } catch (e: SerializationException) {
                        Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                    }
                }
            } else {
                parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // As in the other methods, anything thrown apart from the SerializationException
            // handled above becomes a failed Result through handleException.
            Result.failure(handleException(e))
        }
    }
}
