/*
 * Gets a share-trip URL for a booking and wraps the repository result in an MFDFlow. A successful
 * call gives success with its data, which may be null, and a failed call gives error with its
 * error.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetShareTripUrlUseCase(
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {

    suspend operator fun invoke(
        bookingReference: String,
        trxAt: Long
    ):MFDFlow<String?> {
        val result = orderRepository.getShareTrip(bookingReference, trxAt)
        return if (result.isSuccess) {
            MFDFlow.success(result.data)
        } else {
            MFDFlow.error(result.error)
        }
    }

}
