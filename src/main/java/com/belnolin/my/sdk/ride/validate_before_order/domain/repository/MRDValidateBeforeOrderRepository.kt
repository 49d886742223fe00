package com.belnolin.my.sdk.ride.validate_before_order.domain.repository

import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest

internal interface MRDValidateBeforeOrderRepository {

    /**
     * Success carries no data; callers only learn whether validation passed or failed.
     */
    suspend fun validateBeforeOrder(
        request: MRDValidateBeforeOrderRequest,
    ): Result<Unit>
}
