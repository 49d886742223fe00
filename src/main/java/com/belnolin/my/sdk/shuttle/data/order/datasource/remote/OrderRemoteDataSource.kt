/*
 * Wraps the shuttle order HTTP endpoints as suspend calls that return a RemoteResponse instead of
 * throwing. Each public method first gets an HttpClient for clientName from mrgHttpClient. It then
 * builds an HttpRequestBuilder with a path, a method and either a query parameter or a JSON body.
 * It passes these, with a language-dependent fallback Throwable and the deserializer for its
 * DataEntity payload, to the private fetchJson extension. fetchJson runs the request and decodes a
 * 2xx body as that payload; otherwise it tries the body as a ServerErrorEntity and falls back to a
 * network error.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote

import io.ktor.client.request.setBody
import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.order.CancelRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.CancelResponseEntity
import com.belnolin.my.sdk.shuttle.data.order.CreateRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.DeleteRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.DeleteResponseEntity
import com.belnolin.my.sdk.shuttle.data.order.GroupOrderEntity
import com.belnolin.my.sdk.shuttle.data.order.LastTripPurposeEntity
import com.belnolin.my.sdk.shuttle.data.order.OrderDetailEntity
import com.belnolin.my.sdk.shuttle.data.order.PayRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.PayResponseEntity
import com.belnolin.my.sdk.shuttle.data.order.PendingOrderEntity
import com.belnolin.my.sdk.shuttle.data.order.SessionRequestEntity
import com.belnolin.my.sdk.shuttle.data.order.SessionResponseEntity

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class OrderRemoteDataSource(
    @JvmField val mrgHttpClient: MRGHttpClient
) {

    /**
     * Sends a GET to the active-booking path with no parameters. The payload serializer is
     * nullable, so a reply whose payload is JSON null still decodes as success.
     */
    suspend fun getActiveOrder(clientName: String): RemoteResponse<DataEntity<PendingOrderEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("/api/shuttle/active-booking")
            method = HttpMethod.Get
        }
        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(PendingOrderEntity.serializer().nullable)
        )
    }

    /**
     * POSTs data as JSON to the order path and decodes a nullable GroupOrderEntity payload. The
     * same path is used with GET by getOrderDetail and with DELETE by deleteOrder.
     */
    suspend fun createOrder(
        clientName: String,
        data: CreateRequestEntity?
    ): RemoteResponse<DataEntity<GroupOrderEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/order")
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            // The elvis expression gives the body the static type Any. The typeInfo passed with it is what
            // tells the serializer to encode it as CreateRequestEntity, including when data is
            // null and NullBody is sent.
            setBody(data ?: NullBody, typeInfo<CreateRequestEntity>())
        }

        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(GroupOrderEntity.serializer().nullable)
        )
    }

    /**
     * Sends id as the query parameter id, for example id 42 gives ?id=42. The argument order is id
     * then clientName, the reverse of getGroupOrderById.
     */
    suspend fun getOrderDetail(
        id: Long,
        clientName: String
    ): RemoteResponse<DataEntity<OrderDetailEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/order")
            method = HttpMethod.Get
            parameter("id", id)
        }

        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(OrderDetailEntity.serializer().nullable)
        )
    }

    /**
     * Reads a GroupOrderEntity from the transaction path by id, the same payload type that
     * createOrder returns.
     */
    suspend fun getGroupOrderById(
        clientName: String,
        id: Long
    ): RemoteResponse<DataEntity<GroupOrderEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/transaction")
            method = HttpMethod.Get
            parameter("id", id)
        }
        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(GroupOrderEntity.serializer().nullable)
        )
    }

    /**
     * Same JSON POST shape as createOrder; a null data sends NullBody typed as PayRequestEntity.
     */
    suspend fun payOrder(
        clientName: String,
        data: PayRequestEntity?
    ): RemoteResponse<DataEntity<PayResponseEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/payment")
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(data ?: NullBody, typeInfo<PayRequestEntity>())
        }

        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(PayResponseEntity.serializer().nullable)
        )
    }

    /**
     * The only call whose payload serializer is not nullable. A reply with a JSON null payload
     * fails to decode, and fetchJson then reads that body as a ServerErrorEntity instead of
     * returning success.
     */
    suspend fun cancelOrder(
        clientName: String,
        data: CancelRequestEntity?
    ): RemoteResponse<DataEntity<CancelResponseEntity>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/cancel-order")
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(data ?: NullBody, typeInfo<CancelRequestEntity>())
        }

        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(CancelResponseEntity.serializer())
        )
    }

    /**
     * Sends a DELETE that carries a JSON body rather than a query parameter.
     */
    suspend fun deleteOrder(
        clientName: String,
        data: DeleteRequestEntity?
    ): RemoteResponse<DataEntity<DeleteResponseEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/order")
            method = HttpMethod.Delete
            contentType(ContentType.Application.Json)
            setBody(data ?: NullBody, typeInfo<DeleteRequestEntity>())
        }

        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(DeleteResponseEntity.serializer().nullable)
        )
    }

    /**
     * Reuses CreateRequestEntity as the body, typed as in createOrder, but decodes the reply as an
     * OrderDetailEntity.
     */
    suspend fun rescheduleOrder(
        clientName: String,
        data: CreateRequestEntity?
    ): RemoteResponse<DataEntity<OrderDetailEntity?>> {
        val httpClient = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            url("api/shuttle/reschedule-order")
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            setBody(data ?: NullBody, typeInfo<CreateRequestEntity>())
        }

        return request.fetchJson(
            client = httpClient,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(OrderDetailEntity.serializer().nullable)
        )
    }

    /**
     * Sets method, content type and url in a different order than the other calls. The order
     * inside apply has no effect, because nothing is sent until fetchJson executes the builder.
     */
    suspend fun upsertSession(
        clientName: String,
        data: SessionRequestEntity?
    ): RemoteResponse<DataEntity<SessionResponseEntity?>> {
        val client = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            url("api/shuttle/session-order")
            setBody(data ?: NullBody, typeInfo<SessionRequestEntity>())
        }
        return request.fetchJson(
            client = client,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(SessionResponseEntity.serializer().nullable)
        )
    }

    /**
     * Here id is a String, and the path sits under api/v6/me. The reified serializer allows both a
     * null list and null entries, so a payload such as [null] still decodes as success.
     */
    suspend fun getLastTripPurpose(
        clientName: String,
        id: String,
    ): RemoteResponse<DataEntity<ArrayList<LastTripPurposeEntity?>?>> {
        val client = mrgHttpClient.client(clientName)
        val request = HttpRequestBuilder().apply {
            method = HttpMethod.Get
            url("api/v6/me/last_trip_purpose")
            parameter("id", id)
        }
        return request.fetchJson(
            client = client,
            throwable = Throwable(message = when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }),
            deserializer = DataEntity.serializer(serializer<ArrayList<LastTripPurposeEntity?>?>())
        )
    }

    /**
     * Shared pipeline for every call. The result has exactly one of success, serverError or
     * networkError set, and the call throws only on cancellation. Transport failures become a
     * networkError built from the caller's throwable.
     */
    private suspend fun <T> HttpRequestBuilder.fetchJson(
        client: HttpClient,
        throwable: Throwable,
        deserializer: DeserializationStrategy<T>
    ): RemoteResponse<T> {
        // Built once, before the try, so the inner and outer failure paths return the same
        // NetworkErrorEntity.
        val networkErrorEntity = NetworkErrorEntity(throwable)
        try {
            // Any exception while sending, such as a connection failure, skips to the outer catch
            // and yields only the network error.
            val response = HttpStatement(this, client).execute()
            val remoteResponse = RemoteResponse<T>()
            // A new Json is built for each call. ignoreUnknownKeys lets a response carry fields
            // that the entities do not declare without failing the decode.
            val json = Json { ignoreUnknownKeys = true }
            // Only 2xx statuses try the success payload. For example, 200 or 201 enter this
            // branch, while 404 or 500 go straight to the server-error read below.
            if (response.status.value in 200..299) {
                try {
                    // A null decode result throws the caller's throwable, which the catch below
                    // logs, so null is handled like a decode failure. success is assigned only
                    // after a decode succeeds, so a failed decode leaves it unset.
                    remoteResponse.success = json.decodeFromString(deserializer, response.bodyAsText()) ?: throw throwable
                    return remoteResponse
                } catch (e: Throwable) {
                    // Catching Throwable would also swallow coroutine cancellation, so
                    // CancellationException is rethrown here and in both other catches.
                    if (e is CancellationException) throw e
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }
            // Non-2xx bodies, and 2xx bodies that failed to decode, are read as a server error
            try {
                // For example, a 400 whose body matches ServerErrorEntity fills serverError. A 500
                // carrying an HTML page fails here and ends as networkError.
                remoteResponse.serverError = json.decodeFromString(ServerErrorEntity.serializer(), response.bodyAsText())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                // Reached only when the server-error decode threw, so serverError was never
                // assigned and just networkError is set on this path.
                remoteResponse.networkError = networkErrorEntity
            }
            return remoteResponse
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // Builds a new RemoteResponse, because remoteResponse is declared inside the try and
            // is not in scope in this catch.
            return RemoteResponse(null, null, networkErrorEntity)
        }
    }
}
