/*
 * Adapts a HomeFragment into a callback that hands an OrderDetail to openCallModal unchanged.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.OrderDetail

class HomeFragmentOpenCallModal(private val receiver: HomeFragment) : Function1<OrderDetail, Unit> {
    override fun invoke(p1: OrderDetail) {
        receiver.openCallModal(p1)
    }

}
