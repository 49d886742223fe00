/*
 * Wraps the repository's last-trip-purpose lookup for a customer, returning its list as success or
 * its error as failure.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTLastTripPurpose

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class GetLastTripPurposeUseCase(
    private val orderRepository: OrderRepository,
) : MFDBaseUseCase() {
    suspend operator fun invoke(customerId: String): MFDFlow<List<MSTLastTripPurpose>> {
        val response = orderRepository.getLastTripPurpose(customerId)
        // A new flow is built rather than the response being returned, and it carries only data on
        // success and only error on failure.
        if (response.isSuccess) {
            return MFDFlow.success(response.data)
        }
        return MFDFlow.error(response.error)
    }
}
