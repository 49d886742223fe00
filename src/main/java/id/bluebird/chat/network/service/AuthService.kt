/*
 * Chat-service endpoints for registering the user and its push token; both answer with
 * NetworkResponse, so failures come back as values through the adapter factory.
 */
package id.bluebird.chat.network.service

import id.bluebird.chat.io.rest.model.body.AuthBody
import id.bluebird.chat.io.rest.model.body.DeviceTokenBody
import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.model.responses.GeneralResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AuthService {
    /** Registers the chat user (or logs it in when it exists). */
    @POST("v1/auth")
    suspend fun authUser(@Body body: AuthBody): NetworkResponse<GeneralResponse, GeneralErrorResponse>

    /**
     * Registers a device's push token with the chat service.
     */
    @POST("v1/device-token")
    suspend fun saveDeviceToken(@Body body: DeviceTokenBody): NetworkResponse<GeneralResponse, GeneralErrorResponse>
}
