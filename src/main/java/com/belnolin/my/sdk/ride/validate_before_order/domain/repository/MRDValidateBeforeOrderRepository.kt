package com.belnolin.my.sdk.ride.validate_before_order.domain.repository

import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest

internal interface MRDValidateBeforeOrderRepository {

    /**
     * Success carries the decision the server made for the order.
     */
    suspend fun validateBeforeOrder(
        request: MRDValidateBeforeOrderRequest,
    ): Result<MRDValidateBeforeOrder>
}
