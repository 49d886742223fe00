package com.zalnelin.bluebird.ui.pages.deliveryhome

import com.zalnelin.bluebird.data.location.models.Taxi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted list of nearby taxis to the view model.
 */
class NearbyTaxisCollector(
    private val viewModel: DeliveryHomeViewModel
) : FlowCollector<List<Taxi>> {
    override suspend fun emit(value: List<Taxi>) {
        // Every emitted list is forwarded as is, including an empty one.
        viewModel.handleNearbyTaxiSuccess(value)
    }
}
