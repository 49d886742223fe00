/*
 * Four payment states; OutstandingPaymentItem parcels them by constant name.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

enum class PaymentStatus {
    IDLE, PROCESSING, SUCCESS, FAILED
}
