/*
 * Decides whether to show an upsell fleet bottom sheet for an order. Order fields are copied into
 * an upsell request and the use case runs. A built sheet is returned only if the call succeeds and
 * the fleet is flagged as an upsell; otherwise the result is null.
 */
package com.belnolin.my.sdk.ride.upsell.feature

import com.belnolin.my.sdk.ride.common.feature.MRDBaseFeature
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleetRequest
import com.belnolin.my.sdk.ride.upsell.domain.usecase.MRDGetUpsellFleetScreenUseCase
import org.koin.core.component.inject

public object MRDUpsellFeature : MRDBaseFeature() {

    /**
     * Resolved lazily through Koin on first use, so the use case must be registered before
     * checkUpsellFleet runs.
     */
    private val getUpsellFleetScreenUseCase : MRDGetUpsellFleetScreenUseCase by inject()

    public suspend fun checkUpsellFleet(request: MRDOrderRequest) : MRDUpsellFleetBottomSheet? {
        val upsellRequest = MRDUpsellFleetRequest(
            bookingType = request.bookingType,
            serviceTypeId = request.serviceTypeId,
            carType = request.carType,
            pickupTime = request.pickupTime,
            promoCode = request.promoCode,
            paymentType = request.paymentType,
            paymentIdentifier = request.paymentIdentifier
        )

        val upsellFlow = getUpsellFleetScreenUseCase(upsellRequest)

        // A failed call returns null, the same result as a fleet that is not an upsell.
        if (!upsellFlow.isSuccess){
            return null
        }

        val upsellFleet = upsellFlow.data

        if (!upsellFleet.isUpsell){
            return null
        }

        return MRDUpsellFleetBottomSheet(upsellFleet).build()
    }
}
