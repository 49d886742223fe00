/*
 * Fetches outstanding orders with a GET request made through a client obtained for the given
 * token, filtered by the request's payment type and payment identifier. A status outside 200..299
 * goes to the shared error parser, 204 yields an empty order list, and any other body is
 * deserialised. Every outcome is returned as a Result instead of being thrown.
 */
package com.belnolin.my.sdk.order.outstanding_orders.data.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.order.outstanding_orders.data.dto.response.MOROutstandingOrdersResponse
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingOrdersRequest

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.SerializationException

internal class MORRealOutstandingOrdersRemoteDataSource(
    private val mrgHttpClient: MRGHttpClient,
) : MOROutstandingOrdersRemoteDataSource {

    override suspend fun getOutstandingOrders(
        token: String,
        request: MOROutstandingOrdersRequest,
    ): Result<MOROutstandingOrdersResponse> {
        val httpClient = mrgHttpClient.client(token)

        return try {
            val response = httpClient.request {
                method = HttpMethod.Get
                url("api/payment-processor/order/outstanding")
                parameter("payment_method", request.payment.properties.paymentType)
                parameter("payment_identifier", request.payment.properties.paymentIdentifier)
            }

            // Any status outside 200..299, such as 404 or 500, returns the shared parser's Result
            // before the body is read.
            if (response.status.value !in 200..299) {
                return parseErrorResponse(response)
            }

            // A 204 response has no body to deserialise, so it becomes an empty order list without
            // calling body().
            val data: MOROutstandingOrdersResponse = if (response.status == HttpStatusCode.NoContent) {
                MOROutstandingOrdersResponse(emptyList())
            } else {
                try {
                    response.body()
                } catch (e: SerializationException) {
                    // A body that fails to deserialise becomes a ParseError carrying the exception
                    // message, returned before the outer catch is reached.
                    return Result.failure(
                        MFDError.ParseError("Failed to parse response: ${e.message}")
                    )
                }
            }

            Result.success(data)
        } catch (e: Exception) {
            return Result.failure(handleException(e))
        }
    }
}
