/*
 * Starts the recharge flow of MORHistoryDetailFeature for one order, passing fragment-bound
 * callbacks for the loading state and two navigation targets.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import com.belnolin.my.sdk.order.history_detail.feature.MORHistoryDetailFeature
import com.zalnelin.bluebird.data.order.models.OrderDetail

private class HistoryDetailRecharge(
    private val fragment: HistoryDetailFragment,
    private val orderDetail: OrderDetail
) {
    /**
     * Suspends for as long as the feature call runs. The third callback forwards the feature's
     * value, and the fourth always uses the stored orderDetail.
     */
    suspend fun onRechargeClick() {
        MORHistoryDetailFeature.onRechargeButtonClick(
            UpdateUiShowLoading(fragment),
            UpdateUiHideLoading(fragment),
            { fragment.toRechargeOutStandingListPayment(it) },
            { fragment.toOutStandingPayment(orderDetail) }
        )
    }
}
