package id.bluebird.chat.io.rest.repository

import id.bluebird.chat.io.rest.service.TokenService
import id.bluebird.chat.sdk.ClientInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitClient

object TokenRepository {

    // region RETROFIT SUSPEND HTTP CALL FUNCTIONS

    /**
     * Generate http token.
     */
    suspend fun generateToken() = withContext(Dispatchers.IO) {
        // The token request goes through its own client, not the one used for other calls
        val service = RetrofitClient.retrofitBuilder
            .client(RetrofitClient.tokenHttpClient)
            .build()
            .create(TokenService::class.java)
        // The body comes from ClientInfoProvider at each call, not from arguments.
        val requestBody = ClientInfoProvider.getClientInfo()
        // Whatever generateToken returns is the result of this function.
        service.generateToken(requestBody)
    }

    // endregion

}
