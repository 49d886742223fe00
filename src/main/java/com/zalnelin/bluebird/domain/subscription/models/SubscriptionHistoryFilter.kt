/*
 * Filter choices for subscription history: every entry, or only successful or failed payments.
 */
package com.zalnelin.bluebird.domain.subscription.models

enum class SubscriptionHistoryFilter {
    ALL, PAYMENT_SUCCESS, PAYMENT_FAILED
}
