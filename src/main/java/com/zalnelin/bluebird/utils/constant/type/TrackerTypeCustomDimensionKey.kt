/*
 * Holds two string keys, index and value, each read through value.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class TrackerTypeCustomDimensionKey(val value: String) {
    INDEX("index"),
    VALUE("value")
}
