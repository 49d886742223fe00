/*
 * Declares a private object that can be called as a function and whose invoke does nothing.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

private object PaymentListAdapterBalanceTextColor : () -> Unit {
    override fun invoke() {
    }
}
