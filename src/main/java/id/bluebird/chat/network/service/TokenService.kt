package id.bluebird.chat.network.service

import id.bluebird.chat.io.rest.model.body.ClientInfo
import id.bluebird.chat.io.rest.model.responses.TokenResponse
import id.bluebird.chat.model.responses.GeneralErrorResponse
import id.bluebird.chat.network.adapter.NetworkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface TokenService {
    /** A client-credentials token for the organisation's client id and secret. */
    @POST("v1/token")
    suspend fun generateToken(@Body clientInfo: ClientInfo?): NetworkResponse<TokenResponse, GeneralErrorResponse>

    /** Blocking: called from inside AuthorizationInterceptor on a 401/403. */
    @POST("v1/token/refresh")
    fun refreshToken(@Body clientInfo: ClientInfo): Call<TokenResponse>
}
