/*
 * Wraps a HomeFragment as a function of Order that forwards each call to onTapActiveOrder.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.Order

class HomeFragmentOnTapActiveOrderAlt1(private val receiver: HomeFragment) : Function1<Order, Unit> {
    override fun invoke(p1: Order) {
        receiver.onTapActiveOrder(p1)
    }

}
