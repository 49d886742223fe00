package com.zalnelin.bluebird.ui.pages.rideconfirmation

/** Collects the view model's fleet snackbar events into [FleetSnackbarCollector]. */
internal class CollectFleetSnackbarEvents(
    private val model: RideConfirmationViewModel,
    private val fragment: RideConfirmationFragment,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        model.fleetSnackbarEvent.collect(FleetSnackbarCollector(fragment))
    }
}
