package com.zalnelin.bluebird.data.order.models

/**
 * The order whose driver chat or call is opened.
 */
data class ChatRoomOrder(val order: Order)
