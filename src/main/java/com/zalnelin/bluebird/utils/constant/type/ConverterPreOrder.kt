/*
 * Holds six field-name strings for pre-order data, such as serviceTypeName and estimatedFare.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class ConverterPreOrder(val value: String) {
    SERVICE_TYPE("serviceTypeName"),
    BOOKING_TYPE("bookingTypeName"),
    FARE_TYPE("fareTypeName"),
    PAYMENT_METHOD("paymentMethod"),
    ESTIMATED_FARE("estimatedFare"),
    CATEGORY("category")
}
