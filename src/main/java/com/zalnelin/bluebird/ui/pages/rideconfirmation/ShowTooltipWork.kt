/*
 * Waits, then posts the service type id, which may be null, to the tooltip modal unless the bundle
 * is Golden Bird. Fixed-fare bundles also get a tracking event.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle

import kotlinx.coroutines.delay

suspend fun RideConfirmationViewModel.showTooltipWork(
    serviceTypeBundle: ServiceTypeBundle
) {
    delay(1500)

    val serviceTypeId = serviceTypeBundle.serviceType?.id

    when {
        // This branch is checked first, so a Golden Bird bundle that is also fixed-fare shows no
        // tooltip.
        serviceTypeBundle.isGoldenBird() -> Unit
        serviceTypeBundle.isFixedFare -> {
            showToolTipModal.postValue(serviceTypeId)
            trackRouteInformationTooltipEvent()
        }
        else -> showToolTipModal.postValue(serviceTypeId)
    }

}
