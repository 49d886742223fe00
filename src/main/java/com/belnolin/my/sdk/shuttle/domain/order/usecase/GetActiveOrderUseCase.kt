/*
 * Loads an order's detail and turns it into an active-order widget model. A cached widget can be
 * delivered early through onCacheAvailable, and the final result comes back wrapped in an MFDFlow.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderWidget
import kotlinx.coroutines.runBlocking

class GetActiveOrderUseCase(
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val transformActiveOrderUseCase: TransformActiveOrderUseCase
) : MFDBaseUseCase() {
    suspend operator fun invoke(orderId: Long, onCacheAvailable: (MSTActiveOrderWidget) -> Unit): MFDFlow<MSTActiveOrderWidget> {
        val orderDetailResponse = getOrderDetailUseCase(orderId) {
            // runBlocking lets the suspending transform run inside this callback, blocking the
            // invoking thread until the widget is built and handed over.
            runBlocking {
                onCacheAvailable(transformActiveOrderUseCase(it))
            }
        }

        return if (orderDetailResponse.isSuccess) {
            // On success the data is cast to MSTOrderDetail before transforming.
            MFDFlow.success(transformActiveOrderUseCase(orderDetailResponse.data as MSTOrderDetail))
        } else {
            MFDFlow.error(orderDetailResponse.error)
        }
    }
}
