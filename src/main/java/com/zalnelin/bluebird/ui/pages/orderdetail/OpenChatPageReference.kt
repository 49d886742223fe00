/*
 * One-argument callback that casts its receiver to BaseFragment and calls the openChatPage
 * extension with each ChatRoomOrder; any other receiver throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.openChatPage

internal class OpenChatPageReference(private val receiver: Any) : (ChatRoomOrder) -> Unit {
    override fun invoke(chatRoomOrder: ChatRoomOrder) = (receiver as BaseFragment).openChatPage(chatRoomOrder)
}
