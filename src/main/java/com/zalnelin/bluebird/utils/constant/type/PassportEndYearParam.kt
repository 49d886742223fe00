/*
 * Holds the parameter key strings attached to end-year passport analytics events.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PassportEndYearParam(val param: String) {
    ENTRY_POINT_CT("entry point"),
    YEAR_CT("year")
}
