/*
 * Loads past trip purposes for a billing type, most used first; a failed response or null data
 * list gives an empty list.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.LastTripPurpose

class GetLastTripPurposeUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(billingTypeId: String): List<LastTripPurpose> {
        // sortedByDescending is stable, so equal usage counts keep the repository's order.
        return when (val response = orderRepository.getLastTripPurpose(billingTypeId)) {
            is NetworkResponse.Success -> {
                (response.body.data ?: emptyList()).sortedByDescending { item -> item.takeNumberOfUsed() }
            }

            else -> emptyList()
        }
    }
}
