/*
 * Forwards each OrderDetailWidgetParam to handleWidgetData on the receiver; the cast to
 * OrderDetailFragment happens on every call, so any other receiver throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam

internal class HandleWidgetDataReference(private val receiver: Any) :
    (OrderDetailWidgetParam) -> Unit {
    override fun invoke(orderDetailWidgetParam: OrderDetailWidgetParam) =
        (receiver as OrderDetailFragment).handleWidgetData(orderDetailWidgetParam)
}
