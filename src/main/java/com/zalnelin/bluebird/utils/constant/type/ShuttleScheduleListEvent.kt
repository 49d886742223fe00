/*
 * Names shuttle schedule-list landing and seat-unavailable events in a spaced CT form and a
 * snake_case GA form.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttleScheduleListEvent(val eventName: String) {

    HOME_SCREEN_CT("Shuttle schedule list landing"),
    SEAT_UNAVAILABLE_CT("Shuttle schedule list seat unavailable"),

    HOME_SCREEN_GA("shuttle_schedule_list_landing"),
    SEAT_UNAVAILABLE_GA("shuttle_schedule_list_seat_unavailable"),

}
