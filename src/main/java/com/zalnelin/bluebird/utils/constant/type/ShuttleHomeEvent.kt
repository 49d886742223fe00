/*
 * Holds the shuttle home landing event name in CT and GA spellings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ShuttleHomeEvent(val eventName: String) {

    HOME_SCREEN_CT("Shuttle home landing"),
    HOME_SCREEN_GA("shuttle_home_landing")

}
