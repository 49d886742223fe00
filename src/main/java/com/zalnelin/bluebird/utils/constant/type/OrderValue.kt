/*
 * Holds one constant, whose value is the string order_delivery_open.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class OrderValue(val value: String) {
    DELIVERY_OPEN_AF( "order_delivery_open"),
}
