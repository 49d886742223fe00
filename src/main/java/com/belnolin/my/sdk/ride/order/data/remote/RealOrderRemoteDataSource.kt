/*
 * Calls order endpoints of a remote API through Ktor and wraps each reply in a RemoteResponse that
 * ends up holding a decoded success body, a decoded server error, or a network error. Each of the
 * four methods builds its own HttpRequestBuilder and runs it with the client looked up by
 * clientName. Each then applies the same decoding: a 2xx body is decoded as the expected
 * DataEntity type; a non-2xx status or an undecodable 2xx body is decoded as ServerErrorEntity;
 * and if that also fails, a NetworkErrorEntity is set. The only state shared between calls is the
 * injected MRGHttpClient.
 */
package com.belnolin.my.sdk.ride.order.data.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationConfirmationDto
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationConfirmationRequestDto
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationSubmitRequestDto
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationSubmitResponseDto
import com.belnolin.my.sdk.ride.order.data.dto.EnableFeatureDataDto
import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentDto
import com.belnolin.my.sdk.sdui.dto.structural.ScreenDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no mutable state of its own, so concurrent calls do not interfere through this class;
 * every per-request object, including the Json decoder, is created inside each method.
 */
class RealOrderRemoteDataSource(
    val mrgHttpClient: MRGHttpClient
) : OrderRemoteDataSource {

    override suspend fun getCancellationFee(
        clientName: String,
        orderId: Long
    ): RemoteResponse<DataEntity<ScreenDto<CancelOrderConfirmationComponentDto>>> {
        // The name is passed through to MRGHttpClient to pick which configured client sends the
        // request; the same name is used for all four endpoints.
        val client = mrgHttpClient.client(clientName)

        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Get
            // The path is relative and no host is set here, and the order id is placed straight
            // into the path. For example, an orderId of 42 yields
            // "api/order/processor/cancellation_fee/42".
            this.url("api/order/processor/cancellation_fee/$orderId")
        }

        // The error text depends on the configured language: MFDLanguage.ID selects the Indonesian
        // message, and any other language falls back to English. Building it before the request
        // means even an immediate exception can be reported with a readable message.
        val defaultError = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        // This one instance is reused by both failure paths: a server error body that cannot be
        // decoded, and any exception thrown by the request itself.
        val networkError = NetworkErrorEntity(defaultError)

        return try {
            // Executing the statement can throw on connection or timeout problems. Such exceptions
            // skip all decoding below and land in the outer catch.
            val response = HttpStatement(builder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<ScreenDto<CancelOrderConfirmationComponentDto>>>()
            // ignoreUnknownKeys lets the server add fields to its JSON without breaking decoding.
            // Fields the DTO requires but that are missing still make decoding throw.
            val json = Json { ignoreUnknownKeys = true }

            // Only statuses 200 through 299 are tried as success. A 204 with an empty body would
            // fail to decode here and then fall through to the server-error attempt.
            if (response.status.value in 200..299) {
                try {
                    remoteResponse.setSuccess(
                        json.decodeFromString<DataEntity<ScreenDto<CancelOrderConfirmationComponentDto>>>(
                            response.bodyAsText()
                        ) ?: throw defaultError
                    )
                    // Returning directly skips the server-error attempt below. Without this early
                    // return, a good response would be overwritten.
                    return remoteResponse
                } catch (e: Throwable) {
                    // A decode failure is only logged, not rethrown, so control falls through to
                    // try the same body as a server error.
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }

            // A failed status or an unreadable success body is read as a server error
            try {
                remoteResponse.setServerError(
                    json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw defaultError
                )
            } catch (e: Throwable) {
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                // Reached when neither decoder accepts the body. For example, an HTML 502 page
                // from a proxy fails both decodes and yields a network error, even though a
                // response did arrive.
                remoteResponse.setNetworkError(networkError)
            }

            remoteResponse
        } catch (e: Throwable) {
            // Rethrowing cancellation keeps structured concurrency intact: the caller's coroutine
            // stops instead of receiving a network error it would treat as a normal failure.
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // Here the response is built with null success and null server error, so callers see
            // only the network error.
            RemoteResponse(null, null, networkError)
        }
    }

    /**
     * Submits a destination change and follows the same status-and-decoding flow as the other
     * methods. Only the method, path, body and success type differ.
     */
    override suspend fun changeDestinationSubmit(
        clientName: String,
        orderChangeDestinationSubmitRequestDto: ChangeDestinationSubmitRequestDto
    ): RemoteResponse<DataEntity<ChangeDestinationSubmitResponseDto>> {
        val client = mrgHttpClient.client(clientName)

        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            this.url("api/order/change-destination/submit")
            // The JSON content type tells Ktor's content negotiation to serialize the DTO passed
            // to setBody. Without it, the body would not be sent as JSON.
            contentType(ContentType.Application.Json)

            // The request DTO is sent as is; it is not checked here, so an invalid value only
            // surfaces as a server error or network error in the reply.
            setBody(orderChangeDestinationSubmitRequestDto)
        }

        val defaultError = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(defaultError)

        return try {
            val response = HttpStatement(builder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<ChangeDestinationSubmitResponseDto>>()
            val json = Json { ignoreUnknownKeys = true }

            if (response.status.value in 200..299) {
                try {
                    remoteResponse.setSuccess(
                        json.decodeFromString<DataEntity<ChangeDestinationSubmitResponseDto>>(
                            response.bodyAsText()
                        ) ?: throw defaultError
                    )
                    return remoteResponse
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }

            // A failed status or an unreadable success body is read as a server error
            try {
                remoteResponse.setServerError(
                    json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw defaultError
                )
            } catch (e: Throwable) {
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                remoteResponse.setNetworkError(networkError)
            }

            remoteResponse
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            RemoteResponse(null, null, networkError)
        }
    }

    /**
     * Confirms a destination change by posting its request DTO. Its reply is decoded into
     * ChangeDestinationConfirmationDto using the same success, server-error and network-error
     * fallbacks.
     */
    override suspend fun changeDestinationConfirmation(
        clientName: String,
        orderChangeDestinationConfirmationRequestDto: ChangeDestinationConfirmationRequestDto
    ): RemoteResponse<DataEntity<ChangeDestinationConfirmationDto>> {
        val client = mrgHttpClient.client(clientName)

        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.Post
            this.url("api/order/change-destination/confirm")
            contentType(ContentType.Application.Json)

            setBody(orderChangeDestinationConfirmationRequestDto)
        }

        val defaultError = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(defaultError)

        return try {
            val response = HttpStatement(builder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<ChangeDestinationConfirmationDto>>()
            val json = Json { ignoreUnknownKeys = true }

            if (response.status.value in 200..299) {
                try {
                    remoteResponse.setSuccess(
                        json.decodeFromString<DataEntity<ChangeDestinationConfirmationDto>>(
                            response.bodyAsText()
                        ) ?: throw defaultError
                    )
                    return remoteResponse
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }

            // A failed status or an unreadable success body is read as a server error
            try {
                remoteResponse.setServerError(
                    json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw defaultError
                )
            } catch (e: Throwable) {
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                remoteResponse.setNetworkError(networkError)
            }

            remoteResponse
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            RemoteResponse(null, null, networkError)
        }
    }

    /**
     * Asks which features are enabled for an order and product type. The success payload is a
     * nullable list, so a decoded DataEntity may carry no list at all; that still counts as
     * success.
     */
    override suspend fun getEnabledFeatures(
        clientName: String,
        orderId: Long,
        productType: String
    ): RemoteResponse<DataEntity<List<EnableFeatureDataDto>?>> {
        val client = mrgHttpClient.client(clientName)

        val builder = HttpRequestBuilder().apply {
            // Both values travel as query parameters rather than in the path. For example, order
            // 42 and product "car" give "?order_id=42&product_type=car". Adding them before url()
            // is set still keeps them.
            parameter("order_id", orderId)
            parameter("product_type", productType)

            this.method = HttpMethod.Get
            this.url("api/order/enabled-feature")
        }

        val defaultError = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> "Gagal memproses permintaan."
                else -> "Failed to process request."
            }
        )
        val networkError = NetworkErrorEntity(defaultError)

        return try {
            val response = HttpStatement(builder, client).execute()
            val remoteResponse = RemoteResponse<DataEntity<List<EnableFeatureDataDto>?>>()
            val json = Json { ignoreUnknownKeys = true }

            if (response.status.value in 200..299) {
                try {
                    remoteResponse.setSuccess(
                        json.decodeFromString<DataEntity<List<EnableFeatureDataDto>?>>(
                            response.bodyAsText()
                        ) ?: throw defaultError
                    )
                    return remoteResponse
                } catch (e: Throwable) {
                    commonLog("HttpClient.fetch:Success", e.message.toString())
                }
            }

            // A failed status or an unreadable success body is read as a server error
            try {
                remoteResponse.setServerError(
                    json.decodeFromString<ServerErrorEntity>(response.bodyAsText()) ?: throw defaultError
                )
            } catch (e: Throwable) {
                commonLog("HttpClient.fetch:ServerError", e.message.toString())
                remoteResponse.setNetworkError(networkError)
            }

            remoteResponse
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            commonLog("HttpClient.fetch:ServerError", e.message.toString())
            // This is the last fallback for the enabled-features call, reached on any thrown
            // exception except cancellation. As in the other three methods, the logged tag says
            // ServerError even though the result is a network error.
            RemoteResponse(null, null, networkError)
        }
    }

}
