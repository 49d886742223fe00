/*
 * Builds the Retrofit services for the chat backend, picking the base URL from the app environment
 * and converting JSON through Moshi. Two OkHttp clients share the same timeouts and pinner. The
 * token client adds UnauthorizedInterceptor, while the auth and chat client adds
 * AuthorizationInterceptor, whose refresh in turn goes through tokenService. All three service
 * getters reuse one Retrofit builder, setting its client and building a new Retrofit instance on
 * each call.
 */
package id.bluebird.chat.network.config

import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import id.bluebird.chat.Environment
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.network.adapter.NetworkResponseAdapterFactory
import id.bluebird.chat.network.adapter.NullAdapter
import id.bluebird.chat.network.authorization.AuthorizationInterceptor
import id.bluebird.chat.network.authorization.UnauthorizedInterceptor
import id.bluebird.chat.network.service.AuthService
import id.bluebird.chat.network.service.ChatService
import id.bluebird.chat.network.service.TokenService
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Seconds; used for the call, connect, read and write timeouts alike, so a whole call, including
 * any resend by an interceptor, is capped at 100 seconds.
 */
private const val TIMEOUT = 100L

internal object ServiceBuilder {

    private val moshiBuilder = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * A single mutable builder; client() changes it in place, which is why the getters below are
     * synchronized, so each build uses the client it just set.
     */
    private val retrofitBuilder = Retrofit.Builder()
        .baseUrl(ServerSetting.url(getHost()))
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .addConverterFactory(NullAdapter())
        .addConverterFactory(MoshiConverterFactory.create(moshiBuilder))

    private val unauthHttpClient = basicOkHttpClientBuilder()
        .addInterceptor(UnauthorizedInterceptor())
        .build()

    /**
     * This client holds one AuthorizationInterceptor instance, so its synchronized refresh block
     * serializes token refreshes across all auth and chat calls.
     */
    private val authHttpClient = basicOkHttpClientBuilder()
        .addInterceptor(AuthorizationInterceptor())
        .build()

    private fun getHost(): String {
        return when (BirdtalkApp.environment) {
            Environment.DEV -> "https://dev-oapi-chat.service.example/chat-service/"
            Environment.STAGING -> "https://stg-oapi-chat.service.example/chat-service/"
            Environment.REGRESS -> "https://rgr-oapi-chat.service.example/chat-service/"
            Environment.PRODUCTION -> "https://oapi-chat.service.example/chat-service/"
        }
    }

    /**
     * Return: OkHttpClient.Builder
     */
    private fun basicOkHttpClientBuilder(): OkHttpClient.Builder {
        val certificatePinner = CertificatePinner.Builder()
            .build()

        HttpLoggingInterceptor {
            Timber.tag("Rest").d(it)
        }.apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        return OkHttpClient.Builder().apply {
            callTimeout(TIMEOUT, TimeUnit.SECONDS)
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            certificatePinner(certificatePinner)
        }
    }

    /**
     * Return: AuthService
     */
    @Synchronized
    internal fun authService(): AuthService {
        return retrofitBuilder.client(authHttpClient).build().create(AuthService::class.java)
    }

    /**
     * Return: ChatService
     */
    @Synchronized
    internal fun chatService(): ChatService {
        return retrofitBuilder.client(authHttpClient).build().create(ChatService::class.java)
    }

    /**
     * Return: TokenService
     */
    @Synchronized
    internal fun tokenService(): TokenService {
        return retrofitBuilder.client(unauthHttpClient).build().create(TokenService::class.java)
    }
}
