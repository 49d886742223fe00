/*
 * Adds a bearer token from Cache and a JSON content type to each request on the authorized client.
 * On a 401 or 403 it refreshes the token through the token service and resends the request. The
 * refresh runs inside a lock on the interceptor, so concurrent rejected calls refresh one after
 * another. The rejected response is closed before its replacement is fetched.
 */
package id.bluebird.chat.network.authorization

import id.bluebird.chat.io.grpc.model.Token
import id.bluebird.chat.io.rest.model.responses.TokenResponse
import id.bluebird.chat.network.config.ServiceBuilder
import id.bluebird.chat.sdk.Cache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthorizationInterceptor : Interceptor {

    private fun requestBuilder(mainRequest: Request): Request {
        return with(mainRequest.newBuilder()) {
            // header() replaces any existing value, so a rebuilt request carries only the latest
            // cached token.
            header("Authorization", "Bearer ${Cache.getToken().token}")
            header("Content-Type", "application/json")
            method(mainRequest.method, mainRequest.body)
            build()
        }
    }

    private fun requestAgain(chain: Interceptor.Chain) = chain.proceed(requestBuilder(chain.request()))

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = requestBuilder(chain.request())
        var response = chain.proceed(request)
        when (response.code) {
            401, 403 -> {
                synchronized(this) {
                    val clientInfo = Cache.getClientInfo()
                    val apiService = ServiceBuilder.tokenService()
                    // tokenService uses the client without this interceptor, so the refresh call
                    // does not pass back through it; clientInfo!! throws if Cache holds no client
                    // info.
                    val refreshTokenResponse = apiService.refreshToken(clientInfo!!).execute()
                    if (refreshTokenResponse.isSuccessful) {
                        // A successful refresh without a body keeps the original response
                        when (val responseBody = refreshTokenResponse.body()) {
                            is TokenResponse -> {
                                Cache.setToken(with(responseBody) { Token(accessToken, refreshToken, expiresIn) })
                                response.close()
                                // Rebuilding from the already rebuilt request swaps in the newly
                                // cached token; if the refreshed body is not a TokenResponse, the
                                // original 401/403 response is returned.
                                response = chain.proceed(requestBuilder(request))
                            }
                        }
                    } else {
                        response.close()
                        // On a failed refresh the original request is rebuilt and sent again,
                        // using whatever token Cache holds at that moment.
                        response = requestAgain(chain)
                    }
                }
                return response
            }
            else -> return response
        }
    }
}
