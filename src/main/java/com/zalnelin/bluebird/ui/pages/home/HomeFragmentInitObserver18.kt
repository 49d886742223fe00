/*
 * Callback that takes a ChatRoomOrder and passes it unchanged to the openChatPage extension on the
 * held BaseFragment, returning nothing.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.openChatPage

internal class HomeFragmentInitObserver18(private val receiver: BaseFragment) : Function1<ChatRoomOrder, Unit> {
   override fun invoke(p1: ChatRoomOrder) {
      receiver.openChatPage(p1)
   }
}
