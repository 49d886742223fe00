/*
 * Fetches the signed-in user's profile from the "api/v6/me" endpoint and folds each outcome into a
 * RemoteResponse instead of throwing. A 2xx body is decoded as AccountEntity, and if that fails
 * the same body is tried as a ServerErrorEntity. A non-2xx body is decoded straight as a
 * ServerErrorEntity. When no decoding works, or the request itself fails, the response carries a
 * network error with a localized message. Coroutine cancellation is the one exception that
 * escapes.
 */
package com.belnolin.my.sdk.foundation.data.account.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.account.AccountEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.serialization.json.Json

import kotlin.coroutines.cancellation.CancellationException

internal class AccountRemoteDataSource(val mrgHttpClient: MRGHttpClient) {

  suspend fun getProfile(token: String): RemoteResponse<AccountEntity> {
    val client = mrgHttpClient.client(token)
    val request = HttpRequestBuilder()
    request.apply {
      method = HttpMethod.Get
      url("api/v6/me")
    }
    // The message is picked from the configured language and built up front, so every failure path
    // reports the same text.
    val error = Throwable(
      if (MFD.takeConfig().language == MFDLanguage.ID) "Gagal memproses permintaan."
      else "Failed to process request."
    )
    val mappingError = NetworkErrorEntity(error)
    val mappingResponse = RemoteResponse<AccountEntity>()
    try {
      val response = HttpStatement(request, client).execute()
      // Unknown keys are ignored, so extra server fields do not break decoding.
      val json = Json { ignoreUnknownKeys = true }
      // For example, a 201 takes this branch and a 404 takes the error branch below.
      if (response.status.value in 200..299) {
        try {
          val body = response.bodyAsText()
          mappingResponse.setSuccess(json.decodeFromString<AccountEntity>(body) ?: throw error)
        } catch (e: Throwable) {
          commonLog("HttpClient.fetch:Success", e.message.toString())
          // Fall back to reading the body as a server error
          try {
            val body = response.bodyAsText()
            mappingResponse.setServerError(json.decodeFromString<ServerErrorEntity>(body) ?: throw error)
          } catch (e: Throwable) {
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            mappingResponse.setNetworkError(mappingError)
          }
        }
        return mappingResponse
      } else {
        try {
          val body = response.bodyAsText()
          mappingResponse.setServerError(json.decodeFromString<ServerErrorEntity>(body) ?: throw error)
        } catch (e: Throwable) {
          commonLog("HttpClient.fetch:ServerError", e.message.toString())
          mappingResponse.setNetworkError(mappingError)
        }
        return mappingResponse
      }
    } catch (e: Throwable) {
      // Cancellation is rethrown so the calling coroutine actually stops instead of receiving a
      // network error.
      if (e is CancellationException) throw e
      commonLog("HttpClient.fetch:ServerError", e.message.toString())
      // A fresh response is returned here, not mappingResponse, so nothing set earlier in the try
      // block leaks into it.
      return RemoteResponse(networkError = mappingError)
    }
  }

}
