/*
 * Sends the sign-in request and turns the outcome into a RemoteResponse with only one of success,
 * serverError or networkError set. The HTTP client comes from MRGHttpClient for the given channel.
 * The body is decoded as account data on a 2xx status, or otherwise as the gateway's error body.
 * If neither decodes, or the call itself fails, a localized generic network error is returned.
 * Coroutine cancellation is the only exception that leaves the method.
 */
package com.belnolin.my.sdk.foundation.data.auth.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.account.AccountEntity
import com.belnolin.my.sdk.foundation.data.auth.datasource.remote.signIn.SignInRequest
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.serialization.json.Json

import kotlin.coroutines.cancellation.CancellationException

/**
 * Signs the user in at the gateway. Like the other data sources it never throws: the outcome is
 * the success, the server error or the network error of the returned RemoteResponse.
 */
class AuthRemoteDataSource(private val mrgHttpClient: MRGHttpClient) {

    internal suspend fun signIn(channelId: String, request: SignInRequest): RemoteResponse<DataEntity<AccountEntity>> {
        // The client is picked by channelId, so the relative path below is sent through that
        // channel's client.
        val client = mrgHttpClient.client(channelId)
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            url("api/v6/sessions")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // The fallback error is built before the call, in the language MFD's config holds at that
        // moment: the ID text for ID and English for any other language.
        val networkError = NetworkErrorEntity(
            Throwable(
                if (MFD.takeConfig().language == MFDLanguage.ID) "Gagal memproses permintaan."
                else "Failed to process request."
            )
        )
        return try {
            val response = HttpStatement(builder, client).execute()
            val body = response.bodyAsText()
            // ignoreUnknownKeys lets extra fields in the gateway's JSON through without failing
            // either decode.
            val json = Json { ignoreUnknownKeys = true }
            val remoteResponse = RemoteResponse<DataEntity<AccountEntity>>()
            try {
                // A non-2xx status is thrown here so it takes the same path as a body that does
                // not decode. For example, a 401 with an error JSON ends as serverError.
                if (response.status.value !in 200..299) throw IllegalStateException(response.status.toString())
                remoteResponse.success = json.decodeFromString<DataEntity<AccountEntity>>(body)
            } catch (e: Throwable) {
                // Logged under the Success tag because the decode that failed here is the success
                // one.
                commonLog("HttpClient.fetch:Success", e.message.toString())
                try {
                    // All fields of ServerErrorEntity are optional, so any JSON object decodes,
                    // even {}. A 2xx body of the wrong shape therefore usually ends here as
                    // serverError, and only a non-JSON body such as HTML falls through to the
                    // network error.
                    remoteResponse.serverError = json.decodeFromString<ServerErrorEntity>(body)
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", e.message.toString())
                    remoteResponse.networkError = networkError
                }
            }
            remoteResponse
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine can stop. Any other failure of
            // the call or of reading the body, such as no connection, becomes the network error.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            RemoteResponse(networkError = networkError)
        }
    }
}
