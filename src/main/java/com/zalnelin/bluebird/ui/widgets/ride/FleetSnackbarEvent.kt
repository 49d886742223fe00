/*
 * Snackbar messages for fleet selection; a group switch carries its target price tab.
 */
package com.zalnelin.bluebird.ui.widgets.ride

sealed class FleetSnackbarEvent {
    object BluebirdPrimeUnavailable : FleetSnackbarEvent()
    object MinimumOneRequired : FleetSnackbarEvent()
    data class SwitchedToGroup(val group: PriceTypeTab) : FleetSnackbarEvent()
}
