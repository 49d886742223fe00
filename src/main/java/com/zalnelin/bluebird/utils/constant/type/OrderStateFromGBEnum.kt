/*
 * Lists order states as lowercase strings; some drop underscores, such as ontrip and ontheway,
 * unlike no_show.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OrderStateFromGBEnum(val value: String) {
    REOPEN("reopen"),
    TIMEOUT("timeout"),
    VOID("void"),
    NO_SHOW("no_show"),
    ON_TRIP("ontrip"),
    STANDBY("standby"),
    ON_THE_WAY("ontheway"),
    FINISHED("finished"),
    CANCELLED("cancelled"),
    ASSIGNED("assigned"),
    UNKNOWN("")
}
