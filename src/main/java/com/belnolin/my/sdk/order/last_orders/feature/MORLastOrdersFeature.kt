/*
 * Loads a user's last orders as a list of places through the injected use case and offers the
 * result in three shapes: a Result, a nullable list, or success and failure callbacks. The two
 * other entry points both call getResult, so every path runs the same use-case call.
 */
package com.belnolin.my.sdk.order.last_orders.feature

import com.belnolin.my.sdk.order.common.feature.MORBaseFeature
import com.belnolin.my.sdk.order.last_orders.domain.model.MORLastOrdersRequest
import com.belnolin.my.sdk.order.last_orders.domain.usecase.MORGetLastOrdersUseCase
import com.belnolin.my.sdk.order.last_orders.feature.result.MORGetLastOrdersResult
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import org.koin.core.component.inject

object MORLastOrdersFeature : MORBaseFeature() {
    val getLastOrdersUseCase: MORGetLastOrdersUseCase by inject()

    suspend fun getResult(
        request: MORLastOrdersRequest,
    ): Result<List<MPLData>> =
        getLastOrdersUseCase.invoke(request)

    /**
     * Any failure collapses to null, so callers cannot tell why the load failed.
     */
    suspend fun getOrNull(
        request: MORLastOrdersRequest,
    ): List<MPLData>? =
        getResult(request).getOrNull()

    suspend fun getWithCallback(
        request: MORLastOrdersRequest,
        onLastOrdersLoadSuccess: (MORGetLastOrdersResult) -> Unit,
        onLastOrdersLoadFail: () -> Unit,
    ) {
        // The title is looked up before the request, so it is fetched even when the load then
        // fails and the failure callback gets no details.
        val title = translate("last_orders_widget_title")
        val result = getResult(request)
        if (result.isFailure) onLastOrdersLoadFail() else
            onLastOrdersLoadSuccess(MORGetLastOrdersResult(title, result.getOrThrow()))
    }
}
