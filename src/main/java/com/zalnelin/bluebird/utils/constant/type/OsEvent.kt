/*
 * Holds one event name constant, whose string is outstanding_type.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OsEvent(val eventName: String) {
    OUTSTANDING_TYPE("outstanding_type")
}
