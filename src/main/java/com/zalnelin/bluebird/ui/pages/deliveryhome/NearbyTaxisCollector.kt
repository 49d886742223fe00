package com.zalnelin.bluebird.ui.pages.deliveryhome

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted list of nearby taxis to the view model.
 */
class NearbyTaxisCollector(
    private val viewModel: DeliveryHomeViewModel
) : FlowCollector<List<NearbyTaxi>> {
    override suspend fun emit(value: List<NearbyTaxi>) {
        // Every emitted list is forwarded as is, including an empty one.
        viewModel.handleNearbyTaxiSuccess(value)
    }
}
