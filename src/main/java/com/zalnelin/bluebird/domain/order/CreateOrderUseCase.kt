/*
 * Creates an order through the repository and attaches the id of the current trip. The trip is
 * refreshed only after a successful creation. The repository's response, success or error, is
 * returned to the caller unchanged.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Trip
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class CreateOrderUseCase(private val orderRepository: OrderRepository,
                         private val getTripUseCase: GetTripUseCase) {

    suspend operator fun invoke(user: User?,
                                countryCode: String?,
                                appsflyerId: String? = null,
                                deviceId: String?,
                                isUpsell: Boolean = false) : NetworkResponse<RetrofitResponse<OrderDetail>, GenericErrorResponse> {

        // The arguments are passed by position: countryCode lands in pickup, appsflyerId in
        // destination, deviceId in landmark and isUpsell in demoSession.
        val result =
            createOrder(user, countryCode, appsflyerId, deviceId, isUpsell)

        // Refresh the current trip once the order has been created
        if (result is NetworkResponse.Success<*>) {
            getTripUseCase.invoke(true)
        }
        return result
    }

    suspend fun createOrder(user: User?,
                            pickup: String?,
                            destination: String?,
                            landmark: String?,
                            demoSession: Boolean) =
        run {
            // A null trip sends a null tripId rather than stopping the order.
            val tripId: Trip? = getTripUseCase.invoke()
            // pickup is sent as language, with null turned into an empty string; destination,
            // landmark and demoSession are sent as appsflyerId, requestId and isUpsell.
            orderRepository.createOrder(
                user = user,
                language = pickup.orEmpty(),
                tripId = tripId?.tripId,
                appsflyerId = destination,
                requestId = landmark,
                isUpsell = demoSession
            )
        }
}
