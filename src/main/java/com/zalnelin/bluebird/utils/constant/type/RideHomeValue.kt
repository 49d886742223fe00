/*
 * Holds feature-open value strings for ride and delivery, stored in a field named param.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RideHomeValue(val param: String) {
  FEATURE_ORDER_RIDE_OPEN_AF("order_ride_open"),
  FEATURE_ORDER_DELIVERY_OPEN_AF("order_delivery_open")
}
