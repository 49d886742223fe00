/*
 * Looks up schedule areas through OrderRepository.
 */
package com.zalnelin.bluebird.domain.order

class GetScheduleAreaUseCase (
    private val orderRepository: OrderRepository
) {

    /**
     * query is passed as the repository's locLatLong argument.
     */
    suspend operator fun invoke(query: String) =
        orderRepository.getScheduleArea(
            query
        )
}
