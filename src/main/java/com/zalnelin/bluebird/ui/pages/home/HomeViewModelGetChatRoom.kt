/*
 * Adapts a HomeViewModel into a callback that passes an Order to getChatRoom.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.Order

class HomeViewModelGetChatRoom(private val receiver: HomeViewModel) : Function1<Order, Unit> {
    override fun invoke(p1: Order) {
        receiver.getChatRoom(p1)
    }

}
