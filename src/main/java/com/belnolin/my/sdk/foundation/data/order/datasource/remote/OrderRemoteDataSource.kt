/*
 * Fetches order data for one client from five HTTP endpoints and turns each reply into a
 * RemoteResponse. Every method follows the same sequence: get a client from MRGHttpClient by
 * clientId, build a Ktor request, execute it, then decode the body with a lenient Json instance. A
 * transport failure returns at once with networkError. A 2xx status is decoded as the expected
 * payload and, if that fails, as a ServerErrorEntity. Any other status is decoded only as a
 * ServerErrorEntity, and when no decode succeeds the caller gets networkError with a message
 * chosen by MFD's configured language.
 */
package com.belnolin.my.sdk.foundation.data.order.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.data.order.LegacyHomeActiveOrderEntity
import com.belnolin.my.sdk.foundation.data.order.LegacyOrderResponseEntity
import com.belnolin.my.sdk.foundation.data.order.OrderResponseEntity
import com.belnolin.my.sdk.foundation.data.order.ShareTripEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state besides the injected MRGHttpClient, so each call builds its own request, Json
 * instance and result object.
 */
internal class OrderRemoteDataSource(private val mrgHttpClient: MRGHttpClient) {
  /**
   * Lists orders from api/order/list. On each return path exactly one of success, serverError or
   * networkError is assigned, so callers can branch on whichever one is set.
   */
  suspend fun getOrders(
    clientId: String,
    limit: Int,
    category: String,
    status: String,
    source: String,
    cursor: String
  ) : RemoteResponse<DataEntity<OrderResponseEntity>> {
    // The client is looked up per call from clientId, so requests for different clients never
    // share a client instance inside this class.
    val httpClient = mrgHttpClient.client(clientId)
    val httpRequest = HttpRequestBuilder().apply {
      method = HttpMethod.Get
      url("api/order/list")
      // The source value travels as the X-source header rather than as a query parameter, unlike
      // the other four inputs.
      header("X-source", source)
      parameter("limit", limit)
      parameter("category", category)
      parameter("status", status)
      parameter("cursor", cursor)
    }
    // MFDLanguage.ID selects the Indonesian text and every other language falls back to English.
    // The config is read on each call, so a language change applies to the next request.
    val networkMsg = when (MFD.takeConfig().language) {
      MFDLanguage.ID -> "Gagal memproses permintaan."
      else -> "Failed to process request."
    }
    // This one Throwable does two jobs: it is wrapped in networkError, and it is thrown when the
    // body is null so that the decode fails into the fallback path.
    val error = Throwable(networkMsg)
    val networkError = NetworkErrorEntity(error)
    // Only execute() is guarded here. Reading and decoding the body happen later under their own
    // runCatching blocks.
    val statement = runCatching {
      HttpStatement(httpRequest, httpClient).execute()
    }.onFailure {
      // Cancellation is rethrown so the calling coroutine still stops. Without this line a
      // cancelled request would be reported as a network error.
      if (it is CancellationException) throw it
      "HttpClient.fetch:ServerError".commonLog(it.message.toString())
      // This return leaves getOrders itself, not just the lambda, because runCatching and
      // onFailure are inline. As a result, getOrNull below only ever yields an executed statement.
      return RemoteResponse(
        serverError = null,
        success = null,
        networkError = networkError,
      )
    }.getOrNull()
    // Created empty and filled by exactly one of the decode callbacks below before it is returned.
    val remoteResponse = RemoteResponse<DataEntity<OrderResponseEntity>>()
    // ignoreUnknownKeys lets extra server fields pass without failing the decode, and isLenient
    // accepts loosely formatted JSON such as unquoted strings.
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      prettyPrint = true
    }
    var serverError: ServerErrorEntity
    // The range check covers every 2xx code, so 200 and 204 both take the payload branch. A 404 or
    // a 500 goes to the else branch.
    if (statement?.status?.value in 200..299) {
      runCatching {
        val body = statement?.bodyAsText()
        // The payload is wrapped in DataEntity, so the serializer is built from DataEntity with
        // the inner OrderResponseEntity serializer.
        json
          .decodeFromString(
            DataEntity.serializer(OrderResponseEntity.serializer()),
            body ?: throw error
          )
      }.onSuccess {
        remoteResponse.success = it
      }.onFailure {
        "HttpClient.fetch:Success".commonLog(it.message.toString())
        // A successful status may still carry a server error body
        runCatching {
          val body = statement?.bodyAsText()
          json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
        }.onSuccess {
          serverError = it
          remoteResponse.serverError = serverError
        }.onFailure {
          "HttpClient.fetch:ServerError".commonLog(it.message.toString())
          // Reached when a 2xx body matches neither the payload shape nor the server error shape.
          // The decode error itself is only logged, not returned.
          remoteResponse.networkError = networkError
        }
      }
    } else {
      // A non-2xx status is never tried as a payload. Its body either becomes serverError or, if
      // it does not parse, networkError.
      runCatching {
        val body = statement?.bodyAsText()
        json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
      }.onSuccess {
        remoteResponse.serverError = it
      }.onFailure {
        "HttpClient.fetch:ServerError".commonLog(it.message.toString())
        remoteResponse.networkError = networkError
      }
    }
    return remoteResponse
  }

  /**
   * Requests a share-trip object for one order with a POST that sends no body. The path and id
   * come only from the arguments, with no query parameters.
   */
  suspend fun getShareTrip(clientId: String, category: String, id: Long) : RemoteResponse<ShareTripEntity> {
    val httpClient = mrgHttpClient.client(clientId)
    val httpRequest = HttpRequestBuilder().apply {
      method = HttpMethod.Post
      // Both arguments are interpolated into the path. For example, category "ride" and id 42 give
      // api/v6/me/orders/ride/42/share_trip.
      url("api/v6/me/orders/${category}/${id}/share_trip")
    }
    val networkMsg = when (MFD.takeConfig().language) {
      MFDLanguage.ID -> "Gagal memproses permintaan."
      else -> "Failed to process request."
    }
    val error = Throwable(networkMsg)
    val networkError = NetworkErrorEntity(error)
    val statement = runCatching {
      HttpStatement(httpRequest, httpClient).execute()
    }.onFailure {
      // This rethrow must stay ahead of the logging and the early return, or a cancelled share
      // request would come back as a network error.
      if (it is CancellationException) throw it
      "HttpClient.fetch:ServerError".commonLog(it.message.toString())
      return RemoteResponse(
        serverError = null,
        success = null,
        networkError = networkError,
      )
    }.getOrNull()
    val remoteResponse = RemoteResponse<ShareTripEntity>()
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      prettyPrint = true
    }
    var serverError: ServerErrorEntity
    // The classification is the same as in getOrders, but the success body is decoded as a bare
    // ShareTripEntity with no DataEntity wrapper.
    if (statement?.status?.value in 200..299) {
      runCatching {
        val body = statement?.bodyAsText()
        json
          .decodeFromString(ShareTripEntity.serializer(), body ?: throw error)
      }.onSuccess {
        remoteResponse.success = it
      }.onFailure {
        "HttpClient.fetch:Success".commonLog(it.message.toString())
        // A successful status may still carry a server error body
        runCatching {
          val body = statement?.bodyAsText()
          json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
        }.onSuccess {
          serverError = it
          remoteResponse.serverError = serverError
        }.onFailure {
          "HttpClient.fetch:ServerError".commonLog(it.message.toString())
          remoteResponse.networkError = networkError
        }
      }
    } else {
      runCatching {
        val body = statement?.bodyAsText()
        json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
      }.onSuccess {
        remoteResponse.serverError = it
      }.onFailure {
        "HttpClient.fetch:ServerError".commonLog(it.message.toString())
        remoteResponse.networkError = networkError
      }
    }
    return remoteResponse
  }

  /**
   * Lists ongoing orders from api/v6/me/orders/ongoing/all, paginated by limit and cursor. The
   * result uses the legacy DataEntity of LegacyOrderResponseEntity shape.
   */
  suspend fun getLegacyActiveScheduleOrders(
    clientId: String,
    limit: Int,
    serviceType: String,
    cursor: String,
    isScheduled: Boolean,
  ): RemoteResponse<DataEntity<LegacyOrderResponseEntity>> {
    val httpClient = mrgHttpClient.client(clientId)
    val httpRequest = HttpRequestBuilder().apply {
      method = HttpMethod.Get
      url("api/v6/me/orders/ongoing/all")
      parameter("limit", limit)
      parameter("service_type", serviceType)
      // Ktor's parameter turns the Boolean into its text form, so the query carries scheduled=true
      // or scheduled=false.
      parameter("scheduled", isScheduled)
      parameter("cursor", cursor)
    }
    val networkMsg = when (MFD.takeConfig().language) {
      MFDLanguage.ID -> "Gagal memproses permintaan."
      else -> "Failed to process request."
    }
    val error = Throwable(networkMsg)
    val networkError = NetworkErrorEntity(error)
    val statement = runCatching {
      HttpStatement(httpRequest, httpClient).execute()
    }.onFailure {
      if (it is CancellationException) throw it
      "HttpClient.fetch:ServerError".commonLog(it.message.toString())
      return RemoteResponse(
        serverError = null,
        success = null,
        networkError = networkError,
      )
    }.getOrNull()
    val remoteResponse = RemoteResponse<DataEntity<LegacyOrderResponseEntity>>()
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      prettyPrint = true
    }
    var serverError: ServerErrorEntity
    if (statement?.status?.value in 200..299) {
      runCatching {
        val body = statement?.bodyAsText()
        json
          .decodeFromString(
            DataEntity.serializer(LegacyOrderResponseEntity.serializer()),
            body ?: throw error
          )
      }.onSuccess {
        remoteResponse.success = it
      }.onFailure {
        "HttpClient.fetch:Success".commonLog(it.message.toString())
        // A successful status may still carry a server error body
        runCatching {
          val body = statement?.bodyAsText()
          json.decodeFromString(
            ServerErrorEntity.serializer(), body ?: throw error
          )
        }.onSuccess {
          serverError = it
          remoteResponse.serverError = serverError
        }.onFailure {
          "HttpClient.fetch:ServerError".commonLog(it.message.toString())
          remoteResponse.networkError = networkError
        }
      }
    } else {
      runCatching {
        val body = statement?.bodyAsText()
        json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
      }.onSuccess {
        remoteResponse.serverError = it
      }.onFailure {
        "HttpClient.fetch:ServerError".commonLog(it.message.toString())
        remoteResponse.networkError = networkError
      }
    }
    return remoteResponse
  }

  /**
   * Lists past orders from api/v6/me/orders/history/all. It decodes to the same legacy shape as
   * getLegacyActiveScheduleOrders but uses a different endpoint and a different flag.
   */
  suspend fun getLegacyHistoryOrders(
    clientId: String,
    limit: Int,
    serviceType: String,
    cursor: String,
    isFromLastUse: Boolean,
  ): RemoteResponse<DataEntity<LegacyOrderResponseEntity>> {
    val httpClient = mrgHttpClient.client(clientId)
    val httpRequest = HttpRequestBuilder().apply {
      method = HttpMethod.Get
      url("api/v6/me/orders/history/all")
      parameter("limit", limit)
      parameter("service_type", serviceType)
      parameter("cursor", cursor)
      // Like scheduled in the ongoing call, this flag is sent as the text true or false.
      parameter("is_from_last_use", isFromLastUse)
    }
    val networkMsg = when (MFD.takeConfig().language) {
      MFDLanguage.ID -> "Gagal memproses permintaan."
      else -> "Failed to process request."
    }
    val error = Throwable(networkMsg)
    val networkError = NetworkErrorEntity(error)
    val statement = runCatching {
      HttpStatement(httpRequest, httpClient).execute()
    }.onFailure {
      if (it is CancellationException) throw it
      "HttpClient.fetch:ServerError".commonLog(it.message.toString())
      return RemoteResponse(
        serverError = null,
        success = null,
        networkError = networkError,
      )
    }.getOrNull()
    val remoteResponse = RemoteResponse<DataEntity<LegacyOrderResponseEntity>>()
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      prettyPrint = true
    }
    var serverError: ServerErrorEntity
    if (statement?.status?.value in 200..299) {
      runCatching {
        val body = statement?.bodyAsText()
        json
          .decodeFromString(
            DataEntity.serializer(LegacyOrderResponseEntity.serializer()),
            body ?: throw error
          )
      }.onSuccess {
        remoteResponse.success = it
      }.onFailure {
        "HttpClient.fetch:Success".commonLog(it.message.toString())
        // A successful status may still carry a server error body
        runCatching {
          val body = statement?.bodyAsText()
          json.decodeFromString(
            ServerErrorEntity.serializer(), body ?: throw error
          )
        }.onSuccess {
          serverError = it
          remoteResponse.serverError = serverError
        }.onFailure {
          "HttpClient.fetch:ServerError".commonLog(it.message.toString())
          remoteResponse.networkError = networkError
        }
      }
    } else {
      runCatching {
        val body = statement?.bodyAsText()
        json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
      }.onSuccess {
        remoteResponse.serverError = it
      }.onFailure {
        "HttpClient.fetch:ServerError".commonLog(it.message.toString())
        remoteResponse.networkError = networkError
      }
    }
    return remoteResponse
  }

  /**
   * Takes only clientId, because the home active-order endpoint takes no paging or filter
   * parameters.
   */
  suspend fun getLegacyHomeActiveOrders(clientId: String): RemoteResponse<DataEntity<LegacyHomeActiveOrderEntity>> {
    val httpClient = mrgHttpClient.client(clientId)
    val httpRequest = HttpRequestBuilder().apply {
      method = HttpMethod.Get
      url("api/v6/me/orders/home/active-order")
    }
    val networkMsg = when (MFD.takeConfig().language) {
      MFDLanguage.ID -> "Gagal memproses permintaan."
      else -> "Failed to process request."
    }
    val error = Throwable(networkMsg)
    val networkError = NetworkErrorEntity(error)
    val statement = runCatching {
      HttpStatement(httpRequest, httpClient).execute()
    }.onFailure {
      if (it is CancellationException) throw it
      "HttpClient.fetch:ServerError".commonLog(it.message.toString())
      return RemoteResponse(
        serverError = null,
        success = null,
        networkError = networkError,
      )
    }.getOrNull()
    val remoteResponse = RemoteResponse<DataEntity<LegacyHomeActiveOrderEntity>>()
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      prettyPrint = true
    }
    var serverError: ServerErrorEntity
    // The three-way outcome is unchanged here: payload, then server error body, then networkError,
    // with only the payload type differing.
    if (statement?.status?.value in 200..299) {
      runCatching {
        val body = statement?.bodyAsText()
        json
          .decodeFromString(
            DataEntity.serializer(LegacyHomeActiveOrderEntity.serializer()),
            body ?: throw error
          )
      }.onSuccess {
        remoteResponse.success = it
      }.onFailure {
        "HttpClient.fetch:Success".commonLog(it.message.toString())
        // A successful status may still carry a server error body
        runCatching {
          val body = statement?.bodyAsText()
          json.decodeFromString(
            ServerErrorEntity.serializer(), body ?: throw error
          )
        }.onSuccess {
          serverError = it
          remoteResponse.serverError = serverError
        }.onFailure {
          "HttpClient.fetch:ServerError".commonLog(it.message.toString())
          remoteResponse.networkError = networkError
        }
      }
    } else {
      runCatching {
        val body = statement?.bodyAsText()
        json.decodeFromString(ServerErrorEntity.serializer(), body ?: throw error)
      }.onSuccess {
        remoteResponse.serverError = it
      }.onFailure {
        "HttpClient.fetch:ServerError".commonLog(it.message.toString())
        remoteResponse.networkError = networkError
      }
    }
    // A returned object with success unset means serverError or networkError holds the reason.
    // Callers should check those fields rather than expect an exception, except for cancellation.
    return remoteResponse
  }
}
