/*
 * Lists shuttle payment events (landing, order, cancel and out of time) twice each: CT constants
 * carry spaced text and GA constants carry the same event in snake_case.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttlePaymentEvent(val eventName: String) {

    HOME_SCREEN_CT("Shuttle payment landing"),
    PAYMENT_ORDER_CT("Shuttle payment click order"),
    PAYMENT_CANCEL_CT("Shuttle payment click cancel"),
    PAYMENT_OUT_OF_TIME_CT("Shuttle payment notime"),

    HOME_SCREEN_GA("shuttle_payment_landing"),
    PAYMENT_ORDER_GA("shuttle_payment_click_order"),
    PAYMENT_CANCEL_GA("shuttle_payment_click_cancel"),
    PAYMENT_OUT_OF_TIME_GA("shuttle_payment_notime")
}
