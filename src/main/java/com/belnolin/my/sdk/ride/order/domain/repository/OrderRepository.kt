/*
 * Declares the suspending order operations the domain layer calls: fetching the
 * cancel-confirmation screen, listing enabled features, and confirming or submitting a destination
 * change. Each result comes back in an MFDFlow, which callers test with isSuccess before reading
 * data or error.
 */
package com.belnolin.my.sdk.ride.order.domain.repository

import com.belnolin.my.sdk.business.enums.MBBProductType
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.ride.order.domain.model.ChangeDestinationConfirmation
import com.belnolin.my.sdk.ride.order.domain.model.ChangeDestinationConfirmationRequest
import com.belnolin.my.sdk.ride.order.domain.model.EnableFeatureData
import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentModel
import com.belnolin.my.sdk.sdui.model.structural.ScreenModel

interface OrderRepository {
    /**
     * GetCancelOrderConfirmationScreenUseCase calls this and rewraps the outcome.
     */
    suspend fun getCancelOrderConfirmationScreen(orderId: Long): MFDFlow<ScreenModel<CancelOrderConfirmationComponentModel>>
    suspend fun getEnabledFeatures(orderId: Long, type: MBBProductType): MFDFlow<List<EnableFeatureData>>
    /**
     * Unlike the other calls, this one takes a single request object instead of an order id and
     * product type.
     */
    suspend fun changeDestinationConfirmation(request: ChangeDestinationConfirmationRequest): MFDFlow<ChangeDestinationConfirmation>
    suspend fun changeDestinationSubmit(orderId: Long, type: MBBProductType): MFDFlow<Boolean>
}
