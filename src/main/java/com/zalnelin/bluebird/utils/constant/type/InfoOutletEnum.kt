/*
 * Maps three screen constants to kebab-case identifier strings through type.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class InfoOutletEnum(val type: String) {
    RIDE_HOME("ride-home"),
    RIDE_CONFIRMATION("ride-confirmation"),
    ORDER_DETAIL("order-detail"),
}
