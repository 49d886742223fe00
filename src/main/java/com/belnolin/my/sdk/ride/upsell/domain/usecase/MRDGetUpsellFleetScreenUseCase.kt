/*
 * Forwards an upsell fleet request to the repository and rebuilds its result as a new success or
 * error MFDFlow.
 */
package com.belnolin.my.sdk.ride.upsell.domain.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleet
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleetRequest
import com.belnolin.my.sdk.ride.upsell.domain.repository.MRDUpsellRepository

internal class MRDGetUpsellFleetScreenUseCase(private val repository: MRDUpsellRepository) {
    suspend operator fun invoke(request: MRDUpsellFleetRequest) : MFDFlow<MRDUpsellFleet> {
        val responseFlow = repository.checkUpsellFleet(request)
        // On success the repository's data is passed on unchanged; in any other state only its
        // error is carried into the new flow.
        return if (responseFlow.isSuccess) {
            val upsellFleet = responseFlow.data
            MFDFlow.success(upsellFleet)
        } else {
            MFDFlow.error(responseFlow.error)
        }
    }
}
