// Stand-in for the NetworkResponse call adapter library (com.haroldadmin:cnradapter), which Maven
// Central does not serve: only the members that the app and the chat SDK call, written from them.
package com.haroldadmin.cnradapter

import okhttp3.Headers
import java.io.IOException

/** The outcome of a Retrofit call: a success body, an error body from the server, or a failure. */
sealed class NetworkResponse<out T, out U> {

    /** Any outcome that is not a [Success]. */
    sealed interface Error

    /** A 2xx answer and its parsed body. */
    data class Success<T>(val body: T, val headers: Headers? = null, val code: Int = 200) :
        NetworkResponse<T, Nothing>()

    /** A non-2xx answer; [body] is the parsed error body, null when it could not be read. */
    data class ServerError<U>(val body: U?, val code: Int, val headers: Headers? = null) :
        NetworkResponse<Nothing, U>(), Error

    /** The request did not get through (no connection, timeout, broken stream). */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>(), Error

    /** Anything else, e.g. a body that could not be parsed. */
    data class UnknownError(val error: Throwable, val code: Int? = null, val headers: Headers? = null) :
        NetworkResponse<Nothing, Nothing>(), Error
}

/** The success body, or null for any error. */
operator fun <T, U> NetworkResponse<T, U>.invoke(): T? = (this as? NetworkResponse.Success)?.body
