/*
 * Requests the app configuration with a GET call and turns the reply into a RemoteResponse. A 2xx
 * body that parses as DataEntity becomes a success. Otherwise a body that parses as
 * ServerErrorEntity becomes a server error, and anything else becomes a network error with a
 * default message in the configured language. Coroutine cancellation is rethrown rather than
 * reported.
 */
package com.belnolin.my.sdk.foundation.data.common.datasource.remote

import com.belnolin.my.sdk.foundation.utils.network.ServerSetting
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.MFDConfigAppEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.host
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class MaintenanceRemoteDataSource(
    val mrgHttpClient: MRGHttpClient,
) {
    suspend fun getMaintenanceMode(packageName: String): RemoteResponse<DataEntity<MFDConfigAppEntity?>> {
        val client = mrgHttpClient.client(packageName)
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url(ServerSetting.url("https://devapi-gateway.example/"))
            url("myapp/configuration/get-config-app")
        }
        // Only MFDLanguage.ID gets the Indonesian text; every other language falls back to
        // English.
        val defaultMessage = when (MFD.takeConfig().language) {
            MFDLanguage.ID -> "Gagal memproses permintaan."
            else -> "Failed to process request."
        }
        // Built before the request so every failure path reports the same message.
        val error = NetworkErrorEntity(Throwable(defaultMessage))
        try {
            val httpResponse = HttpStatement(request, client).execute()
            val response = RemoteResponse<DataEntity<MFDConfigAppEntity?>>()
            // Default Json settings, so a body with keys the serializer does not expect fails to
            // decode and drops to the next branch.
            val commonJson = Json {
            }
            // A 2xx body that fails to parse is not returned here; it falls through and is tried
            // as a server error.
            if (httpResponse.status.value in 200..299) {
                try {
                    // The inner payload is nullable, so a success can carry null data.
                    val data =
                        commonJson.decodeFromString(
                            DataEntity.serializer(MFDConfigAppEntity.serializer().nullable),
                            httpResponse.bodyAsText()
                        )
                    response.setSuccess(data)
                    return response
                } catch (t: Throwable) {
                    commonLog("HttpClient.fetch:Success", t.message.toString())
                }
            }
            // Anything that is not a parsed success payload is read as a server error
            try {
                val serverError =
                    commonJson.decodeFromString(
                        ServerErrorEntity.serializer(),
                        httpResponse.bodyAsText()
                    )
                response.setServerError(serverError)
            } catch (t: Throwable) {
                commonLog("HttpClient.fetch:ServerError", t.message.toString())
                response.setNetworkError(error)
            }
            return response
        } catch (t: Throwable) {
            // Rethrown so a cancelled caller's coroutine stops instead of receiving an error
            // response.
            if (t is CancellationException) throw t
            commonLog("HttpClient.fetch:ServerError", t.message.toString())
            // Reached when the request itself fails, before any body is read.
            return RemoteResponse(null, null, error)
        }
    }
}
