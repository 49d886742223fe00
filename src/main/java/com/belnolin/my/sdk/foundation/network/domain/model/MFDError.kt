/*
 * Defines the SDK's error types as a sealed Exception hierarchy, so they can be thrown and matched
 * exhaustively; subclasses add helpers over status codes and server error data.
 */
package com.belnolin.my.sdk.foundation.network.domain.model

/**
 * MFD Errors
 */
sealed class MFDError(override val message: String) : Exception(message) {
    data class NetworkError(
        override val message: String, val isTimeout: Boolean = false
    ) : MFDError(message) {
        /**
         * Every non-timeout network error counts as offline.
         */
        val isOffline: Boolean
            get() = !isTimeout
    }

    data class ServerError(
        val title: String,
        override val message: String,
        val errorCode: String,
        val errorData: List<MFDErrorValues>? = null
    ) : MFDError(message) {

        /**
         * Returns the first entry whose key matches, or null when errorData is null or has no such
         * key.
         */
        fun getErrorValue(key: String): String? = errorData?.find { it.key == key }?.value
    }

    data class HttpError(
        val code: Int, override val message: String
    ) : MFDError("HTTP $code: $message") {
        val isUnauthorized: Boolean
            get() = code == 401

        val isNotFound: Boolean
            get() = code == 404

        val isForbidden: Boolean
            get() = code == 403

        val isServerError: Boolean
            get() = code in 500..599
    }

    data class ParseError(override val message: String) : MFDError(message)

    data class UnknownError(
        override val message: String, override val cause: Throwable? = null
    ) : MFDError(message)

    /**
     * Member extension, usable only with an MFDError in scope; a missing key yields an empty
     * string.
     */
    fun ServerError.getErrorValueOrEmpty(key: String): String {
        return errorData?.find { it.key == key }?.value ?: ""
    }
}
