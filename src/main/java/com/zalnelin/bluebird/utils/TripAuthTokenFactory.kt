/*
 * Supplies consumer auth tokens for trip tracking by blocking the calling thread until the token
 * use case returns. A blank trip id, an exception or a blank token each call the failure callback
 * and yield an empty string.
 */
package com.zalnelin.bluebird.utils

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import com.zalnelin.bluebird.domain.location.GetConsumerTokenUseCase

import kotlinx.coroutines.runBlocking

class TripAuthTokenFactory(
    private val getConsumerTokenUseCase: GetConsumerTokenUseCase,
    private val onConsumerTokenFailed: () -> Unit
) : AuthTokenFactory {

    override fun getToken(authTokenContext: AuthTokenContext): String {
        // The constructor's callback is passed through, so getToken and direct fetchNewToken
        // callers share one failure path.
        return fetchNewToken(authTokenContext.tripId, onConsumerTokenFailed)
    }

    fun fetchNewToken(tripId: String?, onConsumerTokenFailed: () -> Unit): String = runBlocking {
        if (tripId.isNullOrBlank()) {
            onConsumerTokenFailed()
            return@runBlocking ""
        }

        val token = try {
            // Any exception is caught here, so a failed fetch is never passed up to the SDK.
            getConsumerTokenUseCase(tripId)
        } catch (e: Exception) {
            onConsumerTokenFailed()
            return@runBlocking ""
        }

        if (token.isNullOrBlank()) {
            onConsumerTokenFailed()
            return@runBlocking ""
        }

        token
    }
}
