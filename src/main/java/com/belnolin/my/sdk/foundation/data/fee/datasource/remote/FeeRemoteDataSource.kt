/*
 * Fetches fee data over HTTP and turns every outcome into a RemoteResponse. Both methods build a
 * GET request from optional query parameters and send it through the HttpClient chosen by
 * clientName. A thrown transport error yields a response holding only a network error. A 2xx body
 * is decoded as a DataEntity payload; when that fails, or the status is outside 2xx, the body is
 * decoded as a ServerErrorEntity, and if that also fails a network error is set. Coroutine
 * cancellation is rethrown rather than converted.
 */
package com.belnolin.my.sdk.foundation.data.fee.datasource.remote

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.foundation.data.fee.FeeEntity
import com.belnolin.my.sdk.foundation.data.fee.OverTimeFeeEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state besides mrgHttpClient, which supplies the HttpClient for each call, so the two
 * methods are independent of each other.
 */
class FeeRemoteDataSource(
    val mrgHttpClient: MRGHttpClient
) {

    /**
     * Returns the fee list for a service type and payment method, where the payload is a list of
     * FeeEntity inside DataEntity.
     */
    @Suppress("LongParameterList")
    suspend fun getList(
        clientName: String?,
        serviceTypeId: Int?,
        paymentMethod: String?
    ): RemoteResponse<DataEntity<List<FeeEntity>>> {
        // The HttpClient is looked up on every call from clientName rather than stored.
        val client = mrgHttpClient.client(clientName)

        val requestBuilder = HttpRequestBuilder().apply {
            // Ktor's parameter ignores null values, so a null argument leaves that key out of the
            // query string instead of sending an empty value.
            parameter("service_type_id", serviceTypeId)
            parameter("payment_method", paymentMethod)

            method = HttpMethod.Get
            url("api/services_fee")
        }

        // The message language is read from the current config on each call: MFDLanguage.ID gives
        // the Indonesian text, any other language the English one. This one Throwable backs every
        // network error this call reports.
        val requestFailure = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> {
                    "Gagal memproses permintaan."
                }
                else -> "Failed to process request."
            }
        )
        val networkErrorEntity = NetworkErrorEntity(requestFailure)

        val resp = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (error: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a network error.
            if (error is CancellationException) throw error
            commonLog("HttpClient.fetch:ServerError", error.message.toString())
            // Returns early with only the third constructor argument, the network error entity,
            // set.
            return RemoteResponse(null, null, networkErrorEntity)
        }

        val remoteResponse = RemoteResponse<DataEntity<List<FeeEntity>>>()
        // ignoreUnknownKeys lets responses with extra fields decode instead of failing.
        val json = Json { ignoreUnknownKeys = true }

        // Only the numeric status picks the branch: 200 or 204 enter the success path, while 404
        // or 500 go to the else branch.
        when (resp.status.value) {
            in 200..299 -> {
                try {
                    val success = resp.bodyAsText().let {
                        json.decodeFromString(
                            DataEntity.serializer(
                                ListSerializer(FeeEntity.serializer())
                            ),
                            it
                        )
                    } ?: throw requestFailure
                    remoteResponse.setSuccess(success)
                } catch (error: Throwable) {
                    // A 2xx body that does not match the success shape is retried as a
                    // ServerErrorEntity, so an error object sent with a 2xx status still surfaces
                    // as a server error.
                    commonLog("HttpClient.fetch:Success", error.message.toString())
                    try {
                        val serverError = resp.bodyAsText().let {
                            json.decodeFromString(
                                ServerErrorEntity.serializer(),
                                it
                            )
                        } ?: throw requestFailure
                        remoteResponse.setServerError(serverError)
                    } catch (error: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", error.message.toString())
                        // Reached when the body fits neither shape, for example a 204 with an
                        // empty body, so an unreadable reply is reported the same way as a
                        // transport failure.
                        remoteResponse.setNetworkError(networkErrorEntity)
                    }
                }
            }
            else -> {
                // For a non-2xx status the body is only tried as a ServerErrorEntity; a 500 with
                // an HTML page fails decoding and ends as a network error.
                try {
                    val serverError = resp.bodyAsText().let {
                        json.decodeFromString(
                            ServerErrorEntity.serializer(),
                            it
                        )
                    } ?: throw requestFailure
                    remoteResponse.setServerError(serverError)
                } catch (error: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", error.message.toString())
                    remoteResponse.setNetworkError(networkErrorEntity)
                }
            }
        }
        return remoteResponse
    }

    /**
     * Returns the overtime fee for a pickup location and product choice; the flow matches getList
     * but the payload is a single OverTimeFeeEntity.
     */
    @Suppress("LongParameterList")
    suspend fun getOverTimeFee(
        clientName: String?,
        pickupLat: Double?,
        pickupLong: Double?,
        productType: String?,
        serviceTypeId: Int?,
        carType: String?,
        packageCode: String?
    ): RemoteResponse<DataEntity<OverTimeFeeEntity>> {
        val client = mrgHttpClient.client(clientName)

        val requestBuilder = HttpRequestBuilder().apply {
            // The coordinates are sent as text from the Double values, and any null coordinate is
            // omitted from the query.
            parameter("pickup_lat", pickupLat)
            parameter("pickup_long", pickupLong)
            parameter("product_type", productType)
            parameter("service_type_id", serviceTypeId)
            parameter("car_type", carType)
            parameter("package_code", packageCode)

            method = HttpMethod.Get
            url("api/overtime_fee")
        }

        val requestFailure = Throwable(
            when (MFD.takeConfig().language) {
                MFDLanguage.ID -> {
                    "Gagal memproses permintaan."
                }
                else -> "Failed to process request."
            }
        )
        val networkErrorEntity = NetworkErrorEntity(requestFailure)

        val resp = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (error: Throwable) {
            // As in getList, cancellation must escape so the caller's coroutine scope can cancel
            // cleanly.
            if (error is CancellationException) throw error
            commonLog("HttpClient.fetch:ServerError", error.message.toString())
            return RemoteResponse(null, null, networkErrorEntity)
        }

        val remoteResponse = RemoteResponse<DataEntity<OverTimeFeeEntity>>()
        val json = Json { ignoreUnknownKeys = true }

        when (resp.status.value) {
            in 200..299 -> {
                try {
                    val success = resp.bodyAsText().let {
                        json.decodeFromString(
                            DataEntity.serializer(
                                OverTimeFeeEntity.serializer()
                            ),
                            it
                        )
                    } ?: throw requestFailure
                    remoteResponse.setSuccess(success)
                } catch (error: Throwable) {
                    // Same fallback as getList: a 2xx body that fails to decode as the overtime
                    // payload is tried as a server error before becoming a network error.
                    commonLog("HttpClient.fetch:Success", error.message.toString())
                    try {
                        val serverError = resp.bodyAsText().let {
                            json.decodeFromString(
                                ServerErrorEntity.serializer(),
                                it
                            )
                        } ?: throw requestFailure
                        remoteResponse.setServerError(serverError)
                    } catch (error: Throwable) {
                        commonLog("HttpClient.fetch:ServerError", error.message.toString())
                        remoteResponse.setNetworkError(networkErrorEntity)
                    }
                }
            }
            else -> {
                // Non-2xx replies are classified as in getList, so the caller can tell a decoded
                // server error apart from an unreadable reply.
                try {
                    val serverError = resp.bodyAsText().let {
                        json.decodeFromString(
                            ServerErrorEntity.serializer(),
                            it
                        )
                    } ?: throw requestFailure
                    remoteResponse.setServerError(serverError)
                } catch (error: Throwable) {
                    commonLog("HttpClient.fetch:ServerError", error.message.toString())
                    remoteResponse.setNetworkError(networkErrorEntity)
                }
            }
        }
        return remoteResponse
    }
}
