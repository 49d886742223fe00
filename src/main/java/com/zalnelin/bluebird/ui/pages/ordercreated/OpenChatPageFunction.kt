/*
 * Binds the openChatPage extension of any BaseFragment, not only the order-created page, as a
 * ChatRoomOrder callback.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import com.zalnelin.bluebird.data.order.models.ChatRoomOrder
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.openChatPage

@Suppress("FunctionName")
internal fun OpenChatPageFunction(receiver: BaseFragment): (ChatRoomOrder) -> Unit = receiver::openChatPage
