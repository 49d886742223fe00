/*
 * Sends a legacy order request by tab name. "active" and "schedule" use the same repository call,
 * told apart only by its last flag (false or true). Any other tab name goes to history.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetLegacyOrdersUseCase(
    private val orderRepository: OrderRepository) : MFDBaseUseCase() {

    suspend operator fun invoke(
        page: Int,
        date: String,
        tab: String,
        status: String,
        showButtons: Boolean = false
    ) = if(tab == "active") {
        orderRepository.getLegacyActiveScheduleOrders(
            page,
            date,
            status,
            false)
    } else if(tab == "schedule") {
        orderRepository.getLegacyActiveScheduleOrders(
            page,
            date,
            status,
            true)
    } else {
        // showButtons is passed only on this history path; the active and schedule calls ignore
        // it.
        orderRepository.getLegacyHistoryOrders(page, date, status, showButtons)
    }
}
