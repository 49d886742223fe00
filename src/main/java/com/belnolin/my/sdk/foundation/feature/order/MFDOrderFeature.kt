/*
 * Turns the results of injected order use cases into calls on caller-supplied UI callbacks. The
 * three list loaders share one sequence: call onLoading on a first page, call the use case with a
 * page size of 20, call onFinished on a first page, route the result to content, empty or failed
 * callbacks, then always call onFinishLoadMore. Empty and failed states are widgets built from
 * translated keys through the two builder methods at the end. The use cases are resolved lazily by
 * Koin, so nothing is looked up until a method first touches them.
 */
package com.belnolin.my.sdk.foundation.feature.order

import com.belnolin.my.sdk.foundation.domain.order.MFDInitialOrderTab
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetActiveOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetHistoryOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetHomeActiveOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetInitialOrderTabStateUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetShareTripUrlUseCase
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.order.params.GetActiveOrderParam
import com.belnolin.my.sdk.foundation.feature.order.params.GetHistoryOrderParam
import com.belnolin.my.sdk.foundation.feature.order.params.GetScheduleOrderParam
import com.belnolin.my.sdk.foundation.feature.order.params.GetShareTripParam
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrders.MFDActiveOrdersWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrders.MFDHistoryOrdersWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOutstanding.MFDHistoryOutstandingWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.orderEmpty.MFDOrderEmptyWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.orderFailed.MFDOrderFailedWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseFeature

import org.koin.core.component.inject

public object MFDOrderFeature: MFDBaseFeature() {
    /**
     * Each delegate resolves from Koin on first access, so the Koin graph holding these use cases
     * must be started before any method of this object runs.
     */
    public val getHomeActiveOrdersUseCase: GetHomeActiveOrdersUseCase by inject()
    public val getActiveOrdersUseCase: GetActiveOrdersUseCase by inject()
    public val getHistoryOrdersUseCase: GetHistoryOrdersUseCase by inject()
    public val getShareTripUrlUseCase: GetShareTripUrlUseCase by inject()
    public val getInitialOrderTabStateUseCase: GetInitialOrderTabStateUseCase by inject()

    /**
     * Passes the nullable tab unchanged to the use case and returns its result as is.
     */
    public suspend fun getInitialOrderTabState(
        tab: MFDInitialOrderTab?
    ) = getInitialOrderTabStateUseCase(tab)

    public suspend fun getHomeActiveOrders(
        onLoading: () -> Unit,
        onContent: (Any?) -> Unit,
        onFinished: () -> Unit
    ) {
        // A successful result goes to onContent. Any other result calls onLoading instead, since
        // there is no error callback. onFinished runs in both cases.
        getHomeActiveOrdersUseCase().apply {
            when {
                isSuccess -> {
                    onContent(data)
                }
                else -> {
                    onLoading()
                }
            }
            onFinished()
        }
    }

    /**
     * isLoadMore separates a first page from pagination. Only a first page triggers onLoading,
     * onFinished, onEmpty and onFailed. Trace for a first page with zero orders: onLoading,
     * onFinished, onEmpty, onFinishLoadMore. For a load-more page with zero orders or an error,
     * only onFinishLoadMore is called.
     */
    public suspend fun loadActiveOrders(
        param: GetActiveOrderParam,
        onLoading: () -> Unit,
        onFinished: () -> Unit,
        onEmpty: (MFDOrderEmptyWidget) -> Unit,
        onFailed: (MFDOrderFailedWidget) -> Unit,
        onContent: (MFDActiveOrdersWidget?) -> Unit,
        onContentLoadMore: (MFDActiveOrdersWidget?) -> Unit,
        onFinishLoadMore: () -> Unit
    ) {
        if (!param.isLoadMore) {
            onLoading()
        }

        // Calls the use case with a page size of 20 and the two fixed strings that select active
        // orders. The schedule loader uses the same use case with different strings.
        getActiveOrdersUseCase(param.isLoadMore, 20, "active", "order_active")
        .apply {
            // onFinished runs before the result is routed, so the caller's loading state ends
            // before content, empty or failed widgets arrive.
            if (!param.isLoadMore) {
                onFinished()
            }
            when {
                isSuccess -> {
                    if (data.orders.isNotEmpty()) {
                        if (param.isLoadMore) {
                            onContentLoadMore(data)
                        } else {
                            onContent(data)
                        }
                    } else if (!param.isLoadMore && data.orders.isEmpty()){
                        onEmpty(
                            buildMFDOrderEmptyWidget(
                                "order_active_empty_widget_title",
                                "order_active_empty_widget_action_button",
                                "icon_active_order_empty_widget"
                            )
                        )
                    }
                }
                isError -> {
                    if (!param.isLoadMore) {
                        onFailed(buildMFDOrderFailedWidget())
                    }
                }
            }
            // This runs on every path, including first-page loads and results that are neither
            // success nor error. Callers must tolerate it outside pagination.
            onFinishLoadMore()
        }
    }

    /**
     * Follows the same flow as loadActiveOrders on the same use case, changing only the two
     * category strings and the empty-widget keys.
     */
    public suspend fun loadScheduleOrders(
        param: GetScheduleOrderParam,
        onLoading: () -> Unit,
        onFinished: () -> Unit,
        onEmpty: (MFDOrderEmptyWidget) -> Unit,
        onFailed: (MFDOrderFailedWidget) -> Unit,
        onContent: (MFDActiveOrdersWidget?) -> Unit,
        onContentLoadMore: (MFDActiveOrdersWidget?) -> Unit,
        onFinishLoadMore: () -> Unit
    ) {
        if (!param.isLoadMore) {
            onLoading()
        }
        getActiveOrdersUseCase(param.isLoadMore, 20, "schedule", "order_schedule")
        .apply {
            if (!param.isLoadMore) {
                onFinished()
            }
            when {
                isSuccess -> {
                    if (data.orders.isNotEmpty()) {
                        if (param.isLoadMore) {
                            onContentLoadMore(data)
                        } else {
                            onContent(data)
                        }
                    } else if (!param.isLoadMore && data.orders.isEmpty()){
                        onEmpty(
                            buildMFDOrderEmptyWidget(
                                "order_schedule_empty_widget_title",
                                "order_schedule_empty_widget_action_button",
                                "icon_schedule_order_empty_widget"
                            )
                        )
                    }
                }
                isError -> {
                    if (!param.isLoadMore) {
                        onFailed(buildMFDOrderFailedWidget())
                    }
                }
            }
            onFinishLoadMore()
        }
    }

    /**
     * Unlike the other loaders, the category comes from the param rather than a fixed string.
     * Every non-empty page also produces an outstanding banner before its content.
     */
    public suspend fun loadHistoryOrders(
        param: GetHistoryOrderParam,
        onLoading: () -> Unit,
        onFinished: () -> Unit,
        onEmpty: (MFDOrderEmptyWidget) -> Unit,
        onFailed: (MFDOrderFailedWidget) -> Unit,
        onOutStandingContent: (MFDHistoryOutstandingWidget) -> Unit,
        onContent: (MFDHistoryOrdersWidget?) -> Unit,
        onContentLoadMore: (MFDHistoryOrdersWidget?) -> Unit,
        onFinishLoadMore: () -> Unit
    ) {
        if (!param.isLoadMore) {
            onLoading()
        }
        val category = param.category
        getHistoryOrdersUseCase(param.isLoadMore, 20, category, "order_history")
        .apply {
            if (!param.isLoadMore) {
                onFinished()
            }
            when {
                isSuccess -> {
                    if (data.orders.isNotEmpty()) {
                        // The banner is rebuilt and sent on every non-empty page, load-more
                        // included, so onOutStandingContent fires before onContent or
                        // onContentLoadMore each time. Its text is translated anew per call.
                        val outstandingUI = MFDHistoryOutstandingWidget.MFDHistoryOutstandingUI(
                            MFDTextUI(translate("history_outstanding_message"), MFDColor.warning())
                        )
                        // Visibility follows the nested hasOutstanding flag of the response. The
                        // banner is still delivered when that flag is false, just marked
                        // invisible.
                        outstandingUI.isVisible = data.data.hasOutstanding
                        onOutStandingContent(MFDHistoryOutstandingWidget(outstandingUI))

                        if (param.isLoadMore) {
                            onContentLoadMore(data)
                        } else {
                            onContent(data)
                        }
                    } else if (!param.isLoadMore && data.orders.isEmpty()) {
                        onEmpty(
                            buildMFDOrderEmptyWidget(
                                "order_history_empty_widget_title",
                                "order_history_empty_widget_action_button",
                                "icon_history_order_empty_widget"
                            )
                        )
                    }
                }
                isError -> {
                    if (!param.isLoadMore) {
                        onFailed(buildMFDOrderFailedWidget())
                    }
                }
            }
            onFinishLoadMore()
        }
    }

    public suspend fun getShareTripUrl(
        param: GetShareTripParam,
        onSuccess: (Any?) -> Unit,
        onError: (Exception?) -> Unit
    ) {
        // A success passes the raw data to onSuccess. An error is wrapped in a new Exception whose
        // message is the error's string form, so the original error type is lost. A result that is
        // neither success nor error triggers no callback.
        getShareTripUrlUseCase(param.productType, param.orderId).also { data ->
            when {
                data.isSuccess -> { onSuccess(data.data) }
                data.isError -> { onError(Exception(data.error.toString())) }
            }
        }
    }

    /**
     * The message and action arguments are translation keys and image is an image key. Only the
     * message gets the gray subtitle color, and the action becomes a primary button. The widget
     * receives them in the order image, message, action.
     */
    public suspend fun buildMFDOrderEmptyWidget(
        message: String,
        action: String,
        image: String
    ): MFDOrderEmptyWidget {
        val messageUI = MFDTextUI(translate(message), MFDColor.GRAY_SUBTITLE.color())
        val actionUI = MFDButtonUI.primary(translate(action))
        val imageUI = getImage(image)
        return MFDOrderEmptyWidget(
            MFDOrderEmptyWidget.MFDOrderEmptyUI(imageUI, messageUI, actionUI)
        )
    }

    /**
     * Uses fixed translation keys, so every loader shows the same failed widget. Its refresh
     * action is a secondary button, unlike the primary button of the empty widget.
     */
    public suspend fun buildMFDOrderFailedWidget(): MFDOrderFailedWidget {
        val title = MFDTextUI(translate("order_failed_widget_title"), MFDColor.GRAY_TITLE.color())
        val description = MFDTextUI(translate("order_failed_widget_desc"), MFDColor.GRAY.color())
        val actionButton = MFDButtonUI.secondary(translate("order_failed_widget_refresh_button"))
        return MFDOrderFailedWidget(
            MFDOrderFailedWidget.MFDOrderFailedUI(title, description, actionButton)
        )
    }
}
