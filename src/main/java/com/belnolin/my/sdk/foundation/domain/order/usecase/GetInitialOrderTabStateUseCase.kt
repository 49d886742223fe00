/*
 * Decides which order tab to open first and reports whether active and scheduled orders exist. It
 * runs two repository lookups at the same time, one for the "active" tab and one for the
 * "schedule" tab, each asking for the first page. The two flags pick the tab and are also returned
 * in the state object.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.order.MFDInitialOrderTab
import com.belnolin.my.sdk.foundation.domain.order.MFDInitialOrderTabState
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetInitialOrderTabStateUseCase(
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {
    /**
     * The coroutineScope waits for both async lookups, and cancelling the caller cancels them
     * both. Example: active is empty, schedule has orders and forcedTab is null, so the tab is
     * SCHEDULE.
     */
    suspend operator fun invoke(forcedTab: MFDInitialOrderTab?): MFDInitialOrderTabState = coroutineScope {
        val hasActiveDeferred = async { hasOrdersOrFalse("active") }
        val hasScheduleDeferred = async { hasOrdersOrFalse("schedule") }
        val activeOrderAvailable = hasActiveDeferred.await()
        val scheduleOrderAvailable = hasScheduleDeferred.await()
        // A non-null forcedTab always wins, but both lookups still run so the flags stay accurate.
        // Otherwise ACTIVE comes first, then SCHEDULE, then HISTORY.
        val initialTab = forcedTab ?: when {
            activeOrderAvailable -> MFDInitialOrderTab.ACTIVE
            scheduleOrderAvailable -> MFDInitialOrderTab.SCHEDULE
            else -> MFDInitialOrderTab.HISTORY
        }

        MFDInitialOrderTabState(
            initialTab = initialTab,
            hasActiveBooking = activeOrderAvailable,
            hasAdvanceBooking = scheduleOrderAvailable
        )
    }

    // Any failure other than cancellation counts as "no orders".
    suspend fun hasOrdersOrFalse(tab: String): Boolean {
        return try {
            val response = orderRepository.getOrders(
                1,
                "",
                tab,
                "order_initial_tab",
                ""
            )
            // The result is true only when the call succeeds and its first page holds at least one
            // order.
            response.isSuccess && response.data.orders.isNotEmpty()
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation reach the scope instead of being read as "no orders".
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    companion object
}
