/*
 * Assigns each home section a fixed integer type; the twelve entries use 0 through 11 once each,
 * with EMPTY at 0.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class HomeTypeEnum(val type: Int) {
    EMPTY(0),
    BANNER(1),
    EASYRIDE(2),
    SERVICE(3),
    PAYMENT(4),
    ACTIVE_ORDER(5),
    QUICK_ORDER(6),
    LAST_ORDER(7),
    NEWS(8),
    EZPOINT(9),
    RATE_ORDER(10),
    FAVORITE_LOCATION(11)
}
