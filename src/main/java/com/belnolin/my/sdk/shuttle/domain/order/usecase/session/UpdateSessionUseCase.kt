/*
 * Stores a caller-supplied session through the repository's in-memory setter, the write side of
 * the memory getter GetSessionUseCase calls.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase.session

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class UpdateSessionUseCase(private val orderRepository: OrderRepository): MFDBaseUseCase() {

    /**
     * Passes the session straight through with no checks or changes.
     */
    suspend operator fun invoke(session: MSTSession) {
        orderRepository.setSessionToMemory(session)
    }
}
