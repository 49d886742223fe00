/*
 * Turns each fleet snackbar event from the view model into a localized message and shows it as a
 * neutral snackbar on the fragment. Each emitted event produces exactly one snackbar; the message
 * text depends only on the event case.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.widgets.ride.FleetSnackbarEvent
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import kotlinx.coroutines.flow.FlowCollector

/** Shows a neutral snackbar for each event from [RideConfirmationViewModel.fleetSnackbarEvent]. */
internal class FleetSnackbarCollector(
    private val fragment: RideConfirmationFragment,
) : FlowCollector<FleetSnackbarEvent> {

    override suspend fun emit(event: FleetSnackbarEvent) {
        // SwitchedToGroup fills the string's format argument with the title fleetGroupTitle gives
        // for event.group. The when has no else, so any new FleetSnackbarEvent case needs a branch
        // here.
        fragment.showNeutralSnackbar(
            when (event) {
                is FleetSnackbarEvent.SwitchedToGroup ->
                    fragment.getString(R.string.fleet_snackbar_switched_to, fragment.fleetGroupTitle(event.group))
                // This case and the next are matched by equality rather than type, and their
                // strings take no format arguments.
                FleetSnackbarEvent.MinimumOneRequired ->
                    fragment.getString(R.string.fleet_snackbar_minimum_one)
                FleetSnackbarEvent.BluebirdPrimeUnavailable ->
                    fragment.getString(R.string.fleet_snackbar_bluebird_prime_unavailable)
            },
        )
    }
}
