/*
 * Turns failed HTTP calls into MFDError values. parseErrorResponse reads the error body into a
 * ServerError and always returns a failed Result, falling back to an HttpError built from the
 * status line when the body cannot be read. handleException maps thrown exceptions to MFDError by
 * type. The extension forms only delegate, and their @JvmName keeps them from clashing on the JVM
 * with the top-level functions of the same signature.
 */
package com.belnolin.my.sdk.foundation.network.data.network

import com.belnolin.my.sdk.foundation.network.data.dto.response.MFDErrorResponse
import com.belnolin.my.sdk.foundation.network.data.mapper.toModel
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Parse Error response
 */
internal suspend inline fun <reified T> parseErrorResponse(response: HttpResponse): Result<T> =
    try {
        // Deserialising can throw when the body does not match MFDErrorResponse, which sends
        // control to the status-line fallback below.
        val errorBody: MFDErrorResponse = response.body()

        // A missing title becomes an empty string, and error entries that are null or lack a key
        // or value are dropped.
        val err = MFDError.ServerError(
            title = errorBody.title ?: "",
            message = errorBody.message,
            errorCode = errorBody.errorCode,
            errorData = errorBody.errorData?.mapNotNull { it?.toModel() }
        )

        // T only types the failed Result; no success value is ever produced.
        Result.failure(err)
    } catch (exc: Exception) {
        // The status code and reason phrase are used instead, e.g. a 502 response becomes
        // HttpError(502, "Bad Gateway").
        Result.failure(
            MFDError.HttpError(
                code = response.status.value,
                message = response.status.description
            )
        )
    }

/**
 * Handle exception
 */
internal fun handleException(exception: Exception): MFDError {
    // Order matters: SocketTimeoutException and HttpRequestTimeoutException are IOExceptions, so
    // the timeout branches must come first or timeouts would be reported as no internet.
    return when (exception) {
        // Network
        is ConnectTimeoutException, is SocketTimeoutException -> MFDError.NetworkError(
            message = "Connection timeout", isTimeout = true
        )

        // Time out
        is HttpRequestTimeoutException -> MFDError.NetworkError(
            message = "Request timeout", isTimeout = true
        )

        is IOException -> MFDError.NetworkError("No internet connection")

        // Http
        is ClientRequestException -> MFDError.HttpError(
            code = exception.response.status.value, message = exception.response.status.description
        )

        is ServerResponseException -> MFDError.HttpError(
            code = exception.response.status.value, message = "Server error: ${exception.response.status.value}"
        )

        is MFDError -> exception

        // Cancellation is not a failure: it is rethrown so the cancelled coroutine stops.
        is CancellationException -> throw exception

        else -> MFDError.UnknownError(
            message = exception.message ?: "Unknown error occurred", cause = exception
        )
    }
}

/**
 * The same mapping, written as exception.handleException().
 */
@JvmName("handleExceptionOf")
internal fun Exception.handleException(): MFDError = handleException(this)

/**
 * The same parse, written as response.parseErrorResponse().
 */
@JvmName("parseErrorResponseOf")
internal suspend inline fun <reified T> HttpResponse.parseErrorResponse(): Result<T> = parseErrorResponse(this)
