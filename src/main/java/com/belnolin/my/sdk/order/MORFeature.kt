/*
 * Groups the order sub-features in one object so callers reach them as MOR.feature.lastOrders and
 * so on. History detail is listed here, but MOR.getModules adds no module for it.
 */
package com.belnolin.my.sdk.order

import com.belnolin.my.sdk.order.check_outstanding.feature.MORCheckOutstandingFeature
import com.belnolin.my.sdk.order.common.feature.MORBaseFeature
import com.belnolin.my.sdk.order.history_detail.feature.MORHistoryDetailFeature
import com.belnolin.my.sdk.order.last_orders.feature.MORLastOrdersFeature
import com.belnolin.my.sdk.order.outstanding_orders.feature.MOROutstandingOrdersFeature

object MORFeature : MORBaseFeature() {
    val lastOrders = MORLastOrdersFeature
    val checkOutstanding = MORCheckOutstandingFeature
    val outstandingOrders = MOROutstandingOrdersFeature
    val historyDetail = MORHistoryDetailFeature
}
