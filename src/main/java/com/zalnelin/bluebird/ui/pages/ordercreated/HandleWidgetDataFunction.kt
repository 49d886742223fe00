/*
 * Binds the fragment's handleWidgetData as a callback that receives order-detail widget parameters
 * wrapped in WidgetData.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam

@Suppress("FunctionName")
internal fun HandleWidgetDataFunction(receiver: OrderCreatedFragment): (WidgetData<OrderDetailWidgetParam>) -> Unit =
    receiver::handleWidgetData
