/*
 * Subscription states, each paired with a fixed integer code from 0 to 3.
 */
package com.zalnelin.bluebird.domain.subscription.models

enum class SubscriptionStatus(val status: Int) {
    WAITING_FOR_PAYMENT(0),
    ACTIVE_IN_PROGRESS(1),
    ACTIVE(2),
    PAYMENT_FAILED(3)
}
