/*
 * Models one page of subscription data, with Gson filling it from the JSON keys
 * "available_subscription" and "my_subscription"; both lists are nullable, so a missing key leaves
 * that list null.
 */
package com.zalnelin.bluebird.data.subscription.models

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.domain.subscription.models.MySubscription

data class JoinedSubscriptionPage(
    @SerializedName("available_subscription")
    var availableSubscriptions: List<AvailableSubscriptionResponse>?,
    @SerializedName("my_subscription")
    var mySubscriptions: List<MySubscription>?
)
