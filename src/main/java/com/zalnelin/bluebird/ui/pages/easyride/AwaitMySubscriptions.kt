/*
 * Suspending extension returning the view model's getMySubscriptions result unchanged.
 */
package com.zalnelin.bluebird.ui.pages.easyride

internal suspend fun EasyRideViewModel.awaitMySubscriptions() = getMySubscriptions()
