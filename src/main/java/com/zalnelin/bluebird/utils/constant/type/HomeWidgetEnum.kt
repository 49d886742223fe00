/*
 * Describes home widgets by type number, title, sort position and visibility. Sort runs 0 to 10 in
 * declaration order, and each type reuses a HomeTypeEnum number, with EMPTY's 0 left out.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class HomeWidgetEnum(val type: Int, val title: String, val sort: Int, val isVisible: Boolean) {
    BANNER(1, "Banner", 0, true),
    PAYMENT(4, "Payment", 1, true),
    SERVICE(3, "Service", 2, true),
    ACTIVE_ORDER(5, "Active Order", 3, true),
    /**
     * Type 2 is EASYRIDE in HomeTypeEnum, and EZPAY shares that number.
     */
    EZPAY(2, "EPay", 4, true),
    EZPOINT(9, "EZPoint", 5, true),
    FAVORITE_LOCATION(11, "Favorite Location", 6, true),
    /**
     * The only entry with isVisible false.
     */
    QUICK_ORDER(6, "Quick Order", 7, false),
    LAST_ORDER(7, "Last Order ", 8, true),
    RATE_ORDER(10, "Rate Order", 9, true),
    NEWS(8, "News", 10, true)
}
