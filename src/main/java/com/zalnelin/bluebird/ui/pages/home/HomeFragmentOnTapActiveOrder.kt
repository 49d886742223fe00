/*
 * Adapts a HomeFragment into a callback that passes a tapped Order to onTapActiveOrder.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.Order

class HomeFragmentOnTapActiveOrder(private val receiver: HomeFragment) : Function1<Order, Unit> {
    override fun invoke(p1: Order) {
        receiver.onTapActiveOrder(p1)
    }

}
