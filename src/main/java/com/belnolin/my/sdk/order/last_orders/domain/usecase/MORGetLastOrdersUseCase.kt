/*
 * Turns recent legacy orders of one product category into at most five place entries. invoke
 * fetches orders through getLegacyOrders, turns each completed order into an MPLData with
 * createPlaceData, and attaches any favourite found by findFavoritePlace. Favourites are read once
 * per call and shared by every order's lookup. Fetch errors and an empty order list come back as
 * Result.failure instead of being thrown.
 */
package com.belnolin.my.sdk.order.last_orders.domain.usecase

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrder
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrderResponse
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetLegacyOrdersUseCase
import com.belnolin.my.sdk.order.last_orders.domain.model.MORLastOrdersRequest
import com.belnolin.my.sdk.place.common.domain.extension.asNameAndAddress
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.usecase.MPLBaseUseCase

class MORGetLastOrdersUseCase(
    private val getLegacyOrdersUseCase: GetLegacyOrdersUseCase
) : MPLBaseUseCase() {

    suspend operator fun invoke(
        request: MORLastOrdersRequest
    ): Result<List<MPLData>> = try {
        // The empty check and the mapping run inside mapCatching, so EmptyResultException turns
        // into a failed Result. A failed fetch skips this block and is returned as it is.
        getLegacyOrders(request.productCategory.code).mapCatching { orders ->
            if (orders.isEmpty()) {
                throw EmptyResultException("No orders found")
            }
            val favorites = MACFavoritePlaceFeature.getList()

            // distinctBy keeps the first order for each name-with-address value, so the fetched
            // order decides which one survives. For example, 8 usable orders with 3 repeats leave
            // 5 entries, and 7 distinct ones are cut to the first 5.
            orders
                .mapNotNull { createPlaceData(it, request.type, favorites) }
                .distinctBy { it.takeNameWithAddress() }
                .take(5)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Returns null, which drops the order, when the order is not completed, has no coordinate for
     * the type, or gives no name and address or a blank one.
     */
    private fun createPlaceData(
        order: MFDLegacyOrder,
        type: MPLPlaceType,
        favorites: List<MACFavoritePlace>
    ): MPLData? = order
        .takeIf { it.orderState.isCompleted }
        ?.extractCoordinate(type)
        ?.let { coordinate ->
            order.extractAddress(type)
                .asNameAndAddress()
                ?.takeIf {
                    it.name.isNotBlank() && it.address.isNotBlank()
                }
                ?.let { nameAndAddress ->
                    MPLData(
                        "",
                        "",
                        nameAndAddress.name,
                        coordinate,
                        nameAndAddress.address,
                        "",
                        false,
                        "",
                        emptyList(),
                        null,
                        emptyList(),
                        findFavoritePlace(favorites, coordinate)
                    )
                }
        }

    /**
     * Picks the first favourite within 5 metres of coord, so list order decides between several
     * nearby ones. Returns null when none is close enough.
     */
    private fun findFavoritePlace(favorites: List<MACFavoritePlace>, coord: MPLCoordinate): MPLFavorite? {
        return favorites
            .firstOrNull { fav ->
                fav.takePlace()
                    .takeCoordinate()
                    .distanceToMeters(coord) <= 5.0
            }
            ?.takePlace()
            ?.takeFavorite()
    }

    private suspend fun getLegacyOrders(category: String): Result<List<MFDLegacyOrder>> {
        val flow = getLegacyOrdersUseCase.invoke(
            20,
            category,
            "history",
            "",
            true
        )
        // The data is cast to MFDLegacyOrderResponse and the error to String. Any other payload
        // type throws ClassCastException, which the try in invoke catches.
        if (flow.isSuccess) {
            return Result.success((flow.data as MFDLegacyOrderResponse).orders)
        }
        if (flow.isError) {
            return Result.failure(OrderFetchException(flow.error as String))
        }
        return Result.failure(UnknownStateException("Unknown response state"))
    }

    companion object

    class OrderFetchException(message: String) : Exception(message)
    class EmptyResultException(message: String) : Exception(message)
    class UnknownStateException(message: String) : Exception(message)
}
