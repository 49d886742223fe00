/*
 * Holds two delivery confirmation parameter keys: the Bluebird Kirim price and the default payment
 * method.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class DeliveryConfirmationParam(val param: String) {
    BB_KIRIM_PRICE_GA("bluebird_kirim_price"),
    DEFAULT_PAYMENT_METHOD_GA("default_payment_method")
}
