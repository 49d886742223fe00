/*
 * Holds the settings and data that the order detail widget is built from, with a default for every
 * field so a caller sets only what differs.
 */
package com.zalnelin.bluebird.ui.widgets.orderdetail

import com.zalnelin.bluebird.data.goldenbird.models.GoldenbirdEta
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.order.response.RescheduleOrderResponse
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

/**
 * Swipe, tip and info-outlet visibility and fromPage are var, so they can be changed on an
 * existing instance.
 */
data class OrderDetailWidgetParam(
    val isSimpleMode: Boolean = false,
    val hasBackStack: Boolean = true,
    var isSwipeAble: Boolean = false,
    var isTipWidgetVisible: Boolean = false,
    val orderDetail: OrderDetail? = null,
    val adsOnList: List<NativeDisplayUnit> = arrayListOf(),
    val goldenBirdEta: GoldenbirdEta? = null,
    var fromPage: String = "",
    val eligibleReschedule: RescheduleOrderResponse? = null,
    var isInfoOutletVisible: Boolean = false
)
