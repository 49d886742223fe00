package com.belnolin.my.sdk.foundation.utils.network

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDEnvironment
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The SDK's gateway client: the host app's Ktor client (MDK.applyHttpClient, else a plain OkHttp
 * one) with the gateway of the configured environment as base URL, the user's token in the
 * "Token" header and JSON bodies.
 */
class MRGHttpClient {

    private val defaultClient by lazy { HttpClient(OkHttp) }

    fun client(accessToken: String? = null): HttpClient = (MFD.httpClient ?: defaultClient).config {
        defaultRequest {
            url(MRGHttpClient.host)
            if (!accessToken.isNullOrEmpty()) header("Token", accessToken)
        }
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
    }

    companion object {
        /**
         * Gateway root of the configured environment, e.g. https://api-gateway.example/ in production,
         * or the stand-in server when the setting (ServerSetting) is given.
         */
        val host: String
            get() = ServerSetting.url(when (val environment = MFD.config?.environment ?: MFDEnvironment.PRODUCTION) {
                MFDEnvironment.PRODUCTION -> "https://api-gateway.example/"
                else -> "https://${environment.type}-api-gateway.example/"
            })
    }
}
