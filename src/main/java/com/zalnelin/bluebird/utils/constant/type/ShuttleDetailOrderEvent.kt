/*
 * Names shuttle order-detail analytics events in two forms: CT constants hold spaced, capitalised
 * text and GA constants hold snake_case text.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttleDetailOrderEvent(val eventName: String) {

    HOME_SCREEN_CT("Shuttle order detail landing"),
    CANCEL_ORDER_CT("Shuttle order detail click cancel"),
    HOME_SCREEN_GA("shuttle_order_detail_landing"),
    CANCEL_ORDER_GA("shuttle_order_detail_click_cancel")

}
