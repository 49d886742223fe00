/*
 * Holds one cross-sell event, whose name describes showing a banner bottom sheet.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class CrossSellEvent(val eventName: String) {
    SCREEN_CT("Show banner bottom sheet")
}
