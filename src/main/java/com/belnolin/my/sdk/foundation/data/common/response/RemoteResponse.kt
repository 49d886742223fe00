/*
 * Holds the outcome of a remote call in three independent nullable slots: a success value, a
 * server error and a network error. Callers test a slot with its is-check before reading it
 * through the matching take method, which throws NullPointerException when the slot is empty.
 * Several slots may be set at once, and equality compares all three slots.
 */
package com.belnolin.my.sdk.foundation.data.common.response

import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity

class RemoteResponse<T>(success: T? = null, serverError: ServerErrorEntity? = null, networkError: NetworkErrorEntity? = null) {

    var success = success

    var serverError = serverError

    var networkError = networkError

    /**
     * The JvmName keeps this method from clashing on the JVM with the setter generated for the
     * success property.
     */
    @JvmName("putSuccess")
    fun setSuccess(success: T) { this.success = success }

    @JvmName("putServerError")
    fun setServerError(serverError: ServerErrorEntity) { this.serverError = serverError }

    @JvmName("putNetworkError")
    fun setNetworkError(networkError: NetworkErrorEntity) { this.networkError = networkError }

    fun isSuccess() = success != null

    fun isServerError() = serverError != null

    fun isNetworkError() = networkError != null

    /**
     * Call this only after isSuccess returns true, or the !! throws.
     */
    fun takeData(): T {
        return success!!
    }

    fun takeNetworkError(): NetworkErrorEntity {
        return networkError!!
    }

    fun takeServerError(): ServerErrorEntity {
        return serverError!!
    }

    fun defaultNetworkError(): NetworkErrorEntity {
        return NetworkErrorEntity(Throwable("Sorry, request failed"))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteResponse<*>) return false
        return success == other.success &&
            serverError == other.serverError &&
            networkError == other.networkError
    }

    /**
     * Null slots count as 0, so two empty responses get the same hash, which matches equals.
     */
    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = result * 31 + (serverError?.hashCode() ?: 0)
        result = result * 31 + (networkError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoteResponse(success=$success, serverError=$serverError, networkError=$networkError)"
    }
}
