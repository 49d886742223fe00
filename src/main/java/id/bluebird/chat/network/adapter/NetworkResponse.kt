package id.bluebird.chat.network.adapter

import java.io.IOException

/**
 * The outcome of one chat REST call: the parsed body, the server's error body, a transport
 * failure, or anything else (such as a body that could not be read).
 */
sealed class NetworkResponse<out T : Any, out U : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()
    data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
