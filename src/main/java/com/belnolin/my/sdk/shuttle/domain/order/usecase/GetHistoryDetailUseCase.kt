/*
 * Loads an order's detail by id and converts it into a history detail widget, sending a widget to
 * onCacheAvailable for each detail that the order-detail callback reports.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailWidget
import kotlinx.coroutines.runBlocking

internal class GetHistoryDetailUseCase(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val transformHistoryDetailUseCase: TransformHistoryDetailUseCase,
) : MFDBaseUseCase() {
    suspend operator fun invoke(
        orderId: Long,
        onCacheAvailable: (detailWidget: MSTHistoryDetailWidget) -> Unit
    ): MFDFlow<MSTHistoryDetailWidget> {
        val response = getOrderDetailUseCase.invoke(orderId) { detail ->
            runBlocking {
                onCacheAvailable.invoke(transformHistoryDetailUseCase.invoke(detail))
            }
        }

        // On failure the error is returned, even if a widget has already gone to onCacheAvailable.
        if (!response.isSuccess) return MFDFlow.error(response.error)

        return MFDFlow.success(transformHistoryDetailUseCase.invoke(response.data))
    }
}
