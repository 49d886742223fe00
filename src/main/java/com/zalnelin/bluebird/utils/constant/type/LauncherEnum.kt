/*
 * Assigns launch action kinds the integer types 0 to 5, with OPEN_UNDEFINED set apart at -1.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class LauncherEnum(val type: Int) {
    OPEN_UNDEFINED(-1),
    OPEN_PAGE(0),
    OPEN_WEB_VIEW(1),
    OPEN_URL(2),
    OPEN_APP(3),
    OPEN_DEEPLINK(4),
    OPEN_FEATURE(5)
}
