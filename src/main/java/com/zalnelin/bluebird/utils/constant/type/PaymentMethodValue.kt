/*
 * Maps each supported payment method to its human-readable label, such as "Credit Card" for
 * CREDIT_CARD.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PaymentMethodValue(val value: String) {
    CASH("Cash"),
    CREDIT_CARD("Credit Card"),
    LINKAJA("LinkAja"),
    DANA("DANA"),
    ECV("eCV"),
    TRIPVOUCHER("Trip Voucher"),
    ISAKU("iSaku"),
    GOPAY("GoPay"),
    SHOPEEPAY("ShopeePay"),
}
