/*
 * Decides whether an order's detail has changed in a way the caller must react to, and invokes at
 * most one of two callbacks. A detail supplied by the caller is used as is; otherwise one is
 * fetched through the order detail use case. The fresh detail is compared field by field with the
 * old one. The first difference, or a finding-fleet or timeout state, counts as a change.
 */
package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class CheckOrderStateChangedUseCase (private val getOrderDetailUseCase: GetOrderDetailUseCase) {

    suspend operator fun invoke (pe: ProductEnum?,
                                 orderId: Long,
                                 oldDetail: OrderDetail?,
                                 newDetail: OrderDetail? = null,
                                 onChanged: (OrderDetail) -> Unit,
                                 onUnchanged: (OrderDetail) -> Unit = {}) {

        // A supplied newDetail skips the network call; a failed fetch or a response without data
        // yields null.
        val result = newDetail ?: getFromServer(pe, orderId)

        if (result != null) {
            checkOrderIfChanged(
                oldDetail = oldDetail,
                newDetail = result,
                onChanged = onChanged,
                onUnchanged = onUnchanged
            )
        } else {
            // Reaching this branch means newDetail was null, so this resolves to oldDetail; with
            // no old detail either, neither callback runs.
            val data = newDetail ?: oldDetail
            data?.let { onUnchanged(it) }
        }
    }

    suspend fun getFromServer (pe: ProductEnum?,
                               orderId: Long) : OrderDetail? {

        val result = getOrderDetailUseCase(pe, orderId)

        // Any response other than Success returns null, so callers cannot tell an error from
        // missing data.
        return if (result is NetworkResponse.Success) {
            (result.body as RetrofitResponse<*>).data as OrderDetail?
        } else null
    }

    fun checkOrderIfChanged(oldDetail: OrderDetail?,
                            newDetail: OrderDetail,
                            onChanged: (OrderDetail) -> Unit,
                            onUnchanged: (OrderDetail) -> Unit) {

        // These two states always count as changed, even when oldDetail holds the same state, so
        // onChanged fires on every call while they last.
        if (newDetail.orderState.isFindingFleet() || newDetail.orderState.isTimeout()) {
            onChanged(newDetail)
            return
        }

        // Each check reports only the first differing field and returns, so onChanged runs once. A
        // null oldDetail makes each left side null, so any non-null new value counts as a change.
        if (oldDetail?.orderState != newDetail.orderState) {
            onChanged(newDetail)
            return
        }

        if (oldDetail?.tripEnded != newDetail.tripEnded) {
            onChanged(newDetail)
            return
        }

        if (oldDetail?.finalEpay != newDetail.finalEpay) {
            onChanged(newDetail)
            return
        }

        if (oldDetail?.epayFlag != newDetail.epayFlag) {
            onChanged(newDetail)
            return
        }

        if (oldDetail?.passCodeFail != newDetail.passCodeFail) {
            onChanged(newDetail)
            return
        }
        if (oldDetail?.paymentMethod != newDetail.paymentMethod) {
            onChanged(newDetail)
            return
        }
        if (oldDetail?.passCode != newDetail.passCode) {
            onChanged(newDetail)
            return
        }
        if (oldDetail?.insufficientBalance != newDetail.insufficientBalance) {
            onChanged(newDetail)
            return
        }
        if (oldDetail?.paymentStatus != newDetail.paymentStatus) {
            onChanged(newDetail)
            return
        }

        if (isODRDParameterChanged(oldDetail, newDetail)) {
            onChanged(newDetail)
            return
        }

        // Reached only when every compared field matches.
        onUnchanged(newDetail)
    }

    /**
     * Any mismatch in the three values taken from each detail returns true, including a null
     * oldDetail against a non-null value.
     */
    fun isODRDParameterChanged(oldDetail: OrderDetail?,
                               newDetail: OrderDetail): Boolean {
        return oldDetail?.takeTripId() != newDetail.takeTripId() ||
                oldDetail?.takeTripName() != newDetail.takeTripName() ||
                oldDetail?.takeConsumerToken() != newDetail.takeConsumerToken()
    }
}
