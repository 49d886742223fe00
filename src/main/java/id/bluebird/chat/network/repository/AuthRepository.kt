/*
 * Wraps the auth endpoints. Each function packs its arguments into a request body, switches to the
 * IO dispatcher, fetches AuthService from ServiceBuilder and returns the call's NetworkResponse
 * unchanged.
 */
package id.bluebird.chat.network.repository

import id.bluebird.chat.io.rest.model.body.AuthBody
import id.bluebird.chat.io.rest.model.body.DeviceTokenBody
import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.model.responses.GeneralResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import id.bluebird.chat.network.config.ServiceBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AuthRepository {

    /**
     * Definitions: Function to handle user login/register
     * Parameters: userId, tinodeId, fullName
     * Return: NetworkResponse<GeneralResponse, GeneralErrorResponse>
     */
    internal suspend fun loginRegisterUser(
        userId: String,
        tinodeId: String,
        fullName: String
    ): NetworkResponse<GeneralResponse, GeneralErrorResponse> = withContext(Dispatchers.IO) {
        // with(userId) only makes this refer to userId; the body receives the three arguments
        // unchanged.
        val body = with(userId) {
            AuthBody(
                userId = this,
                tinodeId = tinodeId,
                fullName = fullName
            )
        }
        // Each call builds a fresh Retrofit instance on the authorized client, so the request
        // carries the cached bearer token and gets one refresh attempt on a 401 or 403.
        val apiService = ServiceBuilder.authService()
        apiService.authUser(body)
    }

    /**
     * Definitions: Function to save user device token
     * Parameters: clientId, notifPipeline, platform, recipientId, token
     * Return: NetworkResponse<GeneralResponse, GeneralErrorResponse>
     */
    internal suspend fun saveDeviceToken(
        clientId: String,
        notifPipeline: String,
        platform: Int,
        recipientId: String,
        token: String
    ): NetworkResponse<GeneralResponse, GeneralErrorResponse> = withContext(Dispatchers.IO) {
        val body = DeviceTokenBody(
            clientId = clientId,
            notifPipeline = notifPipeline,
            platform = platform,
            recipientId = recipientId,
            token = token
        )
        // Same authorized client as loginRegisterUser, so this request is also sent with the
        // cached bearer token.
        val apiService = ServiceBuilder.authService()
        apiService.saveDeviceToken(body)
    }
}
