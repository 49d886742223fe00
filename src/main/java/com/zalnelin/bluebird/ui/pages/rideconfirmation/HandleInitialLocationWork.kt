/*
 * Turns a device Location into a latitude/longitude coordinate and snaps it as a pickup through
 * the GMO auto-snap provider. When a result comes back, it stores that result as the pickup,
 * passing the initial flag through, and then signals the page to reinitialize.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.location.Location

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

suspend fun RideConfirmationViewModel.handleInitialLocationWork(
    location: Location,
    initial: Boolean
) {
    val locSnapRes = MPLAutoSnapFeature.getOrNull(
        MPLAutoSnapRequest(
            MPLAutoSnapProvider.GMO,
            MPLPlaceType.PICKUP,
            null,
            MPLCoordinate(location.latitude, location.longitude),
            false,
            getTripUseCase()?.tripId
        )
    )
    // A null snap result skips both the pickup update and the signal.
    if (locSnapRes != null) {
        updatePickup(locSnapRes, initial)
        reInitializePage.post()
    }
}
