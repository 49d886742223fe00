/*
 * The expression body returns whatever getMySubscriptions returns and suspends until it completes.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

suspend fun RideConfirmationViewModel.subscriptionDeferredWork() = getMySubscriptions()
