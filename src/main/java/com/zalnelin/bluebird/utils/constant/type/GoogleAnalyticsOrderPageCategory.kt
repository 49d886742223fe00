/*
 * Gives the capitalized category string for each order page kind through value.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class GoogleAnalyticsOrderPageCategory(val value: String) {
    RIDE("Ride"),
    RENT("Rent"),
    DELIVERY("Delivery"),
    EASY_RIDE("EasyRide")
}
