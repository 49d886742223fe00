/*
 * Gives pre-order validation a single entry point. validate hands the request to the use case,
 * which Koin supplies lazily.
 */
package com.belnolin.my.sdk.ride.validate_before_order.feature

import com.belnolin.my.sdk.ride.common.feature.MRDBaseFeature
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.ride.validate_before_order.domain.usecase.MRDValidateBeforeOrderUseCase
import org.koin.core.component.inject

internal object MRDValidateBeforeOrderFeature : MRDBaseFeature() {

    /**
     * inject() resolves only on first access, so the use case definition must be loaded before
     * validate first runs; otherwise that access throws.
     */
    val validateBeforeOrderUseCase: MRDValidateBeforeOrderUseCase by inject()

    suspend fun validate(request: MRDValidateBeforeOrderRequest): Result<MRDValidateBeforeOrder> {
        return validateBeforeOrderUseCase(request)
    }
}
