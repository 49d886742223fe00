/*
 * Names shuttle create-order landing and cancel events, each as a spaced CT string and a
 * snake_case GA string.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttleOrderEvent(val eventName: String) {

    HOME_SCREEN_CT("Shuttle create order landing"),
    CANCEL_ORDER_CT("Shuttle create order click cancel"),
    HOME_SCREEN_GA("shuttle_create_order_landing"),
    CANCEL_ORDER_GA("shuttle_create_order_click_cancel")

}
