/*
 * Domain contract for checking whether an upsell fleet applies to a ride request, with the outcome
 * wrapped in an MFDFlow.
 */
package com.belnolin.my.sdk.ride.upsell.domain.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleet
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleetRequest

internal interface MRDUpsellRepository {
    suspend fun checkUpsellFleet(request: MRDUpsellFleetRequest) : MFDFlow<MRDUpsellFleet>
}
