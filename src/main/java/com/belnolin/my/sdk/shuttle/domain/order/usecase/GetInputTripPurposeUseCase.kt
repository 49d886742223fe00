/*
 * Builds the trip-purpose input bottom sheet by loading the customer's last trip purposes and
 * transforming them with the service type; a failed load returns its error and skips the
 * transform.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTInputTripPurposeBottomSheet

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetInputTripPurposeUseCase(
    private val getLastTripPurposeUseCase: GetLastTripPurposeUseCase,
    private val transformServiceTypeUseCase: TransformInputTripPurposeUseCase,
) : MSTBaseUseCase() {
    suspend operator fun invoke(customerId: String, serviceType: String): MFDFlow<MSTInputTripPurposeBottomSheet> {
        val response = getLastTripPurposeUseCase.invoke(customerId)
        if (!response.isSuccess) return MFDFlow.error(response.error)
        // The full list, possibly empty, is handed to the transform together with serviceType.
        return MFDFlow.success(transformServiceTypeUseCase.invoke(response.data, serviceType))
    }
}
