// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.events

enum class EventType {
    COMPOSE_MODULE_INITIALIZED,
    COMPOSE_STATUS,
    START_COMPOSE_SCREEN_CAPTURE,
    FIND_COMPOSE_ELEMENT,
    START_COMPOSE_TRACKING,
    STOP_COMPOSE_TRACKING,
    STOP_COMPOSE,
    GET_TOP_ACTIVITY,
    COMPOSE_ELEMENT_POSITION_UPDATE
}
