/*
 * Reads and updates the user's promo notification settings over HTTP, using a client obtained from
 * MRGHttpClient, and wraps each reply in a RemoteResponse. Both methods follow the same path:
 * build the request, prepare a fallback error message in the configured language, run the call,
 * then decode a 2xx body as success. When the status is not 2xx or that decoding fails, the body
 * is decoded as a server error, and failing that a network error is used. For each returned
 * response, this code sets only one of success, serverError or networkError. Coroutine
 * cancellation is rethrown instead of being wrapped.
 */
package com.belnolin.my.sdk.account.data.datasource

import com.belnolin.my.sdk.account.data.common.NotificationCategoryEntity
import com.belnolin.my.sdk.account.data.common.NotificationUpdateRequestEntity
import com.belnolin.my.sdk.account.data.common.NotificationUpdateResponseEntity
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import kotlin.coroutines.cancellation.CancellationException

/**
 * The class keeps only the injected client source, and each call builds its own request, Json
 * instance and error objects, so concurrent calls share no mutable state here.
 */
internal class NotificationRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient
) {

    /**
     * ## getNotificationSettings
     *
     * To get notification settings.
     *
     * @return [RemoteResponse]
     */
    suspend fun getNotificationSettings(
        accessToken: String?
    ): RemoteResponse<DataEntity<ArrayList<NotificationCategoryEntity>?>> {

        // The access token is passed on unchanged, even when it is null.
        val vClient: HttpClient = this.mrgHttpClient.client(
            accessToken = accessToken
        )

        val vHttpRequestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("api/user-service/v1/promo/notification/settings")
        }

        // The language is read when the call starts: MFDLanguage.ID gets the Indonesian message
        // and every other value gets the English one. Every failure branch below reuses this one
        // instance.
        val vNetworkError: Throwable = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> Throwable(message = "Gagal memproses permintaan.")
            else -> Throwable(message = "Failed to process request.")
        }

        val vNetworkErrorEntity: NetworkErrorEntity = NetworkErrorEntity(error = vNetworkError)

        return try {
            // Any exception thrown while executing the request, such as a connection failure, is
            // handled by the outer catch.
            val vResponse: HttpResponse = HttpStatement(vHttpRequestBuilder, vClient).execute()
            val vRemoteResponse = RemoteResponse<DataEntity<ArrayList<NotificationCategoryEntity>?>>()
            // With ignoreUnknownKeys, extra fields from the server do not break decoding. A new
            // Json instance is built on every call.
            val vJson = Json {
                ignoreUnknownKeys = true
            }

            // Example: a 204 reply is in range, but its empty body fails to decode as DataEntity.
            // It then also fails as ServerErrorEntity, so the caller ends up with the network
            // error.
            if (vResponse.status.value in 200..299) {
                try {
                    vRemoteResponse.success = vJson.decodeFromString<DataEntity<ArrayList<NotificationCategoryEntity>?>>(
                        vResponse.bodyAsText()
                    ) ?: throw vNetworkError
                    // Returning early skips server-error parsing. A decoding failure is only
                    // logged, and control falls through to the fallback below.
                    return vRemoteResponse
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }

            // Non-2xx or unreadable success body: try to read it as a server error
            try {
                // Example: a 404 reply whose body matches ServerErrorEntity sets serverError and
                // leaves networkError unset.
                vRemoteResponse.serverError = vJson.decodeFromString<ServerErrorEntity>(
                    vResponse.bodyAsText()
                ) ?: throw vNetworkError
            } catch (e: Throwable) {
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                // A body that is neither a valid success nor a valid server error reaches the
                // caller as the generic localized message.
                vRemoteResponse.networkError = vNetworkErrorEntity
            }

            vRemoteResponse
        } catch (e: Throwable) {
            // Without this rethrow, a cancelled caller would get a networkError result and keep
            // running.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // A fresh response is built that holds only the network error.
            RemoteResponse(networkError = vNetworkErrorEntity)
        }

    }

    /**
     * ## updateNotificationSetting
     *
     * To update notification setting.
     *
     * @param notificationUpdateSettingRequest
     *
     * @return [RemoteResponse]
     */
    suspend fun updateNotificationSetting(
        accessToken: String?,
        notificationUpdateSettingRequest: NotificationUpdateRequestEntity?
    ): RemoteResponse<DataEntity<NotificationUpdateResponseEntity?>> {

        val vClient: HttpClient = this.mrgHttpClient.client(
            accessToken = accessToken
        )

        val vHttpRequestBuilder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("api/user-service/v1/promo/notification/settings")
            contentType(ContentType.Application.Json)
            // The request object is handed over as is, including null, and the client decides how
            // it is serialized.
            setBody(notificationUpdateSettingRequest)
        }

        // As in getNotificationSettings, the message language is fixed when the call starts.
        val vNetworkError: Throwable = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> Throwable(message = "Gagal memproses permintaan.")
            else -> Throwable(message = "Failed to process request.")
        }

        val vNetworkErrorEntity: NetworkErrorEntity = NetworkErrorEntity(error = vNetworkError)

        return try {
            val vResponse: HttpResponse = HttpStatement(vHttpRequestBuilder, vClient).execute()
            val vRemoteResponse = RemoteResponse<DataEntity<NotificationUpdateResponseEntity?>>()
            val vJson = Json {
                ignoreUnknownKeys = true
            }

            // The branching here matches getNotificationSettings: a 2xx body that decodes returns
            // at once, and anything else falls through to server-error parsing.
            if (vResponse.status.value in 200..299) {
                try {
                    vRemoteResponse.success = vJson.decodeFromString<DataEntity<NotificationUpdateResponseEntity?>>(
                        vResponse.bodyAsText()
                    ) ?: throw vNetworkError
                    return vRemoteResponse
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }

            // Non-2xx or unreadable success body: try to read it as a server error
            try {
                vRemoteResponse.serverError = vJson.decodeFromString<ServerErrorEntity>(
                    vResponse.bodyAsText()
                ) ?: throw vNetworkError
            } catch (e: Throwable) {
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                vRemoteResponse.networkError = vNetworkErrorEntity
            }

            vRemoteResponse
        } catch (e: Throwable) {
            // Cancellation is rethrown here for the same reason as in the read method.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            RemoteResponse(networkError = vNetworkErrorEntity)
        }

    }

}
