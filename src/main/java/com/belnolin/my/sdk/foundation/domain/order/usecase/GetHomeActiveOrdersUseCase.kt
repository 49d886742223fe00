/*
 * Builds the home screen's active-orders widget by querying two order sources one after the other:
 * the legacy home active order call, then an order query for active home orders. Each successful
 * result adds its total to a running count and its orders, converted to card widgets, to one
 * shared list. Each failed result adds its error text instead. The first card becomes the featured
 * order, and the combined total picks the title and whether the "more" link shows.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetHomeActiveOrdersUseCase(
    private val orderRepository: OrderRepository,
    private val transformLegacyActiveOrdersUseCase: TransformLegacyActiveOrdersUseCase,
    private val transformActiveOrdersUseCase: TransformActiveOrdersUseCase,
) : MFDBaseUseCase() {
    suspend operator fun invoke(): MFDFlow<MFDHomeActiveOrdersWidget> {
        // Sums the totals each source reports, which can exceed the number of cards collected; for
        // example, a legacy total of 2 plus an active total of 3 gives 5.
        var totalOrder = 0
        val activeOrders = mutableListOf<MFDActiveOrderCardWidget>()
        val errorMessages = mutableListOf<String>()

        orderRepository.getLegacyHomeActiveOrder().let { result ->
            when {
                result.isSuccess -> {
                    totalOrder += result.data.total

                    activeOrders.addAll(
                        transformLegacyActiveOrdersUseCase(result.data.orders),
                    )
                }
                result.isError -> {
                    errorMessages.add(result.error.toString())
                }
            }
        }

        // Runs after the legacy call, so legacy cards come first in the list and one of them is
        // featured whenever the legacy source returned any.
        orderRepository.getOrders(
            1,
            "",
            "active",
            "home_active",
            "",
        ).let { result ->
            when {
                result.isSuccess -> {
                    totalOrder += result.data.total

                    activeOrders.addAll(
                        transformActiveOrdersUseCase(result.data.orders),
                    )
                }
                result.isError -> {
                    errorMessages.add(result.error.toString())
                }
            }
        }

        // No active orders from either source: report the first error, if any
        if (activeOrders.isEmpty()) {
            // An error is returned only when neither source produced a card. If one source fails
            // while the other yields cards, the failure's message is discarded. When both succeed
            // with no orders, the message is an empty string.
            return MFDFlow.error(errorMessages.firstOrNull() ?: "")
        }

        val latestActiveOrder = activeOrders.firstOrNull() ?: return MFDFlow.error("")

        return MFDFlow.success(
            transform(
                totalOrder,
                latestActiveOrder,
            ),
        )
    }

    suspend fun transform(
        totalOrder: Int,
        latestActiveOrder: MFDActiveOrderCardWidget,
    ): MFDHomeActiveOrdersWidget {
        // A total of 0 or 1 uses the singular key. A total of 4 uses the plural key, with
        // %ORDER_TOTAL% replaced by "4".
        val title = if (totalOrder <= 1) {
            translate("home_active_order_title")
        } else {
            translate("home_active_order_title_more_than_one")
                .replace("%ORDER_TOTAL%", "$totalOrder")
        }

        return MFDHomeActiveOrdersWidget(
            MFDHomeActiveOrdersWidget.MFDHomeActiveOrdersUI(
                title = MFDTextUI(
                    text = title,
                    color = MFDColor.GRAY_SUBTITLE.color(),
                ),
                moreLink = MFDTextUI(
                    text = translate("home_active_order_more_link"),
                    color = MFDColor.BLUE_PRIMARY.color(),
                ).apply {
                    // Follows the same threshold as the title, so the link appears exactly when
                    // the plural title is used.
                    setVisibility(totalOrder > 1)
                },
                order = latestActiveOrder,
            ),
        )
    }

    companion object
}
