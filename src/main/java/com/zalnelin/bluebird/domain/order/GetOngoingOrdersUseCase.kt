/*
 * Requests one page of ongoing orders, turning a null status or product type into an empty string
 * before the repository call.
 */
package com.zalnelin.bluebird.domain.order

class GetOngoingOrdersUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(
        page: Int,
        status: String?,
        isOrderActive: Boolean,
        productType: String?
    ) =
        orderRepository.getOngoingOrders(page, status.orEmpty(), isOrderActive, productType.orEmpty())
}
