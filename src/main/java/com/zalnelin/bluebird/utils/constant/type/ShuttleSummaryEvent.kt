/*
 * Holds the shuttle summary landing event name in CT and GA spellings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttleSummaryEvent(val eventName: String) {

    HOME_SCREEN_CT("Shuttle summary landing"),
    HOME_SCREEN_GA("shuttle_summary_landing")

}
