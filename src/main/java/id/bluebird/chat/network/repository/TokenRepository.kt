/*
 * Requests a new token from the token service on the IO dispatcher and returns the NetworkResponse
 * unchanged; it does not write the result into Cache.
 */
package id.bluebird.chat.network.repository

import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.io.rest.model.responses.TokenResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.config.ServiceBuilder
import id.bluebird.chat.sdk.Cache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenRepository {

    /**
     * Definitions: Function to generate token
     * Parameters: -
     * Return: NetworkResponse<TokenResponse, GeneralErrorResponse>
     */
    internal suspend fun generateToken(): NetworkResponse<TokenResponse, GeneralErrorResponse> =
        withContext(Dispatchers.IO) {
            // Uses the client with UnauthorizedInterceptor, so no cached bearer token is attached
            // to this request.
            val apiService = ServiceBuilder.tokenService()
            val clientInfo = Cache.getClientInfo()
            apiService.generateToken(clientInfo)
        }
}
