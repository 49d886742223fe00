package id.bluebird.chat.network.authorization

import okhttp3.Interceptor
import okhttp3.Response

/**
 * For the token calls, which go out before any token exists: JSON content type, no Authorization.
 */
internal class UnauthorizedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json").build())
}
