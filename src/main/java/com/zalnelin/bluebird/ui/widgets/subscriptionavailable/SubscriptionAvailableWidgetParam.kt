/*
 * Parcelable holder for a list of active subscriptions, empty by default, so it can be placed in a
 * Bundle.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionavailable

import android.os.Parcelable
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionAvailableWidgetParam(
    val subscriptionActive: List<MySubscription> = listOf()
) : Parcelable
