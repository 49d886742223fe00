/*
 * Passes each list of TaxiWithRotation values unchanged to the fragment's handleNearbyTaxis,
 * adapting that method to a function type.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import com.zalnelin.bluebird.data.location.models.TaxiWithRotation

class NearbyTaxisHandler(private val fragment: RideHomeFragment) : (List<TaxiWithRotation>) -> Unit {
    override fun invoke(taxis: List<TaxiWithRotation>) {
        fragment.handleNearbyTaxis(taxis)
    }
}
