/*
 * Loads an order's detail and turns it into a receipt widget, reporting an early receipt through a
 * callback and returning the final one as a flow. The order detail use case is given a callback.
 * Each detail it passes there is transformed and handed to onCacheAvailable. The returned detail
 * is transformed again on success.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptWidget
import kotlinx.coroutines.runBlocking

class GetReceiptUseCase constructor(
    val getOrderDetailUseCase: GetOrderDetailUseCase,
    val transformReceiptUseCase: TransformReceiptUseCase,
) : MFDBaseUseCase() {

    suspend operator fun invoke(
        orderId: Long,
        onCacheAvailable: (MSTReceiptWidget) -> Unit,
    ): MFDFlow<MSTReceiptWidget> {
        val detailFlow = getOrderDetailUseCase.invoke(orderId) {
            // runBlocking runs the suspending transform to completion on the calling thread before
            // the callback returns.
            runBlocking {
                val detailReceipt = transformReceiptUseCase.invoke(it)
                onCacheAvailable.invoke(detailReceipt)
            }
        }
        return when {
            detailFlow.isSuccess -> {
                // On success the data is expected to be non-null; !! throws if it is not.
                val detailReceipt = transformReceiptUseCase.invoke(detailFlow.data!!)
                MFDFlow.success(detailReceipt)
            }
            else -> {
                MFDFlow.error(detailFlow.error)
            }
        }
    }

}
