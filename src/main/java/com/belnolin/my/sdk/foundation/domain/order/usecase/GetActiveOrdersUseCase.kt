package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderCursor
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrders.MFDActiveOrdersWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

/**
 * Paging state lives in this instance and carries over between calls, so one instance should serve
 * one list.
 */
class GetActiveOrdersUseCase(
    private val orderRepository: OrderRepository,
    private val getLegacyOrdersUseCase: GetLegacyOrdersUseCase,
    private val transformLegacyActiveOrdersUseCase: TransformLegacyActiveOrdersUseCase,
    private val transformActiveOrdersUseCase: TransformActiveOrdersUseCase
) : MFDBaseUseCase() {

    /**
     * Holds separate cursors for the legacy source and the normal source, which page
     * independently.
     */
    private var lastCursor: MFDOrderCursor = MFDOrderCursor()
    private var lastStatus: String = ""
    private var isEligibleToLoadLegacy: Boolean = true
    private var isEligibleToLoad: Boolean = true

    suspend operator fun invoke(
        loadMore: Boolean = false,
        limit: Int,
        status: String,
        query: String = "",
    ): MFDFlow<MFDActiveOrdersWidget> {
        val output = ArrayList<MFDActiveOrderCardWidget>()
        val errorMessages = ArrayList<String>()
        val isSameStatus = status == lastStatus

        // Get Legacy Orders
        // -- if loadMore is true and isEligibleToLoadLegacy is false, it should not load more
        if (!loadMore || isEligibleToLoadLegacy) {
            // A saved cursor is reused only when continuing the same status. Otherwise paging
            // restarts from the first page.
            val legacyCursor: String = if (loadMore && status == lastStatus) {
                lastCursor.legacyCursor
            } else ""

            val legacyOrders = getLegacyOrdersUseCase(
                limit,
                "",
                status,
                legacyCursor
            )

            if(legacyOrders.isSuccess) {
                // store value in case next loadMore's query are same type with this one
                lastStatus = status
                // Paging stops after an empty page or a blank cursor.
                isEligibleToLoadLegacy = legacyOrders.data.orders.isNotEmpty() && legacyOrders.data.cursorResponse.isNotBlank()
                lastCursor.legacyCursor = legacyOrders.data.cursorResponse
                output.addAll(transformLegacyActiveOrdersUseCase(legacyOrders.data.orders))
            } else if(legacyOrders.isError) {
                // Errors are collected rather than returned, so the other source's orders can
                // still be shown.
                errorMessages.add(legacyOrders.error.toString())
            }
        }

        // Invoke Normal Orders
        // -- if loadMore is true and isEligibleToLoad is false, it should not load more
        if (!(loadMore && !isEligibleToLoad)) {
            val cursor: String = if (loadMore && isSameStatus) {
                lastCursor.cursor
            } else ""

            val orders = orderRepository.getOrders(
                limit,
                "",
                status,
                query,
                cursor
            )

            if(orders.isSuccess) {
                // store value in case next loadMore's query are same type with this one
                lastStatus = status
                isEligibleToLoad = orders.data.orders.isNotEmpty() && orders.data.cursorResponse.isNotBlank() // check is there next page
                lastCursor.cursor = orders.data.cursorResponse

                output.addAll(transformActiveOrdersUseCase(orders.data.orders))
            } else if(orders.isError) {
                errorMessages.add(orders.error.toString())
            }
        }

        // return error only if no load more and output is empty
        if (!loadMore && output.isEmpty() && errorMessages.isNotEmpty()) {
            return MFDFlow.error(errorMessages.firstOrNull() ?: "")
        }

        // Legacy orders come first, followed by normal orders.
        return MFDFlow.success(MFDActiveOrdersWidget(MFDActiveOrdersWidget.MFDActiveOrdersUI(output)))
    }

    companion object
}
