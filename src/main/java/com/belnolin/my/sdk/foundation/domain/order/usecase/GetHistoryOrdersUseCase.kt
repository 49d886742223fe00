/*
 * Loads one page of order history from two sources, a legacy use case and the order repository,
 * and merges both into one widget with legacy orders first. The instance keeps paging state
 * between calls: a shared cursor object holding one cursor per source, the category of the last
 * successful fetch, and one flag per source that turns false once that source returns an empty
 * page or a blank cursor. A fresh load (loadMore false) starts both sources from the default
 * cursor. A load more resumes each source only while its flag is set, and only from the stored
 * cursor if the category compares equal to the remembered one.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDCategory
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderCursor
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrders.MFDHistoryOrdersWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetHistoryOrdersUseCase(
    private val orderRepository: OrderRepository,
    private val getLegacyOrdersUseCase: GetLegacyOrdersUseCase,
    private val transformLegacyHistoryOrdersUseCase: TransformLegacyHistoryOrdersUseCase,
    private val transformHistoryOrdersUseCase: TransformHistoryOrdersUseCase
) : MFDBaseUseCase() {

    /**
     * Holds the next-page cursor for each source; each field is overwritten whenever its source is
     * fetched successfully.
     */
    private var lastCursor = MFDOrderCursor()
    /**
     * Category of the last successful fetch from either source, used to decide whether a load more
     * may resume from the stored cursors.
     */
    private var lastCategory: MFDCategory? = null
    /**
     * Set false when the legacy source returned no orders or a blank cursor, which stops later
     * load-more calls from querying it; a fresh load ignores it.
     */
    private var isEligibleToLoadLegacy = true
    private var isEligibleToLoad = true

    suspend operator fun invoke(
        loadMore: Boolean,
        pageSize: Int,
        category: MFDCategory,
        query: String
    ): MFDFlow<MFDHistoryOrdersWidget> {
        val historyOrders: MutableList<MFDHistoryOrderCardWidget> = mutableListOf()
        val errorMessages: MutableList<String> = mutableListOf()
        var hasOutstandingOrder = false
        // Captured before the legacy branch, because that branch overwrites lastCategory on
        // success and the repository branch must compare against the category from before this
        // call.
        val previousCategory = lastCategory

        // The shuttle category never queries the legacy source, and the query string is never
        // passed to it.
        if (loadMore && !isEligibleToLoadLegacy) {
            // Exempt, no op
        } else if (category.id == CATEGORY_SHUTTLE) {
            // Exempt, no op
        } else {
            // Resumes only for a load more in the same category; for example, loading more after
            // switching category restarts at DEFAULT_LEGACY_CURSOR.
            val lastLegacyCursor = if (loadMore) {
                if (category == lastCategory) {
                    lastCursor.legacyCursor
                } else {
                    DEFAULT_LEGACY_CURSOR
                }
            } else {
                DEFAULT_LEGACY_CURSOR
            }
            val legacyOrders = getLegacyOrdersUseCase(
                pageSize,
                category.id,
                SECTION_HISTORY,
                lastLegacyCursor
            )
            when {
                legacyOrders.isSuccess -> {
                    val legacyWidgetData = legacyOrders.data
                    lastCategory = category
                    isEligibleToLoadLegacy =
                        legacyWidgetData.orders.isNotEmpty() && legacyWidgetData.cursorResponse.isNotBlank()
                    lastCursor.legacyCursor = legacyWidgetData.cursorResponse
                    historyOrders.addAll(
                        transformLegacyHistoryOrdersUseCase(
                            legacyWidgetData.orders
                        )
                    )
                    // Once either source reports an outstanding order, the result for this call
                    // stays true.
                    if (legacyWidgetData.hasOutstanding) {
                        hasOutstandingOrder = legacyWidgetData.hasOutstanding
                    }
                }

                // A legacy failure is only recorded here; the repository is still queried
                // afterwards.
                legacyOrders.isError -> {
                    errorMessages.add(legacyOrders.error.toString())
                }

                else -> {
                    // Exempt, no op
                }
            }
        }

        if (loadMore && !isEligibleToLoad) {
            // Exempt, no op
        } else {
            // This local shadows the cursor field, so the write after a successful fetch goes
            // through this.lastCursor.
            val lastCursor = if (loadMore) {
                if (category == previousCategory) {
                    lastCursor.cursor
                } else {
                    DEFAULT_CURSOR
                }
            } else {
                DEFAULT_CURSOR
            }
            val orders = orderRepository.getOrders(
                pageSize,
                category.id,
                SECTION_HISTORY,
                query,
                lastCursor
            )
            when {
                orders.isSuccess -> {
                    val widgetData = orders.data
                    lastCategory = category
                    isEligibleToLoad =
                        widgetData.orders.isNotEmpty() && widgetData.cursorResponse.isNotBlank()
                    this.lastCursor.cursor = widgetData.cursorResponse
                    historyOrders.addAll(
                        transformHistoryOrdersUseCase(
                            widgetData.orders
                        )
                    )
                    if (widgetData.hasOutstanding) {
                        hasOutstandingOrder = widgetData.hasOutstanding
                    }
                }

                orders.isError -> {
                    errorMessages.add(orders.error.toString())
                }
            }
        }

        // Errors surface only on a fresh load with no orders. For example, if the legacy source
        // fails and the repository returns three orders, the result is success with three orders;
        // a load more where both fail gives success with an empty list and the messages are
        // dropped.
        if (!loadMore && historyOrders.isEmpty() && errorMessages.isNotEmpty()) {
            return MFDFlow.error(
                errorMessages.firstOrNull() ?: ""
            )
        }

        return MFDFlow.success(
            MFDHistoryOrdersWidget(
                data = MFDHistoryOrdersWidget.MFDHistoryOrdersData(
                    hasOutstanding = hasOutstandingOrder
                ),
                ui = MFDHistoryOrdersWidget.MFDHistoryOrdersUI(
                    orders = historyOrders
                )
            )
        )
    }

    companion object {
        private const val DEFAULT_CURSOR = ""
        private const val DEFAULT_LEGACY_CURSOR = ""
        private const val SECTION_HISTORY = "history"
        private const val CATEGORY_SHUTTLE = "shuttle"
    }
}
