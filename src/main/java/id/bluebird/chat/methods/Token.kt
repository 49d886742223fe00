/*
 * Requests a new token on a launched coroutine and stores it in Cache.token on success, firing
 * initSuccess. API, network and unknown failures fire initError and reach the optional onError
 * with the response's message or a fixed fallback. An exception thrown by the repository is passed
 * to onError as it is, with no analytics event.
 */
package id.bluebird.chat.methods

import id.bluebird.chat.sdk.app.BirdtalkApp

import id.bluebird.chat.io.grpc.model.Token
import id.bluebird.chat.io.rest.model.responses.TokenResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.repository.TokenRepository
import id.bluebird.chat.sdk.Cache
import kotlinx.coroutines.launch

/**
 * onError may be null. In that case failed responses are only reported to analytics, and thrown
 * exceptions are not reported at all.
 */
internal fun generateNewToken(
    tokenRepository: TokenRepository,
    onError: ((ErrorBirdtalkData) -> Unit)?
) {
    coroutineScope.launch {
        val result = runCatching {
            tokenRepository.generateToken()
        }

        result.getOrNull()?.let {
            if (result.isSuccess) {
                when (it) {
                    is NetworkResponse.Success -> {
                        BirdtalkApp.analyticsHelper.initSuccess()
                        val data: TokenResponse = it.body
                        with(data) {
                            // Builds the Token positionally as access token, refresh token, then
                            // expiry, replacing any token already cached.
                            Cache.token = Token(accessToken, refreshToken, expiresIn)
                        }
                    }

                    is NetworkResponse.ApiError -> {
                        BirdtalkApp.analyticsHelper.initError(it.body.message.orEmpty())
                        // If the API body has no message, onError gets "Failed to Get Token" and
                        // the Throwable reads "Failed to Get Token: null".
                        onError?.invoke(
                            ErrorBirdtalkData(
                                it.body.message ?: "Failed to Get Token",
                                Throwable("Failed to Get Token: ${it.body.message}")
                            )
                        )
                    }
                    is NetworkResponse.NetworkError -> {
                        BirdtalkApp.analyticsHelper.initError(it.error.message.orEmpty())
                        onError?.invoke(
                            ErrorBirdtalkData(
                                it.error.message ?: "Failed to Get Token: Network Error",
                                Throwable("Failed to Get Token: ${it.error.message}")
                            )
                        )
                    }
                    is NetworkResponse.UnknownError -> {
                        // Analytics gets the localized message, but onError prefers message. With
                        // no Throwable at all, onError gets "Failed to Get Token: Unknown Error"
                        // and the Throwable reads "token error: null".
                        BirdtalkApp.analyticsHelper.initError(it.error?.localizedMessage.orEmpty())
                        onError?.invoke(
                            ErrorBirdtalkData(
                                it.error?.message ?: it.error?.localizedMessage ?: "Failed to Get Token: Unknown Error",
                                Throwable("token error: ${it.error?.message ?: it.error?.localizedMessage}")
                            )
                        )
                    }
                }
            }
        }

        // Handles exceptions thrown by generateToken itself, which reach onError with the original
        // Throwable.
        result.exceptionOrNull()?.let {
            onError?.invoke(
                ErrorBirdtalkData(
                    "Failed to Get Token",
                    it
                )
            )
        }
    }
}
