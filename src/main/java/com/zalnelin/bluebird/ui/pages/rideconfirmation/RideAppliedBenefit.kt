/*
 * Immutable value pairing a benefit's title with whether it's a subscription; data-class equality
 * compares both fields.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

data class RideAppliedBenefit(
    val title: String,
    val isSubscription: Boolean
)
