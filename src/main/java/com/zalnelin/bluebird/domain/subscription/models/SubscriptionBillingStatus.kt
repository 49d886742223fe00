/*
 * Names the two billing outcomes, each paired with a lowercase string value.
 */
package com.zalnelin.bluebird.domain.subscription.models

enum class SubscriptionBillingStatus(val status: String) {
  SUCCESS("success"),
  FAILED("failed")
}
