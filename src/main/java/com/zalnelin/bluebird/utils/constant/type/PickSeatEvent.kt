/*
 * Names the shuttle seat-picking analytics events, each in a spaced CT form and a snake_case GA
 * form.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PickSeatEvent(val eventName: String) {
    HOME_SCREEN_CT("Shuttle choose seat landing"),
    SEAT_SELECTED_UNAVAILABLE_CT("Shuttle choose seat unavailable"),
    HOME_SCREEN_GA("shuttle_choose_seat_landing"),
    SEAT_SELECTED_UNAVAILABLE_GA("shuttle_choose_seat_unavailable"),
}
