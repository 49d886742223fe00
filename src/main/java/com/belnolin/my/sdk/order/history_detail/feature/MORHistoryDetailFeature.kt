/*
 * Holds the request for the history detail page and decides what the recharge button does.
 * initPage must run before onRechargeButtonClick, because the click handler reads the lateinit
 * request.
 */
package com.belnolin.my.sdk.order.history_detail.feature

import com.belnolin.my.sdk.order.check_outstanding.feature.MORCheckOutstandingFeature
import com.belnolin.my.sdk.order.common.feature.MORBaseFeature
import com.belnolin.my.sdk.order.history_detail.domain.model.MORHistoryDetailRequest

object MORHistoryDetailFeature : MORBaseFeature() {
    lateinit var initRequest: MORHistoryDetailRequest

    suspend fun initPage(request: MORHistoryDetailRequest) {
        initRequest = request
    }

    suspend fun onRechargeButtonClick(
        onStart: () -> Unit,
        onDone: () -> Unit,
        onRecharge: (String) -> Unit,
        onOtherPayment: () -> Unit
    ) {
        onStart()

        val isOtherPayment = MORCheckOutstandingFeature.isRechargeWithOtherPaymentEnable()

        onDone()

        // Both onStart and onDone have run by this point. A true result sends the stored order id
        // to onRecharge, and a false result calls onOtherPayment.
        if (isOtherPayment) {
            onRecharge(initRequest.orderId)
        } else {
            onOtherPayment()
        }
    }
}
