/*
 * Groups the outstanding-payments and recharge feature singletons under one object, which the SDK
 * entry point exposes as its feature field.
 */
package com.belnolin.my.sdk.payment

import com.belnolin.my.sdk.payment.common.feature.MPMBaseFeature
import com.belnolin.my.sdk.payment.outstanding_payments.feature.MPMOutstandingPaymentsFeature
import com.belnolin.my.sdk.payment.recharge.feature.MPMRechargeFeature

object MPMFeature : MPMBaseFeature() {
    @JvmField
    val outstandingPayments = MPMOutstandingPaymentsFeature

    @JvmField
    val recharge = MPMRechargeFeature
}
